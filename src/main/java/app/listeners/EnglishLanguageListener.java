/*
 * Selects English on a LanguageFragment: it checks the English switch, unchecks the four other
 * language switches, and applies the locale code "en" through setLanguage.
 */
package app.listeners;

public final class EnglishLanguageListener implements android.view.View.OnClickListener {
    public final LanguageFragment settingsScreen;

    @Override
    public final void onClick(android.view.View view) {
        LanguageFragment screen = settingsScreen;
        screen.hindiSwitch.setChecked(false);
        screen.englishSwitch.setChecked(true);
        screen.gujaratiSwitch.setChecked(false);
        screen.marathiSwitch.setChecked(false);
        screen.punjabiSwitch.setChecked(false);
        screen.setLanguage("en");
    }

    public EnglishLanguageListener(LanguageFragment settingsScreen) {
        this.settingsScreen = settingsScreen;
    }
}
