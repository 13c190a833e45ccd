/*
 * Click handler for a dialog button. It dismisses the dialog and then moves input focus to the
 * bill fragment's item name field, and it throws NullPointerException first if no fragment was
 * given.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.Objects;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

    public final BillFragment fragment;

    public DialogDismissListener2(BillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        dialog.dismiss();
        fragment.itemNameField.requestFocus();
    }
}
