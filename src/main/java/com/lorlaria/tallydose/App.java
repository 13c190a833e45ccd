/*
 * Initialises LocaleChanger at app start with the supported locales and forwards configuration
 * changes to it.
 */
package com.lorlaria.tallydose;

import android.app.Application;
import android.content.res.Configuration;

import com.franmontiel.localechanger.LocaleChanger;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class App extends Application {

    /**
     * US English comes first, followed by Hindi, Gujarati, Punjabi and Marathi for India. The list
     * is fixed-size because it comes from Arrays.asList.
     */
    public static final List<Locale> supportedLocales = Arrays.asList(
            new Locale("en", "US"),
            new Locale("hi", "IN"),
            new Locale("gu", "IN"),
            new Locale("pa", "IN"),
            new Locale("mr", "IN")
    );

    @Override
    public void onCreate() {
        super.onCreate();
        LocaleChanger.initialize(
                getApplicationContext(),
                supportedLocales
        );
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleChanger.onConfigurationChanged();
    }
}
