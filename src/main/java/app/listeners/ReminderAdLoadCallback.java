package app.listeners;

import com.lorlaria.tallydose.AddReminderActivity;

public class ReminderAdLoadCallback extends e.g.b.b.a.w.b_2 {
    public final AddReminderActivity activity;

    public ReminderAdLoadCallback(AddReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object loadedAd) {
        // The ad goes into a static field on the activity; a null ad gets no callback.
        AddReminderActivity.interstitialAd = (e.g.b.b.a.w.a) loadedAd;
        AddReminderActivity host = activity;

        e.g.b.b.a.w.a ad = AddReminderActivity.interstitialAd;
        if (ad != null) {
            ad.b(new AddReminderAdCallback(host));
        }
    }

    /**
     * Load failures are ignored, and the static field keeps its earlier value.
     */
    @Override
    public void a(e.g.b.b.a.k_2 error) {
    }
}
