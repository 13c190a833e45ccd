/*
 * Opens a fixed Twitter profile from the language screen, trying the Twitter app first.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.ViewStringHelper;

/** Opens the Twitter profile in the Twitter app, else in the browser. */
public final class OpenTwitterClick implements View.OnClickListener {
    public final LanguageFragment fragment;

    public OpenTwitterClick(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // The intent comes from ViewStringHelper.buildPackageIntent, given the app-scheme URI
            // and the package name of the Twitter app.
            fragment.startActivity(ViewStringHelper.buildPackageIntent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1000000000000000000"), "com.twitter.android"));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException leads here; the profile then opens as a web page.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.twitter.com/example_account")));
        }
    }
}
