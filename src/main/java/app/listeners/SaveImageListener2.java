/*
 * Takes the image the RecordFragment dialog is showing and, if a valid party is named, posts
 * SaveBitmapRunnable with it to the main looper. The bitmap comes from the plain image view when
 * that is visible, otherwise from the crop view's cropped image. With neither visible, the ii
 * toast is shown. The party name must be non-empty and its folder under Tally/Party/ must already
 * exist in the app's files directory, or nothing is saved.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.canhub.cropper.CropImageView;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.io.File;
import java.util.Objects;

public final class SaveImageListener2 implements DialogInterface.OnClickListener {
    public final RecordFragment activity;
    public final ImageView imageView;
    public final CropImageView cropView;

    public SaveImageListener2(RecordFragment activity, ImageView imageView, CropImageView cropView) {
        this.activity = activity;
        this.imageView = imageView;
        this.cropView = cropView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RecordFragment activity = this.activity;
        ImageView imageView = this.imageView;
        CropImageView cropView = this.cropView;
        Objects.requireNonNull(activity);
        Bitmap bitmap;
        if (imageView.getVisibility() == View.VISIBLE) {
            // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
            bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else if (cropView.getVisibility() == View.VISIBLE) {
            bitmap = cropView.getCroppedImage();
        } else {
            bitmap = null;
        }
        if (bitmap != null) {
            if (!ViewStringHelper.isViewTextEmpty(activity.partyNameInput)) {
                File filesDir = activity.requireContext().getFilesDir();
                StringBuilder pathBuilder = ViewStringHelper.newBuilderFrom("Tally/Party/");
                String path = ViewStringHelper.appendViewText(activity.partyNameInput, pathBuilder);
                // For the name Shop1 the checked path is filesDir/Tally/Party/Shop1, and the
                // folder is only tested here, never created.
                if (new File(filesDir, path).exists()) {
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).post(new SaveBitmapRunnable(activity, bitmap));
                } else {
                    ViewStringHelper.showRecordToast(activity, R.string.in, Toast.LENGTH_SHORT);
                }
            } else {
                activity.partyNameInput.setError("Enter Valid Name");
                if (activity.partyNameInput.hasFocus()) {
                    // When the field has focus, the message just set is replaced by an empty
                    // error.
                    activity.partyNameInput.setError("");
                }
            }
        } else {
            ViewStringHelper.showRecordToast(activity, R.string.ii, Toast.LENGTH_SHORT);
        }
    }
}
