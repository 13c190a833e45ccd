/*
 * Dialog button handler that dismisses the dialog and then moves input focus to the Bill_Editing
 * activity's stock name field.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorlaria.tallydose.Bill_Editing;

public final class DismissFocusListener implements DialogInterface.OnClickListener {
  public final Bill_Editing activity;

  public DismissFocusListener(Bill_Editing activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog,int which) {
    final var _this = activity;

        dialog.dismiss();
        _this.stockNameInput.requestFocus();

  }
}
