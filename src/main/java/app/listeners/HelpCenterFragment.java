/*
 * Shows the help screen: onCreateView inflates its layout, onViewCreated looks up four icons and
 * eight help labels, and onStart gives each one its own click listener built with this fragment.
 * The lookups must happen first, since onStart uses the stored views. Because onStart runs each
 * time the fragment becomes visible again, the listeners are replaced rather than added to.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaria.tallydose.R;

public class HelpCenterFragment extends androidx.fragment.app.Fragment {

	/**
	 * Each label gets a separate listener class in onStart, so changing what one label does means
	 * changing only its own listener.
	 */
	public TextView setupHelpLabel,
					 billHelpLabel,
					 printHelpLabel,
					 shareHelpLabel,
					 voiceHelpLabel,
					 printerHelpLabel,
					 recoveryHelpLabel,
					 invoiceHelpLabel;

	public ImageView instagramIcon,
					 facebookIcon,
					 twitterIcon,
					 youtubeIcon;

	public HelpCenterFragment(){}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		// Not attached here; the fragment manager adds the returned view to the container itself.
		return inflater.inflate(R.layout.help_center, container, false);
	}

	@Override
	public void onViewCreated(View view,
	                          Bundle savedInstanceState) {

		facebookIcon = view.findViewById(R.id.fb);
		youtubeIcon = view.findViewById(R.id.yt);
		instagramIcon = view.findViewById(R.id.insta);
		twitterIcon = view.findViewById(R.id.twit);

		printHelpLabel = view.findViewById(R.id.htpc);
		setupHelpLabel = view.findViewById(R.id.htcs);
		billHelpLabel = view.findViewById(R.id.htcb);
		printerHelpLabel = view.findViewById(R.id.htcpp);
		voiceHelpLabel = view.findViewById(R.id.htcv);
		recoveryHelpLabel = view.findViewById(R.id.htcr);
		invoiceHelpLabel = view.findViewById(R.id.htci);
		shareHelpLabel = view.findViewById(R.id.htsr);
	}

	/**
	 * Each listener receives this fragment, so it can reach the fragment's context when clicked.
	 */
	@Override
	public void onStart() {
		super.onStart();

		facebookIcon.setOnClickListener(new FacebookOpenListener(this));

		youtubeIcon.setOnClickListener(new OpenChannelClickListener(this));

		twitterIcon.setOnClickListener(new TwitterOpenListener(this));

		instagramIcon.setOnClickListener(new InstagramOpenListener(this));

		printHelpLabel.setOnClickListener(new OpenVideoClickListener2(this));

		setupHelpLabel.setOnClickListener(new VideoLinkClickListener2(this));

		billHelpLabel.setOnClickListener(new OpenVideoClickListener(this));

		printerHelpLabel.setOnClickListener(new VideoOpenClickListener(this));

		invoiceHelpLabel.setOnClickListener(new OpenVideoClick(this));

		recoveryHelpLabel.setOnClickListener(new YoutubeLinkClickListener(this));

		voiceHelpLabel.setOnClickListener(new YoutubeLinkListener2(this));

		shareHelpLabel.setOnClickListener(new TutorialVideoClickListener(this));
		
	}
}
