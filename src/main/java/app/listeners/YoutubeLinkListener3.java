/*
 * Click handler that opens a fixed YouTube link with ACTION_VIEW from the stock creation fragment.
 * The system picks which app opens the link, such as YouTube or a browser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class YoutubeLinkListener3 implements View.OnClickListener {
    public final CreateStockFragment fragment;
    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/exampleVid1")));
    }

    public YoutubeLinkListener3(CreateStockFragment fragment) {
        this.fragment = fragment;
    }
}
