/*
 * Runnable that decodes an image file and stores the resulting bitmap in the business card's
 * placeholderBitmap field.
 */
package app.listeners;

import android.graphics.BitmapFactory;

import com.lorlaria.tallydose.Business_card;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Objects;

public final class LoadCardImageTask implements Runnable {

    public final Business_card card;

    public final File imageFile;

    @Override
    public final void run() {

        Business_card card = this.card;

        File imageFile = this.imageFile;

        Objects.requireNonNull(card);

        try {
            // decodeStream returns null for data it cannot decode, and placeholderBitmap then
            // becomes null.
            card.placeholderBitmap = BitmapFactory.decodeStream(new FileInputStream(imageFile));
        } catch (FileNotFoundException e) {
            // A missing file leaves placeholderBitmap unchanged and only prints the stack trace.
            e.printStackTrace();
        }
    }

    public LoadCardImageTask(Business_card card, File imageFile) {
        this.card = card;
        this.imageFile = imageFile;
    }
}
