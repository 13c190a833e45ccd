/*
 * Dialog confirmation for CustomizePdfFragment that cancels the dialog, clears its nameSet, gstSet
 * and emailSet flags, and shows a short toast with string eynag.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

public final class ResetConfirmListener implements DialogInterface.OnClickListener {
  public final CustomizePdfFragment fragment;

  public ResetConfirmListener(CustomizePdfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog,int which) {
    final var _this = fragment;

        dialog.cancel();

        // Only these three flags change; no other fragment state is touched here.
        _this.nameSet = false;
        _this.gstSet = false;
        _this.emailSet = false;
        Toast.makeText(_this.requireContext(), R.string.eynag, Toast.LENGTH_SHORT).show();

  }
}
