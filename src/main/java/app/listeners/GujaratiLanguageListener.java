/*
 * Language option that makes Gujarati the single checked switch and then applies the "gu" language
 * code through LanguageFragment.setLanguage.
 */
package app.listeners;

import android.view.View;

// Click listener that selects Gujarati as the language
public final class GujaratiLanguageListener implements View.OnClickListener
{
    public final LanguageFragment aboutFragment; // Fragment reference

    @Override
    public final void onClick(final View v)
    {
        LanguageFragment fragment = this.aboutFragment; // Local reference
        // Uncheck the other language switches
        fragment.englishSwitch.setChecked(false);
        fragment.hindiSwitch.setChecked(false);
        fragment.marathiSwitch.setChecked(false);
        fragment.punjabiSwitch.setChecked(false);
        // Set gujarati switch ON
        fragment.gujaratiSwitch.setChecked(true);
        // Change language to gu
        String gu = "gu";
        // Only the Gujarati switch is left on. The code passed is the two-letter language tag
        // "gu".
        fragment.setLanguage(gu);
    }

    public GujaratiLanguageListener(LanguageFragment fragment)
    {
        // The fragment is kept so the click can reach its five switches and setLanguage.
        this.aboutFragment = fragment;
    }
}
