/*
 * Handles the preview dialog's button by checking the party name field. An empty name gets an
 * inline error. A name whose folder exists under Tally/Party in the app's files directory posts
 * VideoExportRunnable to the main looper. Any other name shows the in toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.util.ViewStringHelper;
import com.lorlaria.tallydose.R;

import java.io.File;

/**
 * Save button of the video preview: the party must exist, then VideoExportRunnable copies the video.
 */
public final class ValidateNameDialogClick implements DialogInterface.OnClickListener {
    public final RecordFragment fragment;

    public ValidateNameDialogClick(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ViewStringHelper.isViewTextEmpty(fragment.partyNameInput)) {
            fragment.partyNameInput.setError("Enter Valid Name");
        } else if (new File(fragment.requireContext().getFilesDir(),
                ViewStringHelper.appendViewText(fragment.partyNameInput, ViewStringHelper.newBuilderFrom("Tally/Party/"))).exists()) {
            new Handler(Looper.getMainLooper()).post(new VideoExportRunnable(fragment));
        } else {
            ViewStringHelper.showRecordToast(fragment, R.string.in, Toast.LENGTH_SHORT);
        }
    }
}
