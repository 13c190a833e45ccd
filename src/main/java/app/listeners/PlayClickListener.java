/*
 * Handles a tap on a row of AudioAdapter's list. While no rows are selected, it plays that row's
 * recording in the FinalView; otherwise it toggles the row's selection. Playback replaces the
 * FinalView's MediaPlayer and updates the play button, status and title. It then wires completion,
 * the seek bar and a progress updater to the new player.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.lorlaria.tallydose.FinalView;
import com.lorlaria.tallydose.R;

import java.io.IOException;

import androidx.core.content.res.ResourcesCompat;

public final class PlayClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final int position;
    public final AudioAdapter.AudioViewHolder holder;

    public PlayClickListener(AudioAdapter adapter, int position, AudioAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        AudioAdapter adapter = this.adapter;
        int position = this.position;
        AudioAdapter.AudioViewHolder holder = this.holder;
        // A size below 1 means nothing is selected. Once anything is selected, taps change the
        // selection instead of playing.
        if (adapter.selectedFiles.size() < 1) {
            // No selection active: play the tapped recording
            AudioAdapter.SelectionListener listener = adapter.selectionListener;
            AudioItem item = adapter.items.get(position);
            // The listener is cast to FinalView, so the adapter must hold a FinalView as its
            // selection listener or this throws ClassCastException.
            FinalView player = (FinalView) listener;
            player.currentTitle = item.fileName;
            if (player.mediaPlayer != null) {
                // The running or paused player is stopped before mediaPlayer is replaced, because
                // the old instance cannot be reached after that.
                player.stopAudio();
            }
            player.mediaPlayer = new MediaPlayer();
            try {
                player.playButton.setImageDrawable(ResourcesCompat.getDrawable(player.getResources(), R.drawable.pause, player.getTheme()));
                player.statusView.setText(R.string.pg);
                player.fileNameView.setText(player.currentTitle);
                player.mediaPlayer.setDataSource(String.valueOf(item.file));
                // prepare() blocks until the file is ready. setDataSource and prepare throw
                // IOException for a missing or unreadable file.
                player.mediaPlayer.prepare();
                player.mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                // The player was not prepared: it is released and the screen shows nothing playing.
                player.mediaPlayer.release();
                player.mediaPlayer = null;
                player.stopAudio();
                android.widget.Toast.makeText(player, R.string.eoo, android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            player.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(player));
            // getDuration is read only after prepare succeeded, so the seek bar's maximum is the
            // clip length in milliseconds.
            player.seekBar.setMax(player.mediaPlayer.getDuration());
            FinalViewProgressUpdater updater = new FinalViewProgressUpdater(player);
            player.progressRunnable = updater;
            // A zero delay posts the first progress update to the seek bar's message queue instead
            // of running it inline.
            player.seekBar.postDelayed(updater, 0L);
            player.seekBar.setOnSeekBarChangeListener(new FinalViewSeekListener(player));
            // isPlaying is set only on the success path, because the catch returns before this
            // line.
            player.isPlaying = true;
        } else {
            adapter.toggleSelection(position, holder);
        }
    }
}
