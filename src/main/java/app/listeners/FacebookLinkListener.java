package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class FacebookLinkListener implements View.OnClickListener {
  public final ReferFragment fragment;

  public FacebookLinkListener(ReferFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    final var _this = fragment;

       try {
          if (_this.requireContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled) {
            String url ;
            // Newer Facebook app versions open pages through the faceweb modal
            if (_this.requireContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
              url = new StringBuilder()
                  .append("fb://facewebmodal/f?href=")
                  .append("https://www.facebook.com/100000000000001")
                  .toString();
            } else {
              url = "fb://page/100000000000001";
            }
            _this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          } else {
            Toast.makeText(_this.requireContext(), "Facebook App not Found", Toast.LENGTH_SHORT).show();
          }
        } catch (Exception e) {
          // This startActivity is outside the try, so an exception here propagates to the caller.
          _this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/100000000000001")));
        }

  }
}
