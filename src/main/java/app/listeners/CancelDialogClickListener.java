package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

// Click listener for cancel button in dialog
public final class CancelDialogClickListener implements DialogInterface.OnClickListener
{
    public final Business_book activity; // Activity reference

    @Override
    public final void onClick(final DialogInterface dialog, final int id)
    {
        Business_book book = this.activity; // Local reference
        // Cancel the dialog
        dialog.cancel();
        // Toast R.string.naun is shown after every cancel, whatever button index id holds.
        Toast.makeText(book, R.string.naun, Toast.LENGTH_SHORT).show(); // Toast
    }

    public CancelDialogClickListener(Business_book activity)
    {
        this.activity = activity;
    }
}
