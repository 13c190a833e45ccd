/*
 * Dialog button handler for the Start activity: it cancels the dialog, then shows a short toast
 * with the string enyn1, using the activity as context.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

public final class CancelToastListener implements DialogInterface.OnClickListener {
  public final Start activity;

  public CancelToastListener(Start activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog,int which) {
    final var _this = activity;

        dialog.cancel();
        Toast.makeText(_this, R.string.enyn1, Toast.LENGTH_SHORT).show();

  }
}
