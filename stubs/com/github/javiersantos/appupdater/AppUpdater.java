// Stands in for AppUpdater (not served): the store it would ask is not reachable here, so it
// finds no newer version and shows nothing.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.util.Log;

public class AppUpdater {
    private final Context context;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * Only logs; it never checks any store and never shows an update dialog.
     */
    public void start() {
        Log.i("AppUpdater", "No newer version of " + context.getPackageName() + " found.");
    }
}
