/*
 * On click, loads a web page into the host CoffeeFragment's WebView. It enables DOM storage,
 * JavaScript, wide viewport and overview mode, and installs the fragment's LoadingWebViewClient to
 * handle page loading.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebSettings;

public final class DonateClickListener implements View.OnClickListener {
    public final CoffeeFragment host;

    @Override
    public final void onClick(View view) {
        CoffeeFragment coffeeFragment = this.host;
        WebSettings settings = coffeeFragment.webView.getSettings();
        coffeeFragment.webView.loadUrl("https://www.buymeacoffee.com/examplestudio");
        // Every click applies these settings again and installs a new LoadingWebViewClient.
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        // LoadingWebViewClient is an inner class, so each new instance is bound to this particular
        // fragment.
        coffeeFragment.webView.setWebViewClient(coffeeFragment.new LoadingWebViewClient());
    }

    public DonateClickListener(CoffeeFragment coffeeFragment) {
        this.host = coffeeFragment;
    }
}
