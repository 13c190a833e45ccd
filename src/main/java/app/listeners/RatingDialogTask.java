/*
 * Builds and shows a rating prompt for the party list fragment: a vertical layout holds a message
 * and an image loaded with Glide, OK goes to RatingConfirmListener and Cancel to the shared
 * DialogCancelListener3. The class serves as both a Runnable and a click listener, and onClick
 * just calls run.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaria.tallydose.R;

final public class RatingDialogTask implements Runnable, View.OnClickListener {
    public final PartyListFragment fragment;

    public RatingDialogTask(PartyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        run();
    }

    @Override
    public void run() {
        PartyListFragment host = fragment;
        // Each run builds a fresh dialog and views; the fragment must be attached, because
        // requireContext throws otherwise.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(host.requireContext());
        alertDialog.setTitle(R.string.watty);
        LinearLayout linearLayout = new LinearLayout(host.requireContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(host.requireContext());
        textView.setText(R.string.ksyr);
        textView.setGravity(4);
        textView.setPadding(20, 10, 10, 10);
        linearLayout.addView(textView);

        ImageView gif = new ImageView(host.requireContext());

        com.bumptech.glide.Glide.with(host.requireContext()).load(R.raw.rating).into(gif);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        gif.setScaleType(ImageView.ScaleType.FIT_XY);

        linearLayout.addView(gif);

        alertDialog.setView(linearLayout);

        alertDialog.setPositiveButton(R.string.ok, new RatingConfirmListener(host));
        alertDialog.setNegativeButton(R.string.cancle, DialogCancelListener3.instance);

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }
}
