/*
 * When a party is picked from the suggestions, it shows relativeLayout (0 is VISIBLE), hides
 * panelLayout (8 is GONE) and stores the chosen name in previousType. It then queues PartyLoader
 * and wires the save, add, gallery and camera buttons.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

public final class PartyItemClickListener implements AdapterView.OnItemClickListener {
    public final AlterFragment host;

    public PartyItemClickListener(AlterFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AlterFragment host = this.host;
        host.relativeLayout.setVisibility(0);
        host.panelLayout.setVisibility(8);
        host.previousType = host.partyNameInput.getText().toString();
        // Posted rather than run inline, so the listener setup below finishes before PartyLoader
        // runs.
        new Handler(Looper.getMainLooper()).post(new PartyLoader(host));
        host.psnButton.setOnClickListener(new SavePartyListener2(host));
        host.addButton.setOnClickListener(new FabToggleClick(host));
        host.galleryButton.setOnClickListener(new GalleryClickListener(host));
        host.cameraButton.setOnClickListener(new CameraClickListener(host));
    }
}
