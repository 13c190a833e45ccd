/*
 * Dialog button handler that copies the text of a given EditText into Business_book's webText and
 * records in hasLink whether a link was accepted.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class BusinessLinkSaveListener implements DialogInterface.OnClickListener {
	
	public final Business_book activity;
	public final EditText input;
	
	public BusinessLinkSaveListener(Business_book activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}
	
	/**
	 * The button index is never read, so every button behaves the same.
	 */
	public final void onClick(DialogInterface dialog, int it) {
		Business_book businessBookActivity = this.activity;
		EditText editText = this.input;
		// The input is copied only when it has text; otherwise a toast shows and hasLink is cleared.
		if (!ViewStringHelper.isTextViewEmpty(editText)) {
			// The typed text is copied as it is; its form is not checked.
			businessBookActivity.webText.setText(editText.getText());
			businessBookActivity.hasLink = true;
			return;
		}
		// The same R.string.eo message that BusinessPhoneSaveListener shows on rejection.
		String string = businessBookActivity.getString(R.string.eo);
		Toast.makeText(businessBookActivity, string, Toast.LENGTH_SHORT).show();
		businessBookActivity.hasLink = false;
	}
}
