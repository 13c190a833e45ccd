/*
 * Copies the media player's current position to the seek bar, then reposts itself 500 ms later, so
 * one initial post keeps the bar updating.
 */
package app.listeners;

import com.lorlaria.tallydose.FinalView;

public class FinalViewProgressUpdater implements Runnable {
    public final FinalView player;

    public FinalViewProgressUpdater(FinalView player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.seekBar.setProgress(this.player.mediaPlayer.getCurrentPosition());
        this.player.seekBar.postDelayed(this, 500);
    }
}
