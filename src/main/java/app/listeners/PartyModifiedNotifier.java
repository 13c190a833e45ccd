/*
 * Runnable that shows a long Party Modified toast, hides one layout and shows the panel, resets
 * the party name input, and shows the save icon loaded from a raw resource through Glide.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

public final class PartyModifiedNotifier implements Runnable {

    public final AlterFragment fragment;

    public PartyModifiedNotifier(AlterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AlterFragment f = this.fragment;
        // requireContext throws IllegalStateException when the fragment is no longer attached, and
        // that stops the remaining steps.
        Toast.makeText(f.requireContext(), "Party Modified", Toast.LENGTH_LONG).show();
        f.relativeLayout.setVisibility(View.GONE);
        f.panelLayout.setVisibility(View.VISIBLE);
        f.partyNameInput.showDropDown();
        f.partyNameInput.setText(null);
        f.saveIcon.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(f).load(R.raw.save).into(f.saveIcon);
    }
}
