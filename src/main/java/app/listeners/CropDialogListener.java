/*
 * Handles a tap on an image item: while no items are selected it opens an editing dialog for that
 * image, otherwise it toggles the item's selection in the adapter. The dialog shows the image's
 * bitmap in both a zoomable image view and a crop view, with buttons to switch between them,
 * rotate, cancel and save.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.lorlaria.tallydose.R;

import java.io.File;

public final class CropDialogListener implements View.OnClickListener {
  public final ImageAdapter owner;
  public final ImageResult item;
  public final int position;
  public final RecyclerView.ViewHolder item_1;

  public CropDialogListener(ImageAdapter owner, ImageResult item, int position, RecyclerView.ViewHolder item_1) {
    this.owner = owner;
    this.item = item;
    this.position = position;
    this.item_1 = item_1;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onClick(View v) {
    final ImageAdapter o = owner;
    ImageResult item_2 = item;
    final int nPosition = position;
    RecyclerView.ViewHolder holder = item_1;
    // An empty selectedFiles means the adapter is not in selection mode, so a tap edits; with one
    // or more selected, the same tap adds or removes this item.
    if (o.selectedFiles.size() < 1) {
      File file = item_2.file;
      Bitmap tempBitmap = item_2.bitmap;
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(o.context);
      LayoutInflater inflater =
              (LayoutInflater) o.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = inflater.inflate(R.layout.dynamic_imageview, o.parent, false);
      builder.setView(view);
      Button rotateButton = view.findViewById(R.id.rotate1);
      Button saveButton = view.findViewById(R.id.go);
      Button dismissButton = view.findViewById(R.id.can);
      Button cropButton = view.findViewById(R.id.crop);
      ImageView cropView = view.findViewById(R.id.imageview);
      CropImageView cropImageView = view.findViewById(R.id.cropImageView);
      // Both views start from the same bitmap, so the crop toggle can swap views without reloading
      // the image.
      cropView.setImageBitmap(tempBitmap);
      cropImageView.setImageBitmap(tempBitmap);
      // Attaches pinch zoom and pan to the plain image view; update refreshes it for the bitmap
      // just set.
      new uk.co.senab.photoview.PhotoViewAttacher(cropView).update();
      cropButton.setOnClickListener(new ImageCropToggleListener(cropView, cropImageView));
      rotateButton.setOnClickListener(new RotateImageClick(cropImageView, cropView));
      SaveImageListener saveImage = new SaveImageListener(o, cropView, cropImageView, file);
      builder.setPositiveButton("SAVE", saveImage);
      androidx.appcompat.app.AlertDialog dialog = builder.create();
      dialog.show();
      // These two listeners need the dialog object, so they are attached only after it is created
      // and shown.
      dismissButton.setOnClickListener(new CancelDialogListener4(dialog));
      saveButton.setOnClickListener(new ConfirmDeleteListener(o, file, nPosition, dialog));
    } else {
      o.toggleCheck(holder, nPosition);
    }
  }
}
