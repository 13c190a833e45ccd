package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Login;

public final class ShowPanelListener implements View.OnClickListener {
    public final Login activity;
    public ShowPanelListener(Login activity) {this.activity=activity;}
    @Override
    public final void onClick(View v) {
        // Swaps the phone section for the password section without validating anything.
        activity.phoneLayout.setVisibility(View.GONE);
        activity.passwordLayout.setVisibility(View.VISIBLE);
    }
}
