/*
 * Gives three Splash_screen views the same entrance: each is reset to transparent and 80 pixels
 * lower, then animated to full opacity at its laid-out position over 1.5 s.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Splash_screen;

// Fades the splash views in while they slide up into place
public final class SplashAnimRunnable implements Runnable {
    public final Splash_screen splash;

    public SplashAnimRunnable(Splash_screen splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        for (View view : new View[]{splash.im2, splash.inditext, splash.rights}) {
            // Set first, so each run starts from the hidden, lowered state whatever the view held
            // before.
            view.setAlpha(0f);
            view.setTranslationY(80f);
            view.animate().alpha(1f).translationY(0f).setDuration(1500).start();
        }
    }
}
