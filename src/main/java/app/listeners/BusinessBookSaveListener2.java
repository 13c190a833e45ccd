/*
 * Handles the save button of the business details screen. It checks the details in a fixed order
 * and, at the first one still missing, opens the sign-in step or dialog for it and stops. When
 * every check passes and the screen reports a connection, it builds a BusinessInfo from the seven
 * text fields and writes it to the Firebase Realtime Database under the signed-in user's id. A
 * successful save also stores a flag in shared preferences and replaces the form with a saved
 * image and two messages. Every path past the checks ends with exactly one toast.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import java.util.Objects;

import business.directory.BusinessInfo;

public final class BusinessBookSaveListener2 implements View.OnClickListener {
    public final Business_book channelBook;
    @Override
    public final void onClick(View v) {
        Business_book book = this.channelBook;
        // Each branch stops at the first missing step. A user with neither a name nor an address
        // is asked for the name first and sees the address dialog only on a later click.
        if (!book.signedIn) {
            book.requireSignIn();
        } else if (!book.hasName) {
            book.showNameDialog();
        } else if (!book.hasAddress) {
            book.showAddressDialog();
        } else {
            // Then the email, a link or "no website", and the phone are required, in that order.
            if (!book.hasEmail) {
                // The email step reuses another click listener by calling its onClick directly
                // with the same view.
                new BusinessBookDialogListener(book).onClick(v);
                return;
            }
            if (!book.hasLink && !book.hasWebsite) {
                book.showLinkDialog();
                return;
            } else if (!book.hasPhone) {
                book.showPhoneDialog();
                return;
            }
            final Toast toast;
            String uid;
            if (book.connected) {
                // The fields are read at click time. String.valueOf turns a null Editable into the
                // text "null" instead of throwing.
                BusinessInfo info = new BusinessInfo(book.nameText.getText().toString(), String.valueOf(book.userNameText.getText()),
                        String.valueOf(book.addressText.getText()), String.valueOf(book.emailText.getText()),
                        String.valueOf(book.webText.getText()), String.valueOf(book.phoneText.getText()),
                        String.valueOf(book.infoText.getText()));

                FirebaseAuth auth = FirebaseAuth.getInstance();
                FirebaseUser user = auth.getCurrentUser();
                if (user == null) {
                    uid = "";
                } else {
                    uid = user.getUid();
                }
                // With no user the uid is empty and the "Login first" branch runs.
                Objects.requireNonNull(uid);
                if (!uid.isEmpty()) {
                    FirebaseAuth auth2 = FirebaseAuth.getInstance();
                    FirebaseUser user2 = auth2.getCurrentUser();
                    Objects.requireNonNull(user2);
                    String uid2 = user2.getUid();

                    // Write the business info under User/<uid>
                    DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference("User");
                    // setValue replaces the whole User/<uid> node with this object, and keepSynced
                    // keeps the local copy of the User path in sync.
                    dbRef.keepSynced(true);
                    dbRef.child(uid2).setValue(info);

                    // Mode 0 is MODE_PRIVATE. apply writes the Saved flag in the background, so
                    // the click is not blocked.
                    SharedPreferences sharedPref = book.getSharedPreferences("info_saved", 0);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("Saved", true);
                    editor.apply();
                    book.resultLayout.setVisibility(View.GONE);
                    book.savedImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(book).load(R.raw.info_store).into(book.savedImage);
                    book.yiisText.setVisibility(View.VISIBLE);
                    book.tyfysText.setVisibility(View.VISIBLE);
                    toast = Toast.makeText(book, R.string.sav, 0);
                } else {
                    toast = Toast.makeText(book, "Login first", 0);
                }
            } else {
                // Duration 1 is Toast.LENGTH_LONG; the other toasts use 0, which is LENGTH_SHORT.
                toast = Toast.makeText(book, R.string.yanc, 1);
            }
            toast.show();
        }
    }

    public BusinessBookSaveListener2(Business_book channelBook) {
        this.channelBook = channelBook;
    }
}
