/*
 * On a long press, asks the ImageAdapter to toggle the checked state for the holder and position
 * captured when this listener was created, so the position is the one at bind time.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final ImageAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        ImageAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        int position = this.position;
        Objects.requireNonNull(adapter);
        adapter.toggleCheck(holder, position);
        // Returning true consumes the long press, so no ordinary click is delivered for it.
        return true;
    }

    public ItemLongClickListener2(ImageAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
