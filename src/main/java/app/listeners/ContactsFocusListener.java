/*
 * Focus listener for the payment fragment's name field. When focus arrives, it posts a
 * ContactsLoader to the main thread if READ_CONTACTS is granted, or otherwise shows a dialog whose
 * positive button runs AppSettingsListener. In both cases the name field's dropdown is then shown
 * and its item clicks are bound to PaymentNameItemListener.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

public final class ContactsFocusListener implements View.OnFocusChangeListener {
  public final PaymentFragment fragment;

  public ContactsFocusListener(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View v,boolean hasFocus) {
    final var _this = fragment;

         // Losing focus does nothing.
         if (hasFocus) {
             // Contacts are loaded only when the permission is granted
             if (androidx.core.content.ContextCompat.checkSelfPermission(_this.requireContext(), "android.permission.READ_CONTACTS") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
               final Handler handler = new Handler(Looper.getMainLooper());
               // The loader is only queued here, so the dropdown below opens before ContactsLoader
               // runs.
               handler.post(new ContactsLoader(_this));
             } else {
               androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(_this.requireContext());
               builder.setTitle(R.string.gts);
               TextView textView = new TextView(_this.requireContext());
               ViewStringHelper.applyTextViewSettings(textView, 20, 1, 17.0F, R.string.awnw);
               builder.setView(textView);
               builder.setPositiveButton(R.string.ops, new AppSettingsListener(_this));
               builder.setNegativeButton(R.string.cancle, DialogCancelListener4.INSTANCE);
               Dialog alertDialog = builder.create();
               alertDialog.show();
               // Set after show, so touches outside the dialog do not dismiss it.
               alertDialog.setCanceledOnTouchOutside(false);
             }
           _this.nameView.showDropDown();
           // Bound again on every focus gain; each call replaces the previous item listener.
           _this.nameView.setOnItemClickListener(new PaymentNameItemListener(_this));
         }

  }
}
