/*
 * Forwards a view click to the fragment's showNameAndGstDialog and keeps no state of its own.
 */
package app.listeners;

import android.view.View;

public final class SecondActionClickListener2 implements View.OnClickListener {
    public final CustomizePdfFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.showNameAndGstDialog();
    }

    public SecondActionClickListener2(CustomizePdfFragment fragment) {
        this.fragment = fragment;
    }
}
