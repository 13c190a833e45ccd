/*
 * Play/pause toggle for FinalView. With no player a toast asks for audio; while isPlaying is true,
 * a click clears the flag, pauses and shows the play icon; otherwise playback is handed to
 * playAudio.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.lorlaria.tallydose.FinalView;
import com.lorlaria.tallydose.R;

public final class PlayPauseListener implements View.OnClickListener {
  public final FinalView activity;

  public PlayPauseListener(FinalView activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    final var _this = activity;

        if (_this.mediaPlayer != null) {
          if (_this.isPlaying) {
            // isPlaying alone drives the toggle, so it has to match the player's real state.
            _this.isPlaying = false;
            _this.mediaPlayer.pause();
            _this.playButton.setImageDrawable(ResourcesCompat.getDrawable(_this.getResources(), R.drawable.play, _this.getTheme()));
          } else {
            _this.playAudio();
          }
        } else {
          Toast.makeText(_this, "Select Audio First", Toast.LENGTH_SHORT).show();
        }

  }
}
