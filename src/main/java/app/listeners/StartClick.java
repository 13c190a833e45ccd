/*
 * Click handler that tells the Start activity to launch its image source with the request string
 * "102".
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Start;

public final class StartClick implements View.OnClickListener {
    public final Start start;

    public StartClick(Start start) {
        this.start = start;
    }

    @Override public final void onClick(View v) {start.launchImageSource("102");}
}
