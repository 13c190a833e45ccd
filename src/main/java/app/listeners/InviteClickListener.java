/*
 * Opens the system share chooser, titled "Invite through", with a plain-text invitation message
 * that carries a store link.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class InviteClickListener implements View.OnClickListener {
    public final ReferFragment owner;

    public InviteClickListener(ReferFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(owner);
        Intent shareIntent = new Intent("android.intent.action.SEND");
        // The text/plain type lets any app that accepts shared text appear in the chooser.
        shareIntent.setType("text/plain");

        String message = "Hey! I found an awesome app (Daily Tally) which make your Business Account easy " +
                "and safely store your passwords,Id,Documents .\n\n\n" +
                " Link- \n https://play.google.com/store/apps/details?id=com.example.ledger";

        shareIntent.putExtra("android.intent.extra.TEXT", message);
        // createChooser makes the picker appear every time, even when the user has set a default
        // app for sending text.
        owner.startActivity(Intent.createChooser(shareIntent, "Invite through"));
    }
}
