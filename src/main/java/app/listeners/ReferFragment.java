/*
 * Shows the refer screen: it inflates the refer layout, looks up the invite button and the social
 * images once the view exists, and wires them in onStart.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlaria.tallydose.R;

public class ReferFragment extends androidx.fragment.app.Fragment {

    /**
     * These fields are null until onViewCreated runs, and onStart dereferences them.
     */
    public FloatingActionButton fab;
    public ImageView mainImage, facebookImage, twitterImage, instagramImage, youtubeImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        fab = view.findViewById(R.id.floatingActionButton);
        mainImage = view.findViewById(R.id.main_i);
        facebookImage = view.findViewById(R.id.fb);
        instagramImage = view.findViewById(R.id.insta);
        twitterImage = view.findViewById(R.id.twit);
        youtubeImage = view.findViewById(R.id.yt);
    }

    @Override
    public void onStart() {
        super.onStart();
        Handler handler = new Handler(Looper.getMainLooper());
        // GifLoader is posted instead of run inline, so it executes after onStart returns, on the
        // main thread.
        handler.post(new GifLoader(this));
        // Listeners are set on every start with new instances that replace the previous ones.
        // mainImage gets no click listener.
        fab.setOnClickListener(new InviteClickListener(this));
        facebookImage.setOnClickListener(new FacebookLinkListener(this));
        youtubeImage.setOnClickListener(new YoutubeClickListener(this));
        twitterImage.setOnClickListener(new TwitterLinkListener(this));
        instagramImage.setOnClickListener(new InstagramLinkListener(this));
    }
}
