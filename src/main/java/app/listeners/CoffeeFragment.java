/*
 * Donation screen fragment: onViewCreated caches the views, and onStart then loads a banner ad,
 * wires the buy button and loads the badge animation. onStart depends on those fields, and the
 * fragment lifecycle always runs onViewCreated first. The nested WebViewClient switches between a
 * loading animation and the web view.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorlaria.tallydose.R;

public class CoffeeFragment extends androidx.fragment.app.Fragment {

    public Button buyButton;
    public ImageView icon;
    public ImageView proBadge;
    public WebView webView;
    public AdView adView;

    public CoffeeFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        buyButton.setOnClickListener(new DonateClickListener(this));
        Glide.with(requireContext()).load(R.raw.coffee_badge)
                .into(icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.coffee, container, false);
    }

    /**
     * Looks up each view once; the view fields stay null until this runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        icon = view.findViewById(R.id.ac);
        buyButton = view.findViewById(R.id.buy);
        webView = view.findViewById(R.id.web);
        proBadge = view.findViewById(R.id.pro);
        adView = view.findViewById(R.id.adView);
    }


    /**
     * Inner rather than static so it can reach the fragment's view fields and requireContext().
     */
    public class LoadingWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // While a page loads, the pro badge view shows the loading animation and the icon and
            // buy button are hidden; nothing here shows them again.
            proBadge.setVisibility(View.VISIBLE);
            Glide.with(requireContext()).load(R.raw.loading)
                    .into(proBadge);
            icon.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            proBadge.setVisibility(View.GONE);
            // The web view becomes visible only once loading has finished, as the animation is
            // hidden.
            webView.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }
    }
}
