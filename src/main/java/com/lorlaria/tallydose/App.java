package com.lorlaria.tallydose;

import android.app.Application;
import android.content.res.Configuration;

import e.e.a.b_2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class App extends Application {

    /**
     * Arrays.asList returns a fixed-size list, so add or remove on supportedLocales throws.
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
        b_2.n(
                getApplicationContext(),
                supportedLocales
        );
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        b_2.o();
    }
}
