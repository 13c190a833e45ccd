package app.listeners;

import android.view.View;

/**
 * Listener for pdf actions
 */
public final class ActionClickListener2
        implements View.OnClickListener {
  // Fragment reference
  public final CustomizePdfFragment host;
  
  /**
   * Initialize listener
   *
   * @param param fragment
   */
  public ActionClickListener2(CustomizePdfFragment param) {
    // Initialize variable
    host = param;
  }
  
  /**
   * Ignores the clicked view and only asks the host fragment to show its bank details dialog.
   */
  @Override
  public final void onClick(View v) {
    // Display dialog
    host.showBankDetailsDialog();
  }
}
