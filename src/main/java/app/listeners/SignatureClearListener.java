/*
 * Dialog button handler that wipes the drawing on a signature pad and clears the PDF customisation
 * fragment's signatureSet flag, so the pad and the flag both show that no signature is set.
 */
package app.listeners;

import android.content.DialogInterface;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.util.Objects;

public final class SignatureClearListener implements DialogInterface.OnClickListener {

    public final CustomizePdfFragment fragment;

    public final SignaturePad signaturePad;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        CustomizePdfFragment fragment = this.fragment;

        SignaturePad signaturePad = this.signaturePad;

        Objects.requireNonNull(fragment);

        signaturePad.clear();

        // The flag is reset even when the pad was already blank.
        fragment.signatureSet = false;
    }

    public SignatureClearListener(CustomizePdfFragment fragment, SignaturePad signaturePad) {
        this.fragment = fragment;
        this.signaturePad = signaturePad;
    }
}
