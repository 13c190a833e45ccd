/*
 * Language option for Punjabi that keeps the five switches as a single choice and applies "pa".
 */
package app.listeners;

import android.view.View;

public final class PunjabiLanguageListener implements View.OnClickListener {
    public final LanguageFragment target;

    public PunjabiLanguageListener(LanguageFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        LanguageFragment fragment = target;
        // Exactly one language switch is left checked, the Punjabi one, matching the locale set
        // below.
        fragment.englishSwitch.setChecked(false);
        fragment.hindiSwitch.setChecked(false);
        fragment.marathiSwitch.setChecked(false);
        fragment.punjabiSwitch.setChecked(true);
        fragment.gujaratiSwitch.setChecked(false);
        // Applied last, after the switch states are set.
        fragment.setLanguage("pa");
    }
}
