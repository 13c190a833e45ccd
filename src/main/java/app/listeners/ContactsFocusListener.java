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

         // Only gaining focus triggers anything; losing focus does nothing.
         if (hasFocus) {
             // No rationale needed for the contacts permission: load contacts directly
             if (_this.I != null ? !_this.I.k("android.permission.READ_CONTACTS") : true) {
               // Contact loading is posted to the main looper instead of running inside the focus
               // callback.
               final Handler handler = new Handler(Looper.getMainLooper());
               handler.post(new ContactsLoader(_this));
             } else {
               // Otherwise a dialog with a title and explanatory text offers a settings action or
               // cancel.
               d.b.b.i_2.a builder = new d.b.b.i_2.a(_this.I0());
               builder.e(R.string.gts);
               TextView textView = new TextView(_this.I0());
               ViewStringHelper.applyTextViewSettings(textView, 20, 1, 17.0F, R.string.awnw);
               builder.a.q = textView;
               builder.c(R.string.ops, new AppSettingsListener(_this));
               builder.b(R.string.cancle, DialogCancelListener4.INSTANCE);
               Dialog alertDialog = builder.a();
               alertDialog.show();
               // Touching outside cannot dismiss it, so the user must pick a button.
               alertDialog.setCanceledOnTouchOutside(false);
             }
           // Shown, with the item listener reset, on every focus gain whichever branch ran.
           _this.nameView.showDropDown();
           _this.nameView.setOnItemClickListener(new PaymentNameItemListener(_this));
         }

  }
}
