/*
 * Click listener that hands every click to the held Business_book activity's showNameDialog
 * method; the clicked view is not used.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_book;

public final class BusinessBookClickListener4 implements View.OnClickListener {
  public final Business_book activity;

  public BusinessBookClickListener4(Business_book activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    final var _this = activity;
    _this.showNameDialog();
  }
}
