/*
 * Saves the drawn signature from a SignaturePad dialog into CustomizePdfFragment when a button is
 * pressed. A non-empty pad yields a bitmap with a transparent background, which is shown in
 * signatureImage, kept in signatureBitmap and marked by signatureSet.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class SignatureSaveListener implements DialogInterface.OnClickListener {
    public final CustomizePdfFragment activity;
    public final SignaturePad signaturePad;

    public SignatureSaveListener(CustomizePdfFragment activity, SignaturePad signaturePad) {
        this.activity = activity;
        this.signaturePad = signaturePad;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CustomizePdfFragment activity = this.activity;
        SignaturePad signaturePad = this.signaturePad;
        Objects.requireNonNull(activity);
        if (!signaturePad.isEmpty()) {
            Bitmap bitmap = signaturePad.getTransparentSignatureBitmap();
            activity.signatureImage.setImageBitmap(bitmap);
            activity.signatureBitmap = bitmap;
            activity.signatureSet = true;
            // INVISIBLE hides the delete view but keeps its space in the layout.
            activity.signDeleteView.setVisibility(View.INVISIBLE);
        } else {
            // An empty pad clears signatureSet but leaves signatureBitmap and the shown image as
            // they were.
            Toast.makeText(activity.requireContext(), R.string.nsignf, Toast.LENGTH_SHORT).show();
            activity.signatureSet = false;
        }
    }
}
