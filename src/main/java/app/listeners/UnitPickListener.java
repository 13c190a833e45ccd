package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lorlaria.tallydose.Login;

public final class UnitPickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Uses the chosen row's index, so UnitsHolder.codes must keep the same order as the
        // displayed list.
        this.login.countryCode = UnitsHolder.codes[i];
    }

    public final Login login;

    public UnitPickListener(Login login) {
        this.login = login;
    }
}
