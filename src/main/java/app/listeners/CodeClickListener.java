/*
 * Tap handler that starts the owning party-create fragment's image picker with the request tag
 * "102".
 */
package app.listeners;

import android.view.View;

public final class CodeClickListener implements View.OnClickListener {
    public final PartyCreateFragment owner;

    public CodeClickListener(PartyCreateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.launchImagePicker("102");
    }
}
