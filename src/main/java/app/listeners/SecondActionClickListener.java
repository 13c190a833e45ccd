/*
 * Click listener that passes each click to its fragment, which opens the signature dialog; the
 * fragment is its only state.
 */
package app.listeners;

import android.view.View;

public final class SecondActionClickListener implements View.OnClickListener
{
    public final CustomizePdfFragment fragment; // Fragment reference

    @Override
    public final void onClick(final View v)
    {
        CustomizePdfFragment c = this.fragment; // Local reference
        c.showSignatureDialog();
    }

    public SecondActionClickListener(CustomizePdfFragment fragment)
    {
        this.fragment = fragment;
    }
}
