/*
 * Shares Card/Image.jpg from the app's external files directory through the system chooser, or
 * shows a toast when that file does not exist.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lorlaria.tallydose.Business_card;
import com.lorlaria.tallydose.R;

import java.io.File;
import java.util.Objects;

public final class ShareCardImageClickListener implements View.OnClickListener {
    public final Business_card cardActivity;

    @Override
    public final void onClick(View view) {
        Activity cardActivity = this.cardActivity;
        Objects.requireNonNull(cardActivity);
        // getExternalFilesDir can return null when shared storage is unavailable; the File is then
        // resolved against the current directory and is not found.
        File cardDir = new File(cardActivity.getExternalFilesDir(null), "Card");
        File imageFile = new File(cardDir, "Image.jpg");
        if (imageFile.exists()) {
            // FileProvider turns the file into a content URI under the authority
            // <package>.provider, and it throws IllegalArgumentException if that provider's
            // configured paths do not cover the file.
            Uri uri = FileProvider.getUriForFile(cardActivity, cardActivity.getApplicationContext().getPackageName() + ".provider", imageFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without needing storage permission of
            // its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            cardActivity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } else {
            Toast.makeText(cardActivity, R.string.ydnhc, Toast.LENGTH_SHORT).show();
        }
    }

    public ShareCardImageClickListener(Business_card cardActivity) {
        this.cardActivity = cardActivity;
    }
}
