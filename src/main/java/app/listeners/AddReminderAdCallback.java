package app.listeners;

import com.lorlaria.tallydose.AddReminderActivity;

public class AddReminderAdCallback extends e.g.b.b.a.j_2 {
    public final AddReminderActivity activity;

    public AddReminderAdCallback(AddReminderActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the reminder screen with a slide-in-left, slide-out-right transition.
     */
    @Override
    public void a() {
        AddReminderActivity host = activity;
        host.finish();
        host.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Drops the static interstitialAd reference held on AddReminderActivity.
     */
    @Override
    public void b() {
        AddReminderActivity.interstitialAd = null;
    }
}
