/*
 * Forwards each click on the attached view to the fragment's showSignatureDialog method; the
 * clicked view itself is never read.
 */
package app.listeners;

import android.view.View;

public final class ActionClickListener4 implements View.OnClickListener {
  public final CustomizePdfFragment fragment;

  public ActionClickListener4(CustomizePdfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
fragment.showSignatureDialog();
  }
}
