/*
 * Builds and shows a dialog for a chosen bitmap, with a zoomable preview and a crop view that both
 * start from that bitmap. The crop button switches between the two views, the rotate button works
 * on the crop view, and the positive button saves through CropSaveListener. The two extra buttons
 * inside the layout get their listeners only after the dialog has been created and shown.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;
import com.lorlaria.tallydose.R;

public final class CropDialogRunnable2 implements Runnable {
    public final CustomizePdfFragment fragment;
    public final Bitmap bitmap;

    public CropDialogRunnable2(CustomizePdfFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        CustomizePdfFragment f = fragment;
        Bitmap img = bitmap;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(f.requireContext());
        // The view is inflated against the fragment's container only to get layout parameters;
        // attachToRoot is false because the dialog, not the container, holds the view.
        View dialogView = f.getLayoutInflater().inflate(R.layout.dynamic_imageview, f.container, false);

        dialogBuilder.setView(dialogView).setTitle(R.string.dywtsi);

        Button button = dialogView.findViewById(R.id.rotate1);
        Button go = dialogView.findViewById(R.id.go);
        Button can = dialogView.findViewById(R.id.can);
        Button Crop = dialogView.findViewById(R.id.crop);
        ImageView imageView = dialogView.findViewById(R.id.imageview);
        CropImageView cropImageView = dialogView.findViewById(R.id.cropImageView);

        imageView.setImageBitmap(img);
        cropImageView.setImageBitmap(img);

        // Attaching PhotoView to the preview adds pinch zoom and panning to that ImageView.
        new uk.co.senab.photoview.PhotoViewAttacher(imageView).update();

        dialogBuilder.setPositiveButton(R.string.sav, new CropSaveListener(f, imageView, cropImageView));
        Crop.setOnClickListener(new ImageToggleClickListener(imageView, cropImageView));
        button.setOnClickListener(new RotateCropClick(f, cropImageView, imageView));

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        go.setOnClickListener(new CancelButtonListener(alertDialog));
        can.setOnClickListener(new DismissDialogListener5(alertDialog));
    }
}
