package app.listeners;

import android.os.AsyncTask;

import com.lorlaria.tallydose.Login;

/**
 * Completion listener for the login task
 * <code>Login</code>
 */

public final class LoginCallback implements e.g.b.b.l.d_2 {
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
   * Passes the finished task to LoginTaskRunnable on AsyncTask's shared executor, so this callback
   * returns at once. System.gc() is only a request.
   */
  @Override
  public final void a(e.g.b.b.l.i_2 task) {
    // Handle result in background
    AsyncTask.execute(new LoginTaskRunnable(login, task));
    // Collect garbage
    System.gc();
  }
}
