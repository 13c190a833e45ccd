/*
 * Snackbar action with an empty click body.
 */
package app.listeners;

import android.view.View;

/**
 * Snackbar action that only dismisses it (the Snackbar closes itself after its action).
 */
public final class LoginClick implements View.OnClickListener {
    /**
     * One shared instance suffices because the listener has no state.
     */
    public static final LoginClick INSTANCE = new LoginClick();

    @Override
    public final void onClick(View v) {
    }
}
