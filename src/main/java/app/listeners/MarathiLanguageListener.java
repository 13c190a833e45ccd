/*
 * Language option for Marathi, one of five switch listeners that share the same pattern.
 */
package app.listeners;

import android.view.View;

/**
 * Checks only marathiSwitch, so the five switches act as one choice, then applies the "mr"
 * language code.
 */
public final class MarathiLanguageListener implements View.OnClickListener {
    public final LanguageFragment filterHost;

    public MarathiLanguageListener(LanguageFragment filterHost) {
        this.filterHost = filterHost;
    }

    @Override
    public final void onClick(View view) {
        LanguageFragment filterHost = this.filterHost;

        filterHost.englishSwitch.setChecked(false);
        filterHost.hindiSwitch.setChecked(false);
        filterHost.marathiSwitch.setChecked(true);
        filterHost.punjabiSwitch.setChecked(false);
        filterHost.gujaratiSwitch.setChecked(false);
        // The code is applied after the switches, so the UI already shows the choice.
        filterHost.setLanguage("mr");
    }
}
