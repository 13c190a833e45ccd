package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

/**
 * Builds a VIEW intent for a fixed video link and passes it to the fragment.
 */
public final class YoutubeLinkListener3 implements View.OnClickListener {
    public final PasswordDialogFragment fragment;
    @Override
    public final void onClick(View v) {
        d.n.b.m_2 fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.S0(new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/exampleVid1")));
    }

    public YoutubeLinkListener3(PasswordDialogFragment fragment) {
        this.fragment = fragment;
    }
}
