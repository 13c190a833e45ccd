/*
 * Handles the audio picker's result. On success it records the returned URI on RecordFragment and
 * builds a dialog around a new EditText. Its positive button goes to SaveAudioListener and its
 * negative button to the shared DismissDialogListener2.INSTANCE.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.lorlaria.tallydose.R;

/**
 * Activity result callback.
 * If a result with data came back, stores its URI and shows a dialog with a text field before saving.
 */
public final class AudioPickResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    /**
     * The picked URI and the description field are kept on the fragment so the save button's
     * listener, which gets the same fragment, can reach them.
     */
    public final RecordFragment fragment;

    public AudioPickResultHandler(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult a) {
        RecordFragment f = fragment;

        // A cancelled pick, or a result without an intent, returns early and leaves any
        // capturedUri from an earlier pick unchanged.
        if (a.getResultCode() != Activity.RESULT_OK || a.getData() == null) {
            return;
        }

        f.capturedUri = a.getData().getData();

        // requireContext needs the fragment to be attached when the result arrives.
        AlertDialog.Builder descriptionDialog = new AlertDialog.Builder(f.requireContext());
        // A new field is made on every result, so the fragment's field always points at the one in
        // the dialog now shown.
        f.descriptionField = new EditText(f.requireContext());
        f.descriptionField.setHint(R.string.ean);
        descriptionDialog.setView(f.descriptionField).setTitle(R.string.dywtsa);

        if (f.descriptionField.hasFocus()) {
            f.descriptionField.setError(null);
        }

        descriptionDialog.setPositiveButton(R.string.sav, new SaveAudioListener(f));
        // The negative button reuses one shared listener instance instead of creating a new one.
        descriptionDialog.setNegativeButton(R.string.cancle, DismissDialogListener2.INSTANCE);

        AlertDialog dialog = descriptionDialog.create();
        dialog.show();
        // Set after show(), so back press or an outside tap closes the dialog without the save
        // listener running.
        dialog.setCancelable(true);
    }
}
