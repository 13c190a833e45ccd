package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.Objects;

public final class PhotoResultCallback implements d.a.e.b_2 {
	
	public final AlterFragment fragment;
	
	public PhotoResultCallback(AlterFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void a(Object obj) {
        AlterFragment alterProfileFragment = this.fragment;
        d.a.e.a activityResult = (d.a.e.a) obj;
        Objects.requireNonNull(alterProfileFragment);
        // The photo view changes only when p equals -1 and q holds an Intent.
        if (activityResult.p == -1) {
            Intent intent = activityResult.q;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // A result Intent that has no extras throws NullPointerException here.
                Objects.requireNonNull(extras);
                Bitmap bitmap = (Bitmap) extras.get("data");
                alterProfileFragment.photoView.setImageBitmap(bitmap);
            }
        }
    }
}
