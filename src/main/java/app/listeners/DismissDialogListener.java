/*
 * Cancels the dialog and clears the owning record fragment's recording flag.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.Objects;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public final RecordFragment owner;

  public DismissDialogListener(RecordFragment owner) {
    this.owner = owner;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    RecordFragment o = owner;
    Objects.requireNonNull(o);
    dialog.cancel();
    // Cleared after the cancel so the fragment treats recording as stopped.
    o.recording = false;
  }
}
