package app.listeners;

import android.view.View;

/**
 * Listener for opening gallery
 * <code>RecordFragment</code>
 */

public final class PickImageListener implements View.OnClickListener {
  // Fragment reference
  public final RecordFragment host;
  
  /**
   * Initialize fragment
   *
   * @param param fragment
   */
  public PickImageListener(RecordFragment param) {
    // Initialize variable
    host = param;
  }
  
  /**
   * Always passes the fixed source "101", and the clicked view is not used.
   */
  @Override
  public final void onClick(View v) {
    // Call method
    host.launchImageIntent("101");
  }
}
