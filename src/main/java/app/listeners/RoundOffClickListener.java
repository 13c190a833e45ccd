package app.listeners;

import android.content.DialogInterface;

import com.lorlaria.tallydose.Bill_Editing;

import app.util.ViewStringHelper;

import java.util.Locale;

// Click listener for the "Round-Off" option of a dialog
public final class RoundOffClickListener implements DialogInterface.OnClickListener
{
    // Reference to the main activity
    public final Bill_Editing editor;

    // Triggered when "Round-Off" is selected in the dialog
    @Override
    public final void onClick(final DialogInterface d, final int i)
    {
        final Bill_Editing editor = this.editor;
        boolean empty = ViewStringHelper.isEditTextEmpty(editor.valueEdit);

        if (!empty) {
            // Parse user-input value after removing commas
            String stringValue = editor.valueEdit.getText().toString().replaceAll(",", "");
            // Float.parseFloat throws NumberFormatException when the text is still not a number
            // after commas are removed, such as "1.2.3".
            float value = Float.parseFloat(stringValue);

            // Round to nearest whole number
            int roundedValue = Math.round(value);
            String rounded = String.valueOf(roundedValue);

            // Save round-off difference
            editor.roundOff = Float.parseFloat(rounded) - value;

            // Format round-off difference with 2 decimals
            String formattedRoundOff = String.format(Locale.US, "%,.2f", editor.roundOff);

            editor.extraTextView.setText(formattedRoundOff);     // Show round-off difference
            editor.valueEdit.setText(rounded + ".00");           // Update editText with rounded value
            editor.roundOffApplied = true;
        }
    }

    // Constructor assigns the activity instance
    public RoundOffClickListener(final Bill_Editing editor)
    {
        this.editor = editor;
    }
}
