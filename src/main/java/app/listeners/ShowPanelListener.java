package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Login;

public final class ShowPanelListener implements View.OnClickListener {
    public final Login activity;
    public ShowPanelListener(Login activity) {this.activity=activity;}
    @Override
    public final void onClick(View v) {
        // Swaps the code section back for the sign-in section (to change the number).
        activity.otpLayout.setVisibility(View.GONE);
        activity.phoneLayout.setVisibility(View.VISIBLE);
    }
}
