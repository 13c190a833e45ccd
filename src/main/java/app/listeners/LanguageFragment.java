package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorlaria.tallydose.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

/**
 * Settings screen with one switch per app language (en, hi, gu, mr, pa) and four social icons. The
 * chosen language code is stored in Tally/Setting/Language/language.txt under the files dir.
 */
public class LanguageFragment extends d.n.b.m_2 {

    public SwitchMaterial englishSwitch, hindiSwitch, gujaratiSwitch, marathiSwitch, punjabiSwitch;
    public ImageView twitterIcon, instagramIcon, youtubeIcon, facebookIcon;
    public AdView adView;
    public static e.g.b.b.a.w.a interstitialAd;



    /**
     * Only binds views. x0 dereferences every one of these fields, so it relies on this binding
     * having run first.
     */
    @Override
    public void z0(View view, Bundle savedInstanceState) {
        englishSwitch = view.findViewById(R.id.radioButton);
        hindiSwitch = view.findViewById(R.id.radioButton2);
        gujaratiSwitch = view.findViewById(R.id.radioButton3);
        marathiSwitch = view.findViewById(R.id.radioButton5);
        punjabiSwitch = view.findViewById(R.id.radioButton4);
        adView = view.findViewById(R.id.adView);
        facebookIcon=view.findViewById(R.id.fb);
        instagramIcon=view.findViewById(R.id.insta);
        twitterIcon=view.findViewById(R.id.twit);
        youtubeIcon=view.findViewById(R.id.yt);
    }


    @Override
    public void x0() {
        T = true;
        e.g.b.b.a.e_2.a adRequestBuilder = new e.g.b.b.a.e_2.a();
        e.g.b.b.a.e_2 adRequest = new e.g.b.b.a.e_2(adRequestBuilder);
        adView.a(adRequest);
        // The interstitial loads asynchronously. Its result goes to LanguageAdLoadCallback, not
        // back to this method.
        e.g.b.b.a.w.a.a(I0(), "ca-app-pub-0000000000000000/0000000000", adRequest, new LanguageAdLoadCallback(this));
        File reference = new File(I0().getFilesDir(), "Tally/Setting/Language");
        // With no saved directory, no switch is changed and each keeps its layout default.
        if (reference.exists()) {
            File languageFile = new File(reference, "language.txt");
            try {
                // Lines are joined without separators, so a file written by setLanguage reads back
                // as just the two-letter code.
                BufferedReader reader = new BufferedReader(new FileReader(languageFile));
                String line;
                StringBuilder lang = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    lang.append(line);
                }
                reader.close();
                // Reflect the saved language in the switches
                if (!lang.toString().equals("hi")) {
                    if (lang.toString().equals("gu")) {
                        gujaratiSwitch.setChecked(true);
                        englishSwitch.setChecked(false);
                        hindiSwitch.setChecked(false);
                        marathiSwitch.setChecked(false);
                        punjabiSwitch.setChecked(false);
                    } else if (!lang.toString().equals("en")) {
                        // Any other content, including an empty file, leaves every switch
                        // untouched.
                        if (lang.toString().equals("mr")) {
                            englishSwitch.setChecked(false);
                            hindiSwitch.setChecked(false);
                            marathiSwitch.setChecked(true);
                            punjabiSwitch.setChecked(false);
                            gujaratiSwitch.setChecked(false);
                        } else if (lang.toString().equals("pa")) {
                            englishSwitch.setChecked(false);
                            hindiSwitch.setChecked(false);
                            marathiSwitch.setChecked(false);
                            punjabiSwitch.setChecked(true);
                            gujaratiSwitch.setChecked(false);
                        }
                    } else {
                        englishSwitch.setChecked(true);
                        gujaratiSwitch.setChecked(false);
                        hindiSwitch.setChecked(false);
                        marathiSwitch.setChecked(false);
                        punjabiSwitch.setChecked(false);
                    }
                } else {
                    hindiSwitch.setChecked(true);
                    englishSwitch.setChecked(false);
                    englishSwitch.setChecked(false);
                    marathiSwitch.setChecked(false);
                    punjabiSwitch.setChecked(false);
                    gujaratiSwitch.setChecked(false);
                }
            } catch (IOException e) {
                // A read failure only shows a toast; the listeners below are still attached.
                Toast.makeText(I0(), R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        }

        // Each switch field has its own listener class. Which language a switch applies is decided
        // inside that class, not by this wiring.
        englishSwitch.setOnClickListener(new EnglishLanguageListener(this));


        hindiSwitch.setOnClickListener(new LanguageSelectClickListener(this));


        gujaratiSwitch.setOnClickListener(new ResetOptionsClickListener(this));


        punjabiSwitch.setOnClickListener(new TabSelectListener(this));


        marathiSwitch.setOnClickListener(new ModeCheckClickListener(this));
        facebookIcon.setOnClickListener(new FacebookOpenClickListener(this));
        youtubeIcon.setOnClickListener(new YoutubeClickListener2(this));
        twitterIcon.setOnClickListener(new OpenTwitterClick(this));
        instagramIcon.setOnClickListener(new InstagramLinkListener2(this));
    }

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.language, container,false);
    }

    /**
     * Saves the code, applies the matching locale, then restarts through H0(). Expected codes are
     * en, hi, gu, mr and pa.
     */
    public final void setLanguage(String lang) {
        File dir = new File(I0().getFilesDir(), "Tally/Setting/Language");
        // mkdirs runs only when the directory is missing. If it fails, nothing is written and no
        // toast appears, but the locale below is still applied.
        if (dir.exists() || dir.mkdirs()) {
            File file = new File(dir, "language.txt");
            try {
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
                // append=false overwrites the file. The lowercase form is stored because that is
                // what x0 compares against.
                writer.append(lang.toLowerCase());
                writer.close();
            } catch (IOException e) {
                Toast.makeText(I0(), R.string.eoo, Toast.LENGTH_SHORT).show();
            }
            // Shown even after a failed write, right after the error toast.
            Toast.makeText(I0(), "Change", Toast.LENGTH_SHORT).show();

        }
        Locale locale = null;
        // English gets the US region and the four Indian languages get IN; e.g. "mr" becomes
        // mr_IN.
        switch (lang) {
            case "en":
                locale = new Locale(lang, "US");
                break;
            case "hi":
            case "gu":
            case "mr":
            case "pa":
                locale = new Locale(lang, "IN");
                break;
        }
        // Apply the chosen locale before restarting the activity
        e.e.a.b_2.d();
        e.e.a.c_2 localeManager = e.e.a.b_2.a_4;
        try {
            localeManager.d = localeManager.b.a(locale);
            localeManager.a.a(locale);
            localeManager.c.a(localeManager.d);
        } catch (e.e.a.f_2 e) {
            // The library's checked exception is rethrown unchecked, so it propagates to the
            // caller.
            throw new IllegalArgumentException(e);
        }
        e.e.a.h.a.b(H0(), false);
    }
}
