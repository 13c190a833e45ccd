/*
 * Reacts to focus changes on an item field by posting a LoadContactsRunnable, which carries the
 * new focus state, to the main thread.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final BillFragment billFormFragment;

    public ItemFocusListener(BillFragment billFormFragment) {
        this.billFormFragment = billFormFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Posting defers the runnable until after the current focus callback returns, and it still
        // runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new LoadContactsRunnable(billFormFragment, hasFocus));
    }
}
