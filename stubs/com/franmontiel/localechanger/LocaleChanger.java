// Stands in for LocaleChanger (not served): the app's locale, one of the supported ones, is kept in
// SharedPreferences "locale_changer" and applied to the resources' configuration.
package com.franmontiel.localechanger;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.List;
import java.util.Locale;

public final class LocaleChanger {
    private static Context appContext;
    private static List<Locale> supported;
    private static Locale current;

    private LocaleChanger() {
    }

    /** Takes the saved locale, else the supported one nearest to the system's. */
    public static void initialize(Context context, List<Locale> supportedLocales) {
        appContext = context.getApplicationContext();
        supported = supportedLocales;
        String saved = prefs().getString("locale", null);
        Locale savedLocale = saved == null ? null : Locale.forLanguageTag(saved);
        current = supported.contains(savedLocale) ? savedLocale : nearest(Locale.getDefault());
        apply();
    }

    public static void setLocale(Locale locale) {
        checkInitialized();
        if (!supported.contains(locale)) throw new IllegalArgumentException("Unsupported locale: " + locale);
        current = locale;
        prefs().edit().putString("locale", locale.toLanguageTag()).apply();
        apply();
    }

    public static Locale getLocale() {
        checkInitialized();
        return current;
    }

    /** A system configuration change resets the locale: apply ours again. */
    public static void onConfigurationChanged() {
        checkInitialized();
        apply();
    }

    /**
     * The context an activity should be built on: context with our locale. Only the resources come
     * from the configured context; system services stay context's, whose outer context is the
     * activity (PrintManager prints only from an activity).
     */
    public static Context configureBaseContext(Context context) {
        if (current == null) return context;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(current);
        Context configured = context.createConfigurationContext(config);
        return new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return configured.getResources();
            }

            @Override
            public AssetManager getAssets() {
                return configured.getAssets();
            }
        };
    }

    private static void apply() {
        Locale.setDefault(current);
        Resources res = appContext.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(current);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    private static Locale nearest(Locale wanted) {
        for (Locale l : supported) if (l.equals(wanted)) return l;
        for (Locale l : supported) if (l.getLanguage().equals(wanted.getLanguage())) return l;
        return supported.get(0);
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("locale_changer", Context.MODE_PRIVATE);
    }

    private static void checkInitialized() {
        if (supported == null) throw new IllegalStateException("LocaleChanger is not initialized: call LocaleChanger.initialize() first");
    }
}
