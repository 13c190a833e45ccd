/*
 * Shows the splash layout with a light status bar where the platform supports it, keeps its three
 * views in public fields, and on each start uses a main-thread handler to queue an animation
 * runnable immediately and a login-start runnable 4000 ms later. Both runnables get the activity
 * itself.
 */
package com.lorlaria.tallydose;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashAnimRunnable;
import app.listeners.StartLoginRunnable;

public class Splash_screen extends AppCompatActivity {
	public ImageView im2;
	public TextView inditext,rights;
	@Override
	public void onStart() {
		super.onStart();
		Handler handler=new Handler(getMainLooper());
		handler.post(new SplashAnimRunnable(this));
        // The handler is never cleared, so each return to onStart queues one more login runnable
        // 4000 ms out; the animation one is posted first on the same queue.
        handler.postDelayed(new StartLoginRunnable(this),4000);
    }
    @Override
    public void onCreate(Bundle saveinstance){
        super.onCreate(saveinstance);
        Window decorView=getWindow();
			View decorView1 = decorView.getDecorView();
			// Light status bar on API 23+
			if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
				// Reads the current flags and ORs in the light-status-bar bit so that flags
				// already set on the decor view are kept.
				int uiOptions = decorView1.getSystemUiVisibility();
				uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				decorView1.setSystemUiVisibility(uiOptions);
            }
            setContentView(R.layout.activity_splash_screen);
        im2=findViewById(R.id.im);
        inditext=findViewById(R.id.indt);
        rights=findViewById(R.id.rights);
        
    }

	


}
