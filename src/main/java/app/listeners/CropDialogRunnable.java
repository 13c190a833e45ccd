/*
 * Builds and shows an image dialog for RecordFragment, putting the same bitmap both in a zoomable
 * ImageView and in a CropImageView. The crop button toggles between the two views, and the rotate
 * button works on both. The dialog's positive button hands both views to SaveImageListener2. The
 * go and can buttons are wired only after create() and show(), because their listeners need the
 * AlertDialog instance.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class CropDialogRunnable implements Runnable {
	
	public final RecordFragment fragment;
	public final Bitmap bitmap;
	
	public CropDialogRunnable(RecordFragment fragment, Bitmap bitmap) {
		this.fragment = fragment;
		this.bitmap = bitmap;
	}
	
	public final void run() {
        RecordFragment createPartialFragment = this.fragment;
        Bitmap bitmap = this.bitmap;
        Objects.requireNonNull(createPartialFragment);
        AlertDialog.Builder aBuilder3 = new AlertDialog.Builder(createPartialFragment.requireContext());
        // Inflated against the fragment's container for layout parameters but not attached to it,
        // since the dialog takes the view.
        View inflate = createPartialFragment.getLayoutInflater().inflate(R.layout.dynamic_imageview, createPartialFragment.container, false);
        aBuilder3.setView(inflate);
        aBuilder3.setTitle(R.string.dywtsi);
        Button button = inflate.findViewById(R.id.rotate1);
        Button button2 = inflate.findViewById(R.id.go);
        Button button3 = inflate.findViewById(R.id.can);
        Button button4 = inflate.findViewById(R.id.crop);
        ImageView imageView = inflate.findViewById(R.id.imageview);
        CropImageView cropImageView = inflate.findViewById(R.id.cropImageView);
        imageView.setImageBitmap(bitmap);
        cropImageView.setImageBitmap(bitmap);
        // PhotoViewAttacher adds pinch-zoom and panning to the plain image view.
        new uk.co.senab.photoview.PhotoViewAttacher(imageView).update();
        aBuilder3.setPositiveButton(R.string.sav, new SaveImageListener2(createPartialFragment, imageView, cropImageView));
        button4.setOnClickListener(new ToggleViewClickListener(imageView, cropImageView));
        button.setOnClickListener(new RotateImageListener(createPartialFragment, cropImageView, imageView));
        AlertDialog aD3 = aBuilder3.create();
        aD3.show();
        button2.setOnClickListener(new DialogDismissListener(aD3));
        button3.setOnClickListener(new CancelDialogClickListener3(aD3));
    }
}
