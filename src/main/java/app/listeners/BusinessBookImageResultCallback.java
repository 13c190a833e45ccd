/*
 * Handles the camera result for Business_book. The thumbnail Bitmap from the "data" extra goes
 * into the cover or the profile image, chosen by the photoType set before launch, and the matching
 * placeholder text is then hidden.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.lorlaria.tallydose.Business_book;

import java.util.Objects;

public final class BusinessBookImageResultCallback implements ActivityResultCallback {
    public final Business_book book;

    public BusinessBookImageResultCallback(Business_book book) {
        this.book = book;
    }

    @Override
    public final void onActivityResult(Object value) {
        Business_book book = this.book;
        ActivityResult result = (ActivityResult) value;

        Objects.requireNonNull(book);

        // -1 is Activity.RESULT_OK; on any other result photoType keeps its value.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                Bundle extras = data.getExtras();
                Objects.requireNonNull(extras);
                Bitmap bitmap = (Bitmap) extras.get("data");
                TextView textView;

                // Any photoType other than "dp" targets the cover; a null photoType throws here.
                if (!book.photoType.equals("dp")) {
                    book.coverPhoto.setImageBitmap(bitmap);
                    textView = book.coverText;
                } else {
                    book.profileImage.setImageBitmap(bitmap);
                    textView = book.profileText;
                }

                // 8 is View.GONE.
                textView.setVisibility(8);
            }

            // Reset after every OK result, including one that carried no data.
            book.photoType = null;
        }
    }
}
