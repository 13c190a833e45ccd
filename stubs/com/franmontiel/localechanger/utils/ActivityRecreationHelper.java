// Stands in for LocaleChanger's ActivityRecreationHelper: an activity resumed after the locale
// changed (since it was last shown) is recreated.
package com.franmontiel.localechanger.utils;

import android.app.Activity;

import com.franmontiel.localechanger.LocaleChanger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ActivityRecreationHelper {
    /** activity.toString() -> locale it shows. */
    private static final Map<String, Locale> shown = new HashMap<>();

    private ActivityRecreationHelper() {
    }

    public static void onResume(Activity activity) {
        Locale now = LocaleChanger.getLocale();
        Locale before = shown.put(activity.toString(), now);
        if (before != null && !before.equals(now)) recreate(activity, true);
    }

    public static void onDestroy(Activity activity) {
        shown.remove(activity.toString());
    }

    /** animate: restart the activity with a fade instead of the plain recreate(). */
    public static void recreate(Activity activity, boolean animate) {
        if (!animate) {
            activity.recreate();
            return;
        }
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }
}
