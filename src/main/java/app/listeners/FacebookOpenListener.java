/*
 * Opens a fixed Facebook page from the help center. It uses the Facebook app when that app is
 * installed and falls back to the web address otherwise.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

public final class FacebookOpenListener implements View.OnClickListener {
    public final HelpCenterFragment fragment;
    @Override
    public final void onClick(View v) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);

        try {
            // getApplicationInfo throws PackageManager.NameNotFoundException when the app is not
            // installed, and the catch below then opens the page on the web. An app that is
            // installed but disabled gets a toast instead.
            ApplicationInfo applicationInfo = fragment.requireContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled){

                // Newer Facebook app versions open pages through the web modal
                int currentInt = fragment.requireContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                String str;
                if (!(currentInt >= 3002850)) {
                    str = "fb://page/123456789012345";
                }
                else {
                    String str2;
                    StringBuilder stringBuilderA;
                    stringBuilderA = new StringBuilder().append("fb://facewebmodal/f?href=");
                    str2 = "https://www.facebook.com/123456789012345";
                    str = stringBuilderA.append(str2).toString();
                }

                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));



            }
            else {

                Toast.makeText(fragment.requireContext(), "Facebook App not Found", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
            // Any exception in the try ends here, including a failing startActivity above, and the
            // page is opened with the plain web address.
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/123456789012345")));
        }
    }

    public FacebookOpenListener(HelpCenterFragment fragment) {
        this.fragment = fragment;
    }
}
