/*
 * Confirmation handler that deletes a reminder's folder under Tally/Alarm in app files, removes
 * the record from the adapter's list and cancels its broadcast alarm. Every file in the folder is
 * deleted first; the row and alarm are dropped only if at least one file went and the folder
 * itself could then be removed.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.AlertReceiver;
import com.lorlaria.tallydose.R;

import java.io.File;

public final class DeleteAlarmListener implements DialogInterface.OnClickListener {
  public final ReminderAdapter adapter;

  public final View view;

  public final ContactRecord item;

  public final int position;

  public DeleteAlarmListener(ReminderAdapter adapter, View view, ContactRecord item, int position) {
    this.adapter = adapter;
    this.view = view;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(DialogInterface dialog,int which) {
        File oldFile = new File(view.getContext().getFilesDir(), ViewStringHelper.appendTwoStrings(ViewStringHelper.newBuilderFrom("Tally/Alarm/"), item.name, ""));
        File[] files = oldFile.listFiles();
        boolean deleted = false;
        for (File file : files) {
          if (file.delete()) {
            deleted = true;
          } else {
            // Each failed file delete shows its own toast, so several may appear for one folder.
            Toast.makeText(view.getContext(), R.string.eoo, Toast.LENGTH_SHORT).show();
          }
        }
        // The && skips the folder delete when no file was deleted, so an empty folder stays and
        // its row is kept.
        if (deleted && oldFile.delete()) {
          Toast.makeText(view.getContext(), R.string.id, Toast.LENGTH_SHORT).show();
          // The row's current position, as earlier deletes may have moved it; its alarm goes too.
          int current = adapter.items.indexOf(item);
          adapter.items.remove(current);
          adapter.notifyItemRemoved(current);
          ((AlarmManager) view.getContext().getApplicationContext().getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(view.getContext(), item.name.hashCode(), new Intent(view.getContext(), AlertReceiver.class), PendingIntent.FLAG_IMMUTABLE));
        }

  }
}
