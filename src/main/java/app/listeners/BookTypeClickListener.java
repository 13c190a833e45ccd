/*
 * Click handler that ignores which view was tapped and opens the book screen's photo picker with
 * the fixed request key "101".
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_book;

final public class BookTypeClickListener implements View.OnClickListener {
    public final Business_book businessBook;

    public BookTypeClickListener(Business_book businessBook) {
        this.businessBook = businessBook;
    }

    @Override
    public void onClick(View v) {
        businessBook.launchPhotoPicker("101");
    }
}
