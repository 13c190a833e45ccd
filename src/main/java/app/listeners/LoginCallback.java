package app.listeners;

import android.os.AsyncTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.lorlaria.tallydose.Login;

/**
 * Completion listener for the login task
 * <code>Login</code>
 */

public final class LoginCallback implements OnCompleteListener {
  // Login reference
  public final Login login;
  
  /**
   * Initialize parameters
   *
   * @param param login
   */
  public LoginCallback(Login param) {
    // Initialize params
    login = param;
  }
  
  /**
   * Passes the finished task to LoginVerifyRunnable on the main thread (it starts Start or shows a
   * Snackbar). System.gc() is only a request.
   */
  @Override
  public final void onComplete(Task task) {
    // Handle result on the UI thread
    login.runOnUiThread(new LoginVerifyRunnable(login, task));
    // Collect garbage
    System.gc();
  }
}
