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

import com.google.android.gms.ads.AdView;
import com.lorlaria.tallydose.R;

/**
 * Views are looked up in z0 and used by x0 and LoadingWebViewClient, so z0 must run before either.
 */
public class CoffeeFragment extends d.n.b.m_2 {

    public Button buyButton;
    public ImageView icon;
    public ImageView proBadge;
    public WebView webView;
    public AdView adView;

    public CoffeeFragment() {
    }

    @Override
    public void x0() {
        T = true;

        // A fresh ad request is built and loaded each time x0 runs.
        e.g.b.b.a.e_2 adRequest = new e.g.b.b.a.e_2(new e.g.b.b.a.e_2.a());

        adView.a(adRequest);
        // Each call sets a new DonateClickListener, replacing any earlier one on the button.
        buyButton.setOnClickListener(new DonateClickListener(this));
        e.b.a.b_2.e(I0()).l(R.raw.coffee_badge)
                .v(icon);
    }

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.coffee, container, false);
    }

    @Override
    public void z0(View view, Bundle savedInstanceState) {

        icon = view.findViewById(R.id.ac);
        buyButton = view.findViewById(R.id.buy);
        webView = view.findViewById(R.id.web);
        proBadge = view.findViewById(R.id.pro);
        adView = view.findViewById(R.id.adView);
    }


    private class LoadingWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // While a page loads, proBadge shows the loading animation and the icon and buy button
            // are hidden; nothing here shows them again.
            proBadge.setVisibility(View.VISIBLE);
            e.b.a.b_2.e(I0()).l(R.raw.loading)
                    .v(proBadge);
            icon.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            proBadge.setVisibility(View.GONE);
            // webView becomes visible only once a page has finished loading.
            webView.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }
    }
}
