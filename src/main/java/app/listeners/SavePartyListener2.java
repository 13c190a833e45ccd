/*
 * Saves edits to a party on an AlterFragment. It validates the form, then acts only if the name
 * differs from previousType. In that case it checks the new name is unused and renames the party's
 * Audios, Images and Videos folders in app-specific external storage. It then renames the
 * Tally/Party folder in internal storage and posts AlterPartySaveTask to the main looper. With an
 * unchanged name, the task is posted directly.
 */
package app.listeners;

import com.lorlaria.tallydose.R;

public final class SavePartyListener2 implements android.view.View.OnClickListener {
    public final AlterFragment partyForm;

    @Override
    public final void onClick(android.view.View view) {
        AlterFragment f = partyForm;

        // --- validation ---
        if (f.nameField.getText().toString().trim().length() <= 3) {
            f.nameField.setError("Invalid Name");
            return;
        }
        if (f.accountField.getText().toString().trim().length() <= 4) {
            f.accountField.setError("Invalid Address");
            return;
        }
        // The phone field's input type is reset on every save attempt, before its length is
        // checked.
        f.phoneField.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        if (f.phoneField.getText().length() <= 7) {
            f.phoneField.setError("Invalid Number");
            return;
        }
        if (app.util.ViewStringHelper.isViewTextEmpty(f.typeInput)) {
            android.widget.Toast.makeText(f.getContext(), R.string.cptf, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // An opening amount needs a unit, and a GST number, when given, must have at least 15
        // characters.
        if (!app.util.ViewStringHelper.isEditTextEmpty(f.openingAmountField)
                && app.util.ViewStringHelper.isViewTextEmpty(f.unitSpinner)) {
            android.widget.Toast.makeText(f.requireContext(), R.string.invm, android.widget.Toast.LENGTH_SHORT).show();
            f.unitSpinner.setError(f.getString(R.string.invm));
            return;
        }
        if (!app.util.ViewStringHelper.isEditTextEmpty(f.gstField)
                && f.gstField.getText().length() < 15) {
            android.widget.Toast.makeText(f.requireContext(), R.string.gstnw, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }

        // --- rename-on-edit (only when the name differs from previousType) ---
        java.io.File oldDir = new java.io.File(
                f.requireContext().getFilesDir(),
                app.util.ViewStringHelper.appendTwoStrings(
                        app.util.ViewStringHelper.newBuilderFrom("Tally/Party/"),
                        f.previousType,
                        ""
                )
        );
        // party folder under the current name
        f.imageFile = new java.io.File(
                f.requireContext().getFilesDir(),
                app.util.ViewStringHelper.newBuilderFrom("Tally/Party/").append(f.nameField.getText().toString()).append("").toString()
        );
        if (!app.util.ViewStringHelper.editTextEquals(f.nameField, f.previousType)) {
            java.io.File audioOld  = new java.io.File(f.requireContext().getExternalFilesDir(null),
                    app.util.ViewStringHelper.newBuilderFrom("Audios/").append(f.previousType).toString());
            java.io.File audioNew  = new java.io.File(f.requireContext().getExternalFilesDir(null),
                    app.util.ViewStringHelper.newBuilderFrom("Audios/").append(f.nameField.getText().toString()).toString());
            java.io.File imageOld2 = new java.io.File(f.requireContext().getExternalFilesDir(null),
                    app.util.ViewStringHelper.newBuilderFrom("Images/").append(f.previousType).toString());
            java.io.File imageNew2 = new java.io.File(f.requireContext().getExternalFilesDir(null),
                    app.util.ViewStringHelper.newBuilderFrom("Images/").append(f.nameField.getText().toString()).toString());
            java.io.File videoOld  = new java.io.File(f.requireContext().getExternalFilesDir(null),
                    app.util.ViewStringHelper.newBuilderFrom("Videos/").append(f.previousType).toString());
            java.io.File videoNew  = new java.io.File(f.requireContext().getExternalFilesDir(null),
                    app.util.ViewStringHelper.newBuilderFrom("Videos/").append(f.nameField.getText().toString()).toString());

            // Every existing party folder name is compared before any rename, so a clash leaves
            // all folders untouched; requireNonNull throws when Tally/Party is missing or cannot
            // be listed.
            String[] list = new java.io.File(f.requireContext().getFilesDir(), "Tally/Party/").list();
            for (int i = 0; i < java.util.Objects.requireNonNull(list).length; i++) {
                String indexName = list[i];
                if (app.util.ViewStringHelper.editTextEquals(f.nameField, indexName)) {
                    f.nameField.setError("Name already Exists");
                    return;
                }
            }
            // A missing media folder counts as success. Renames are not undone: if one succeeds
            // and another fails, the toast shows and the renamed folders keep the new name.
            boolean audioOk  = audioOld.exists()  ? audioOld.renameTo(audioNew)   : true;
            boolean imageOk2 = imageOld2.exists() ? imageOld2.renameTo(imageNew2) : true;
            boolean videoOk  = videoOld.exists()  ? videoOld.renameTo(videoNew)   : true;
            if (!audioOk || !videoOk || !imageOk2) {
                android.widget.Toast.makeText(f.requireContext(), R.string.eoo, android.widget.Toast.LENGTH_LONG).show();
                return;
            }
            // If the party folder rename fails, no task is posted and no message is shown, while
            // the media folders already carry the new name.
            if (oldDir.renameTo(f.imageFile)) {
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .post(new AlterPartySaveTask(f));
            }
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper())
                    .post(new AlterPartySaveTask(f));
        }
    }

    public SavePartyListener2(AlterFragment partyForm) {
        this.partyForm = partyForm;
    }
}
