/*
 * On a long press on an audio list item, shows a confirmation dialog built from the item, position
 * and view holder given at construction. The positive button passes the item and position to
 * DeleteFileListener. The negative button, labelled share, passes the position and view holder to
 * CancelItemListener. Returning true consumes the long press, so no ordinary click follows it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import app.listeners.AudioAdapter.AudioViewHolder;

import com.lorlaria.tallydose.R;

  public final class ItemLongClickListener implements View.OnLongClickListener {
    public final AudioAdapter adapter;
    public final AudioItem holder;
    public final int position;
    public final AudioViewHolder shareAction;

    public ItemLongClickListener(AudioAdapter adapter, AudioItem holder, int position, AudioViewHolder shareAction) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
      this.shareAction = shareAction;
    }

      @Override
      public final boolean onLongClick(View v) {
          final AudioAdapter owner = adapter;
          final AudioItem entry = holder;
          final int index = position;
          final AudioViewHolder viewHolder = shareAction;
          androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.context);
          builder.setTitle(R.string.dywtda);
          builder.setPositiveButton(R.string.yes, new DeleteFileListener(owner, entry, index));
          builder.setNegativeButton(R.string.share, new CancelItemListener(owner, index, viewHolder));
          Dialog confirmDialog = builder.create();
          confirmDialog.show();
          // A tap outside the dialog cancels it without calling either button listener.
          confirmDialog.setCanceledOnTouchOutside(true);
          return true;
      }
  }
