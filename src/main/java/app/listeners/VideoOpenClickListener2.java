/*
 * Click handler for RecordFragment that opens a fixed YouTube video through an ACTION_VIEW intent,
 * letting the system pick the app.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class VideoOpenClickListener2 implements View.OnClickListener {
	
	public final RecordFragment fragment;
	
	public VideoOpenClickListener2(RecordFragment setNamePage) {
		this.fragment = setNamePage;
	}
	
	public final void onClick(View it) {
		this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/exampleVid2")));
	}
}
