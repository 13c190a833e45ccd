package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lorlaria.tallydose.R;

import java.io.File;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final ItemAdapter owner;
    public final File file;
    public final int index;
    public final d.b.b.i_2 dialog;

    public ConfirmDeleteListener(ItemAdapter owner, File file, int index, d.b.b.i_2 dialog) {
        this.owner = owner;
        this.file = file;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View x) {
        // Asks for confirmation in a second dialog. Only Yes passes the file, index and outer
        // dialog to DeleteFileListener2, and a tap outside cancels.
        d.b.b.i_2.a builder = new d.b.b.i_2.a(owner.context);
        // Set up the dialog properties
        builder.e(R.string.dywtdi);
        // Set up the buttons
        builder.c(R.string.yes, new DeleteFileListener2(owner, file, index, dialog));
        builder.b(R.string.no, CancelDialogListener3.INSTANCE);
        Dialog dialog2 = builder.a();
        dialog2.show();
        dialog2.setCanceledOnTouchOutside(true);
    }
}
