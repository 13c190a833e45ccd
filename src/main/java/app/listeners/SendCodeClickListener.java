/*
 * Click listener that asks the party creation fragment to launch its image picker with the fixed
 * request string "101".
 */
package app.listeners;

import android.view.View;

public final class SendCodeClickListener implements View.OnClickListener {
    public final PartyCreateFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.launchImagePicker("101");
    }

    public SendCodeClickListener(PartyCreateFragment fragment) {
        this.fragment = fragment;
    }
}
