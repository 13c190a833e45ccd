package app.listeners;

import android.content.DialogInterface;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final DialogOwner target;
    public final int index;
    public final DialogOwner.DialogItem choice;

    public DialogChoiceListener(DialogOwner target, int index, DialogOwner.DialogItem choice) {
        this.target = target;
        this.index = index;
        this.choice = choice;
    }

    /**
     * index and choice are fixed at construction; the dialog's which argument is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        target.toggleCheck(index, choice);
    }
}
