/*
 * Shows an image-edit dialog on the Start activity for one bitmap. The same bitmap goes into a
 * zoomable ImageView and a CropImageView, and the layout's buttons get listeners to switch between
 * the two views, rotate, dismiss or cancel. The dialog's positive Save button passes both views to
 * SaveImageListener3.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;
import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

import java.util.Objects;

public final class ShowCropDialogRunnable implements Runnable {
    public final Start activity;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        Start start = this.activity;
        Bitmap bitmap2 = this.bitmap;
        Objects.requireNonNull(start);
        AlertDialog.Builder builder = new AlertDialog.Builder(start);
        // The decor view's root only supplies layout parameters; attachToRoot is false, so the
        // dialog, not the window, holds the inflated view.
        ViewGroup viewGroup = (ViewGroup) start.getWindow().getDecorView().getRootView();
        LayoutInflater layoutInflater = start.getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.dynamic_imageview, viewGroup, false);
        builder.setView(inflate);
        builder.setTitle((int) R.string.dywtsi);
        Button button = (Button) inflate.findViewById(R.id.rotate1);
        Button button2 = (Button) inflate.findViewById(R.id.go);
        Button button3 = (Button) inflate.findViewById(R.id.can);
        Button button4 = (Button) inflate.findViewById(R.id.crop);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageview);
        CropImageView cropImageView = (CropImageView) inflate.findViewById(R.id.cropImageView);
        imageView.setImageBitmap(bitmap2);
        cropImageView.setImageBitmap(bitmap2);
        // PhotoViewAttacher adds pinch-zoom and panning to the ImageView. update() is called after
        // the bitmap is set so the attacher works from the current drawable.
        new uk.co.senab.photoview.PhotoViewAttacher(imageView).update();
        builder.setPositiveButton((int) R.string.sav, new SaveImageListener3(start, imageView, cropImageView));
        button4.setOnClickListener(new VisibilityToggleListener(imageView, cropImageView));
        button.setOnClickListener(new RotateCropListener(start, cropImageView, imageView));
        AlertDialog create = builder.create();
        create.show();
        // The dismiss and cancel listeners need the AlertDialog itself, so they can only be
        // attached after create() has produced it.
        button2.setOnClickListener(new DialogDismissClickListener(create));
        button3.setOnClickListener(new DialogCancelListener(create));
    }

    public ShowCropDialogRunnable(Start start, Bitmap bitmap2) {
        this.activity = start;
        this.bitmap = bitmap2;
    }
}
