/*
 * On click, shows a dialog on the start screen asking for a name. Save passes the field to
 * NameConfirmListener, and Cancel goes to CancelToastListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

public final class ShowInputDialogListener implements View.OnClickListener {
    public final Start activity;

    @Override
    public final void onClick(View view) {
        Start start = this.activity;

        final AlertDialog.Builder builder = new AlertDialog.Builder(start);
        builder.setTitle(R.string.enyn1);
        final EditText input = new EditText(start);
        // Single-line person-name text. The length filter caps it at 15 characters, so typing or
        // pasting beyond that is dropped.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        input.setMaxLines(1);
        input.setHint(R.string.enyn1);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        builder.setView(input);
        builder.setPositiveButton(R.string.sav, new NameConfirmListener(start, input));
        builder.setNegativeButton(R.string.cancle, new CancelToastListener(start));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    public ShowInputDialogListener(Start start) {
        this.activity = start;
    }
}
