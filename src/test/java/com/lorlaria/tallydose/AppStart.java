/*
 * Starts the launch intent's activity, idles its looper, then follows each activity it starts
 * until nothing new starts or five hops pass. The last activity's decor view is walked for visible
 * text, printed and drawn into a PNG.
 */
package com.lorlaria.tallydose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher would, with Robolectric as the host: the MAIN/LAUNCHER activity, then each
 * activity it starts in turn, until the screen settles. Prints the screen reached and saves a PNG of it.
 * Run: mvn -q test -Dtest=AppStart  (no Test suffix, so the normal test run leaves it out)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());   // the host's FirebaseInitProvider
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // The loop ends when nothing was started, the intent names no component, or after five
        // hops, so a redirect loop cannot run forever.
        for (int hop = 0; intent != null && intent.getComponent() != null && hop < 5; hop++) {
            // setup() drives the activity through create, start and resume, so its posted work is
            // queued before the looper is idled.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);   // the splash waits 4 s
            // Null when nothing was started; the loop then ends with activity holding the last
            // screen reached.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen reached: " + activity.getClass().getSimpleName() + texts);
        // Each side is kept at least 1 pixel, because createBitmap rejects a zero width or height,
        // which an unlaid-out view reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Text takes precedence over hint: a TextView with text prints it plain, while an empty
        // one with a hint prints the hint in brackets, such as [Name].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append("\n  ").append(((TextView) view).getText());
        else if (view instanceof TextView && ((TextView) view).getHint() != null) texts.append("\n  [").append(((TextView) view).getHint()).append(']');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
