/*
 * Item click handler that sets Login.countryCode to the calling code at the clicked position.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lorlaria.tallydose.Login;

public final class CountryPickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Uses the chosen row's index, so CountryCodes.codes must keep the same order as the
        // displayed list.
        this.login.countryCode = CountryCodes.codes[i];
    }

    /**
     * The Login whose countryCode each pick overwrites.
     */
    public final Login login;

    public CountryPickListener(Login login) {
        this.login = login;
    }
}
