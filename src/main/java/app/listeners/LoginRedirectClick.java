/*
 * Dialog button handler that opens the Login activity from the Business_book, passing the extra
 * "auth" set to "no".
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.Login;

public final class LoginRedirectClick implements DialogInterface.OnClickListener {

    public final Business_book book;

    public LoginRedirectClick(Business_book book) {
        this.book = book;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(book, Login.class);
        intent.putExtra("auth", "no");
        // The dialog is not dismissed here and the book activity is not finished.
        book.startActivity(intent);
    }


}
