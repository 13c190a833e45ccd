/*
 * Handles the confirm button of the new-party dialog on the payment screen. It requires a party
 * type, and it requires a balance type whenever an opening balance is typed. Valid input is saved
 * synchronously through SavePartyRunnable and owner.validName tells which toast to show. Invalid
 * input shows an error and hands the same dialog and button to AddDialogListener.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

/**
 * Positive action of the party dialog. Checks the party type and balance type, runs
 * SavePartyRunnable in place and reports by toast.
 */
public final class PaymentPartyCreateListener implements DialogInterface.OnClickListener {
    public final PaymentFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PaymentFragment owner = this.owner;
        // An empty party type only shows R.string.cptf, then the dialog is reopened.
        if (ViewStringHelper.isViewTextEmpty(owner.partyTypeView)) {
            Toast.makeText(owner.getContext(), R.string.cptf, Toast.LENGTH_LONG).show();
        } else {
            // A save goes ahead when there is no opening balance, or when a balance type is given.
            // Example: opening balance "500" with no balance type fails this check and goes to the
            // error below.
            if (ViewStringHelper.isEditTextEmpty(owner.openingBalanceInput) || !ViewStringHelper.isViewTextEmpty(owner.balanceTypeView)) {
                // The app logo is decoded from resources and passed to the save.
                Bitmap logo = BitmapFactory.decodeResource(owner.getResources(), R.drawable.mlogo);
                String partyType = owner.partyTypeView.getText().toString();
                String balanceType = owner.balanceTypeView.getText().toString();
                // Empty optional fields are passed as null, not as empty strings.
                String openingBalance = ViewStringHelper.isEditTextEmpty(owner.openingBalanceInput) ? null : owner.openingBalanceInput.getText().toString();
                String gstNumber = ViewStringHelper.isEditTextEmpty(owner.gstNumberInput) ? null : owner.gstNumberInput.getText().toString();
                // Save the party here, so its result is known below
                new SavePartyRunnable(owner, logo, gstNumber, partyType, openingBalance, balanceType).run();
                // run() executed on this thread, so validName already holds the result of this
                // save.
                boolean saved = owner.validName;
                Context context = owner.requireContext();
                int message;
                if (saved) {
                    message = R.string.pc;
                } else {
                    // The failure toast uses the application context.
                    context = context.getApplicationContext();
                    message = R.string.eoo;
                }
                // A single toast reports either outcome.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // Returning here skips the reopen below, so the dialog stays closed after a save
                // attempt.
                return;
            }
            // Reached when the check above fails. The error is set on the balance type field and the
            // dialog reopens.
            Toast.makeText(owner.requireContext(), R.string.invm, Toast.LENGTH_SHORT).show();
            // The error is shown on the field as well as in a toast.
            owner.balanceTypeView.setError(owner.getString(R.string.invm));
        }
        // The same dialog and button index are passed to AddDialogListener.
        new AddDialogListener(owner).onClick(dialog, which);
    }

    public PaymentPartyCreateListener(PaymentFragment owner) {
        this.owner = owner;
    }
}
