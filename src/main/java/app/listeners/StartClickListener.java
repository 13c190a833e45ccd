/*
 * Handles a click by asking the Start activity to launch its image source, passing the fixed
 * request string "101".
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Start;

public final class StartClickListener implements View.OnClickListener {
    public final Start host;

    public StartClickListener(Start host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.host.launchImageSource("101");
    }
}
