/*
 * Language option for Hindi: unchecks the other four switches, checks Hindi and applies "hi".
 */
package app.listeners;

import android.view.View;

public final class HindiLanguageListener implements View.OnClickListener {
	
	public final LanguageFragment fragment;
	
	public HindiLanguageListener(LanguageFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		LanguageFragment aboutPage = this.fragment;
		// The other language switches are cleared first so only Hindi stays on. The tag "hi" must
		// match that switch.
		aboutPage.englishSwitch.setChecked(false);
		aboutPage.gujaratiSwitch.setChecked(false);
		aboutPage.marathiSwitch.setChecked(false);
		aboutPage.punjabiSwitch.setChecked(false);
		aboutPage.hindiSwitch.setChecked(true);
		// The language is applied only after the switches are updated.
		aboutPage.setLanguage("hi");
	}
}
