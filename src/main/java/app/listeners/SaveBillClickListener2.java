package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.util.concurrent.Executors;

/**
 * Positive action of the bill dialog. Checks the name and mobile, runs SaveBillTask on a new
 * single-thread executor and reports by toast.
 */
public final class SaveBillClickListener2 implements DialogInterface.OnClickListener {
    public final PaymentFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PaymentFragment owner = this.owner;
        // An empty name only shows R.string.cptf, then the dialog is reopened.
        if (ViewStringHelper.isTextEmpty(owner.nameInput)) {
            Toast.makeText(owner.q(), R.string.cptf, Toast.LENGTH_LONG).show();
        } else {
            if (ViewStringHelper.hasNoText(owner.detailsInput) || !ViewStringHelper.isTextEmpty(owner.mobileInput)) {
                Bitmap logo = BitmapFactory.decodeResource(owner.K(), R.drawable.mlogo);
                String name = owner.nameInput.getText().toString();
                String mobile = owner.mobileInput.getText().toString();
                String details = owner.detailsInput.getText().toString();
                String note = String.valueOf(owner.noteInput.getText());
                // Save the bill in the background
                Executors.newSingleThreadExecutor().execute(new SaveBillTask(owner, logo, note, name, details, mobile));
                boolean saved = owner.billSaved;
                Context context = owner.I0();
                int message;
                if (saved) {
                    message = R.string.pc;
                } else {
                    // The failure toast uses the application context.
                    context = context.getApplicationContext();
                    message = R.string.eoo;
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // Returning here skips reopenDialog, so the dialog stays closed after a save
                // attempt.
                return;
            }
            // Reached when the check above fails. The error is set on the mobile field and the
            // dialog reopens.
            Toast.makeText(owner.I0(), R.string.invm, Toast.LENGTH_SHORT).show();
            owner.mobileInput.setError(owner.O(R.string.invm));
        }
        owner.reopenDialog();
    }

    public SaveBillClickListener2(PaymentFragment owner) {
        this.owner = owner;
    }
}
