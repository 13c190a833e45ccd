/*
 * Sends every click, whichever view fired it, to the CustomizePdfFragment given at construction;
 * that fragment reference never changes for the listener's life.
 */
package app.listeners;

import android.view.View;

/**
 * Click listener that calls {@link CustomizePdfFragment#showNameAndGstDialog()}.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    public final CustomizePdfFragment fragment;

    public FragmentActionClickListener(CustomizePdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showNameAndGstDialog();
    }
}
