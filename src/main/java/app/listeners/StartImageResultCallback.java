package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

import java.io.IOException;
import java.util.Objects;

/**
 * Decodes the picked image into start.bt and then opens the crop dialog for it.
 */
public final class StartImageResultCallback implements ActivityResultCallback {
    public final Start start;

    public StartImageResultCallback(Start start) {
        this.start = start;
    }

    @Override
    public final void onActivityResult(Object value) {
        Start start = this.start;
        ActivityResult result = (ActivityResult) value;
        Objects.requireNonNull(start);

        // -1 is RESULT_OK. A cancelled pick does nothing.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                Uri imageUri = data.getData();
                try {
                    // Decodes the full-size image on the calling thread. On IOException the toast
                    // shows and bt keeps its old value.
                    start.bt = MediaStore.Images.Media.getBitmap(
                            start.getContentResolver(), imageUri);
                    // Posted so the crop dialog opens only after this callback returns.
                    new Handler(Looper.getMainLooper()).post(
                            new ShowCropDialogRunnable(start, start.bt));
                } catch (IOException e) {
                    Toast.makeText(start, R.string.eo, 0).show();
                }
            }
        }
    }
}
