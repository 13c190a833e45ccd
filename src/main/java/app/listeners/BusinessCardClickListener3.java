/*
 * On click, asks the Business_card activity to pick an image with the request tag "102", then
 * cancels the dialog it was built with.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardClickListener3 implements View.OnClickListener {
  public final Business_card activity;

  public final AlertDialog dialog;

  public BusinessCardClickListener3(Business_card activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    final var _this = activity;

          _this.pickImage("102");
          // The dialog is cancelled only after pickImage has been called.
          dialog.cancel();

  }
}
