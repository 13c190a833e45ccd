/*
 * Deletes one saved payment of a party when the dialog's confirm button is pressed, then opens
 * that party's final view. The payment is a folder under the party's Payment directory, emptied
 * file by file before the folder itself is removed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.lorlaria.tallydose.Editing;
import com.lorlaria.tallydose.FinalView;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.io.File;
import java.util.Objects;

public final class DeletePaymentListener implements DialogInterface.OnClickListener {
    public final Editing owner;

    public DeletePaymentListener(Editing owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int span) {
        final Editing o = owner;
        Objects.requireNonNull(o);
        File pFile;
        File[] files;
        Intent stockList;
        boolean isDeleted = false;

        pFile = new File(o.getFilesDir(), ViewStringHelper.appendTwoStrings(ViewStringHelper.newBuilderFrom("Tally/Party/").append(o.partyName).append("/Payment/"), o.folderName, ""));
        files = pFile.listFiles();
        // A failed delete shows a toast, but the loop goes on with the remaining files.
        for (File file : files) {
            if (file.delete())
                isDeleted = true;
            else
                Toast.makeText(o, R.string.eoo, Toast.LENGTH_SHORT).show();
        }
        // isDeleted is true once any file went; the folder delete then works only if all did,
        // since File.delete removes only empty directories. Example: two files, one fails, so the
        // folder stays and no screen opens.
        if (isDeleted) {
            if (pFile.delete()) {
                Toast.makeText(o, R.string.id, Toast.LENGTH_SHORT).show();
                stockList = new Intent(o, FinalView.class);
                stockList.putExtra("Title", o.partyName);
                o.startActivity(stockList);
                o.overridePendingTransition(android.R.anim.fade_out, android.R.anim.fade_in);
            }
        }
    }
}
