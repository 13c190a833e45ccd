package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.io.File;

public final class DeleteAlarmListener implements DialogInterface.OnClickListener {
  public final ItemAdapter adapter;

  public final View view;

  public final ContactRecord item;

  public final int position;

  public DeleteAlarmListener(ItemAdapter adapter, View view, ContactRecord item, int position) {
    this.adapter = adapter;
    this.view = view;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(DialogInterface dialog,int which) {
    final var _this = adapter;

        // The reminder folder is Tally/Alarm/<name> under the app files directory.
        File oldFile = new File(view.getContext().getFilesDir(), ViewStringHelper.appendAndBuild(ViewStringHelper.newBuilderFrom("Tally/Alarm/"), item.name, ""));
        File[] files = oldFile.listFiles();
        boolean deleted = false;
        for (File file : files) {
          if (file.delete()) {
            deleted = true;
          } else {
            Toast.makeText(view.getContext(), R.string.eoo, Toast.LENGTH_SHORT).show();
          }
        }
        // The folder is deleted, and the row removed, only if at least one file inside was
        // deleted; an empty folder is never deleted here.
        if (deleted && oldFile.delete()) {
          Toast.makeText(view.getContext(), R.string.id, Toast.LENGTH_SHORT).show();
          // Removes the entry at the position captured when the dialog was built.
          _this.items.remove(position);
          _this.a_4.c(position, 1);
        }

  }
}
