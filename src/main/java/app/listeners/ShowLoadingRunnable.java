package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.R;

// Clears the input field and plays the save animation
public final class ShowLoadingRunnable implements Runnable
{
    public final RecordFragment fragment; // Fragment reference

    @Override
    public final void run()
    {
        RecordFragment v = this.fragment; // Local reference
        // The party name is cleared first, so the field is already empty while saveView plays the
        // animation.
        v.partyNameInput.setText(""); // Clear input field
        v.saveView.setVisibility(View.VISIBLE); // Show animation view

        // Load and start the save animation
        com.bumptech.glide.Glide.with(v)
                .load(R.raw.save)
                .into(v.saveView);
    }

    public ShowLoadingRunnable(RecordFragment view)
    {
        this.fragment = view;
    }
}
