package app.listeners;

import android.app.AlertDialog;
import android.widget.EditText;

import com.lorlaria.tallydose.R;

/**
 * Activity result callback.
 * If a result with data came back, stores its URI and shows a dialog with a text field before saving.
 */
public final class PickVideoResultHandler implements d.a.e.b_2 {
    /**
     * The picked URI and the description field are kept on the fragment so the save button's
     * listener, which gets the same fragment, can reach them.
     */
    public final RecordFragment fragment;

    public PickVideoResultHandler(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object result) {
        RecordFragment f = fragment;
        d.a.e.a a = (d.a.e.a) result;

        // -1 is the OK result code
        if (a.p != -1 || a.q == null) {
            return;
        }

        f.capturedUri = a.q.getData();

        AlertDialog.Builder descriptionDialog = new AlertDialog.Builder(f.I0());
        // A new field is made on every result, so the fragment's field always points at the one in
        // the dialog now shown.
        f.descriptionField = new EditText(f.I0());
        f.descriptionField.setHint(R.string.ean);
        descriptionDialog.setView(f.descriptionField).setTitle(R.string.dywtsa);

        if (f.descriptionField.hasFocus()) {
            f.descriptionField.setError(null);
        }

        descriptionDialog.setPositiveButton(R.string.sav, new SaveAudioListener(f));
        descriptionDialog.setNegativeButton(R.string.cancle, DismissDialogListener2.INSTANCE);

        AlertDialog dialog = descriptionDialog.create();
        dialog.show();
        // Set after show(), so back press or an outside tap closes the dialog without the save
        // listener running.
        dialog.setCancelable(true);
    }
}
