/*
 * Shows a language picker with five switches, social icons, a banner ad and an interstitial ad.
 * onViewCreated binds the views. onStart then loads the ads, marks the saved language from a text
 * file under the app's files directory, and attaches the click listeners. Those listeners receive
 * this fragment, and setLanguage stores a code, sets the matching locale through LocaleChanger and
 * recreates the activity so the new language is applied.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.franmontiel.localechanger.LocaleChanger;
import com.franmontiel.localechanger.utils.ActivityRecreationHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorlaria.tallydose.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public class LanguageFragment extends androidx.fragment.app.Fragment {

    public SwitchMaterial englishSwitch, hindiSwitch, gujaratiSwitch, marathiSwitch, punjabiSwitch;
    public ImageView twitterIcon, instagramIcon, youtubeIcon, facebookIcon;
    public AdView adView;
    /**
     * Static, so it is shared by every instance of this fragment and is reachable from outside it.
     */
    public static InterstitialAd interstitialAd;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
    public void onStart() {
        super.onStart();
        // The same request object serves both the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The interstitial loads asynchronously. Its result goes to InterstitialLoadCallback, not
        // back to this method.
        InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(this));
        // The language directory is checked, not the file itself. If the directory exists but
        // language.txt does not, FileReader throws and the error toast is shown.
        File reference = new File(requireContext().getFilesDir(), "Tally/Setting/Language");
        if (reference.exists()) {
            File languageFile = new File(reference, "language.txt");
            try {
                BufferedReader reader = new BufferedReader(new FileReader(languageFile));
                String line;
                StringBuilder lang = new StringBuilder();
                // Lines are joined with no separator, so a file holding "gu" followed by a newline
                // still reads as "gu".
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
                Toast.makeText(requireContext(), R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        }

        // Listeners are attached on every onStart, so each one replaces the listener set the
        // previous time.
        englishSwitch.setOnClickListener(new EnglishLanguageListener(this));


        hindiSwitch.setOnClickListener(new HindiLanguageListener(this));


        gujaratiSwitch.setOnClickListener(new GujaratiLanguageListener(this));


        punjabiSwitch.setOnClickListener(new PunjabiLanguageListener(this));


        marathiSwitch.setOnClickListener(new MarathiLanguageListener(this));
        facebookIcon.setOnClickListener(new FacebookOpenClickListener(this));
        youtubeIcon.setOnClickListener(new YoutubeClickListener2(this));
        twitterIcon.setOnClickListener(new OpenTwitterClick(this));
        instagramIcon.setOnClickListener(new InstagramLinkListener2(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.language, container,false);
    }

    /**
     * The language directory is created if needed and language.txt is overwritten with the
     * lowercased code, which onStart compares on the next visit.
     */
    public final void setLanguage(String lang) {
        File dir = new File(requireContext().getFilesDir(), "Tally/Setting/Language");
        if (dir.exists() || dir.mkdirs()) {
            File file = new File(dir, "language.txt");
            try {
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
                writer.append(lang.toLowerCase());
                writer.close();
            } catch (IOException e) {
                Toast.makeText(requireContext(), R.string.eoo, Toast.LENGTH_SHORT).show();
            }
            // This toast comes after the catch block, so it shows whether or not the write
            // succeeded.
            Toast.makeText(requireContext(), "Change", Toast.LENGTH_SHORT).show();

        }
        Locale locale = null;
        // English maps to a US locale, and the four Indian languages map to their code plus "IN".
        // For example, "mr" gives mr_IN.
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
        LocaleChanger.setLocale(locale);
        // The activity is recreated so its views reload resources in the locale just set.
        ActivityRecreationHelper.recreate(requireActivity(), false);
    }
}
