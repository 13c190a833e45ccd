/*
 * Forwards a view click to the fragment's showBankDetailsDialog and keeps no state of its own.
 */
package app.listeners;

import android.view.View;

public final class FirstActionClickListener2 implements View.OnClickListener {
    public final CustomizePdfFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.showBankDetailsDialog();
    }

    public FirstActionClickListener2(CustomizePdfFragment fragment) {
        this.fragment = fragment;
    }
}
