/*
 * Moves FinalView's media player to the seek bar position only when the user lets go of the thumb;
 * progress changes during a drag are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import com.lorlaria.tallydose.FinalView;

public class FinalViewSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	public final FinalView view;
	
	public FinalViewSeekListener(FinalView finalView) {
		this.view = finalView;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // After a recording ends or stops there is no player to seek.
        if (view.mediaPlayer == null) return;

        // Handle audio
        view.mediaPlayer.seekTo(progress);
        view.playAudio();
    }
}
