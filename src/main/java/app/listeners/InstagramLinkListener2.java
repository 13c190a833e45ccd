/*
 * On click, tries to open a fixed Instagram page in the com.instagram.android app, using an intent
 * built by ViewStringHelper.buildPackageIntent, and falls back to a plain ACTION_VIEW of the same
 * URL.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.ViewStringHelper;

public final class InstagramLinkListener2 implements View.OnClickListener {
  public final LanguageFragment fragment;

  public InstagramLinkListener2(LanguageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    final var _this = fragment;

        Intent launchIntent = ViewStringHelper.buildPackageIntent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/example_page?utm_medium=copy_link"), "com.instagram.android");
        try {
          // Only ActivityNotFoundException is caught; the fallback startActivity itself is not
          // guarded.
          _this.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
          // Instagram app missing: open the page in a browser instead
          _this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/example_page?utm_medium=copy_link")));
        }

  }
}
