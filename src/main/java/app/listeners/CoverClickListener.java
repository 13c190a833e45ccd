/*
 * Click handler that ignores which view was tapped and asks the book screen to show its photo
 * options for "cover".
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_book;

final public class CoverClickListener implements View.OnClickListener {
    public final Business_book businessBook;

    public CoverClickListener(Business_book businessBook) {
        this.businessBook = businessBook;
    }

    @Override
    public void onClick(View v) {
        businessBook.showPhotoOptions("cover");
    }
}
