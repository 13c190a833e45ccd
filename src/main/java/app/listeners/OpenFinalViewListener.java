/*
 * Opens the final view screen for the party in a tapped list row, passing the row's shown name as
 * the "Title" extra.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaria.tallydose.FinalView;

import java.util.Objects;

public final class OpenFinalViewListener implements View.OnClickListener {
    public final PartyAdapter owner;
    public final RecyclerView.ViewHolder item;

    public OpenFinalViewListener(PartyAdapter owner, RecyclerView.ViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        final PartyAdapter o = owner;
        RecyclerView.ViewHolder item_1 = item;
        Intent intent;

        Objects.requireNonNull(o);
        intent = new Intent(v.getContext(), FinalView.class);
        // The holder must be a PartyViewHolder or the cast throws ClassCastException; the name is
        // read at click time, so it matches the row's current text.
        intent.putExtra("Title", ((PartyAdapter.PartyViewHolder) item_1).nameView.getText().toString());
        v.getContext().startActivity(intent);
        ((Activity) o.context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
