/*
 * Runnable that opens the Login activity from the splash screen, with a slide-in-left,
 * slide-out-right transition.
 */
package app.listeners;

import android.content.Intent;

import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.Splash_screen;

// Start the login activity
public final class StartLoginRunnable implements Runnable
{
    /**
     * Used both to build the intent and to launch it.
     */
    public final Splash_screen splashScreen;

    @Override
    public final void run()
    {
        Splash_screen s = this.splashScreen;
        Intent q = new Intent(s, Login.class); // Intent to login activity
        s.startActivity(q); // Start the activity
        // Must run right after startActivity so the transition applies to this launch.
        s.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public StartLoginRunnable(final Splash_screen splashScreen)
    {
        this.splashScreen = splashScreen;
    }
}
