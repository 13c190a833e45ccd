/*
 * Receives an image picked for the business card activity, decodes it, and shows it in one of five
 * profile image slots plus the shared photo preview. The activity's cardType string chooses the
 * slot: the first switch turns "1" to "5" into 0 to 4, and the second fills that slot. The Uri and
 * bitmap are stored on the activity before the slot is chosen. A decode failure shows a short
 * toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lorlaria.tallydose.Business_card;
import com.lorlaria.tallydose.R;

import java.io.IOException;

/**
 * Implements the raw callback type, so results arrive as Object and are cast below.
 */
public final class CardImageResultCallback implements ActivityResultCallback {
    public final Business_card activity;

    @Override
    public final void onActivityResult(Object obj) {
        Business_card activity = this.activity;
        ActivityResult result = (ActivityResult) obj;

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                // Stored before decoding, so the new Uri is kept even when decoding then fails.
                activity.imageUri = intent.getData();
                try {
                    // Replaced on each successful decode, so the activity holds the latest picked
                    // image.
                    activity.previewBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), activity.imageUri);
                    // Map the selected card ("1" to "5") to the image slot it fills
                    String key = activity.cardType;
                    // -1 marks an unknown card type. Any cardType outside "1" to "5" matches no
                    // case below, so nothing is shown and no toast appears. A null cardType
                    // throws, as any switch on a null String does.
                    byte valueType = -1;
                    // Example: cardType "3" gives 2, which fills profileImage3 and photoImage.
                    switch (key) {
                        case "1":
                            valueType = 0;
                            break;
                        case "2":
                            valueType = 1;
                            break;
                        case "3":
                            valueType = 2;
                            break;
                        case "4":
                            valueType = 3;
                            break;
                        case "5":
                            valueType = 4;
                            break;
                    }
                    switch (valueType) {
                        case 0:
                            // Each case checks the bitmap before use; a null bitmap gives a toast
                            // and the slot keeps its old image.
                            if (activity.previewBitmap != null) {
                                activity.profileImage1.setImageBitmap(activity.previewBitmap);
                                activity.photoImage.setImageBitmap(activity.previewBitmap);
                                break;
                            } else {
                                Toast.makeText(activity, "Upload Image First", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        case 1:
                            if (activity.previewBitmap != null) {
                                activity.profileImage2.setImageBitmap(activity.previewBitmap);
                                activity.photoImage.setImageBitmap(activity.previewBitmap);
                                break;
                            } else {
                                Toast.makeText(activity, "Upload Image First", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        case 2:
                            if (activity.previewBitmap != null) {
                                activity.profileImage3.setImageBitmap(activity.previewBitmap);
                                activity.photoImage.setImageBitmap(activity.previewBitmap);
                                break;
                            } else {
                                Toast.makeText(activity, "Upload Image First", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        case 3:
                            if (activity.previewBitmap != null) {
                                activity.profileImage4.setImageBitmap(activity.previewBitmap);
                                activity.photoImage.setImageBitmap(activity.previewBitmap);
                                break;
                            } else {
                                Toast.makeText(activity, "Upload Image First", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        case 4:
                            if (activity.previewBitmap != null) {
                                activity.profileImage5.setImageBitmap(activity.previewBitmap);
                                activity.photoImage.setImageBitmap(activity.previewBitmap);
                                break;
                            } else {
                                Toast.makeText(activity, "Upload Image First", Toast.LENGTH_SHORT).show();
                                break;
                            }
                    }
                } catch (IOException e) {
                    // Raised when the content resolver cannot open or decode the Uri; the slots
                    // keep their previous images.
                    Toast.makeText(activity, R.string.eo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public CardImageResultCallback(Business_card activity) {
        this.activity = activity;
    }
}
