/*
 * Opens a dialog built from the photo_button layout on the Start screen and wires its two text
 * options to StartClickListener and StartClick. The profile initials are hidden as soon as the
 * dialog opens, whichever option is chosen later.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

import java.util.Objects;

public final class PhotoPickerClickListener implements View.OnClickListener {
	
	public final Start activity;
	
	public PhotoPickerClickListener(Start activity) {
		this.activity = activity;
	}
	
	public final void onClick(View it) {
        Start mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(mainActivity);
        // The decor root view only supplies layout parameters for inflation; the layout is not
        // attached to it.
        ViewGroup rootView = (ViewGroup) mainActivity.getWindow().getDecorView().getRootView();
        View customPopupWindow = mainActivity.getLayoutInflater().inflate(R.layout.photo_button, rootView, false);
        aBuilder.setView(customPopupWindow);
        TextView view1 = customPopupWindow.findViewById(R.id.ufg);
        TextView view2 = customPopupWindow.findViewById(R.id.cp);
        aBuilder.create().show();
        view1.setOnClickListener(new StartClickListener(mainActivity));
        view2.setOnClickListener(new StartClick(mainActivity));
        mainActivity.profileInitials.setVisibility(View.GONE);
    }
}
