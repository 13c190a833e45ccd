/*
 * Click listener that passes each click to the fragment it was built with, which then opens its
 * bank details dialog.
 */
package app.listeners;

import android.view.View;

public final class FirstActionClickListener implements View.OnClickListener
{
    /**
     * Set once in the constructor, so every click goes to this same fragment.
     */
    public final CustomizePdfFragment fragment; // Fragment reference

    @Override
    public final void onClick(final View v)
    {
        CustomizePdfFragment c = this.fragment; // Local reference
        c.showBankDetailsDialog();
    }

    public FirstActionClickListener(CustomizePdfFragment fragment)
    {
        this.fragment = fragment;
    }
}
