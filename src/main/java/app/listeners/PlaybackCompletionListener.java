/*
 * When the MediaPlayer finishes, calls FinalView's stopAudio and then sets its status text to
 * string resource f.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.lorlaria.tallydose.FinalView;
import com.lorlaria.tallydose.R;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  public final FinalView activity;

  public PlaybackCompletionListener(FinalView activity) {
    this.activity = activity;
  }

  @Override
  public final void onCompletion(MediaPlayer mp) {
    final var _this = activity;

        _this.stopAudio();
        // Set after stopAudio, so this text is what remains shown.
        _this.statusView.setText(R.string.f);

  }
}
