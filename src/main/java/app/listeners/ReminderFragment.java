/*
 * Fragment listing stored reminders. onViewCreated wires the RecyclerView to a ReminderAdapter
 * over the reminders list, clears that list and calls loadReminders, which turns each subfolder of
 * Tally/Alarm in app files into a ContactRecord. onStart then loads a banner ad, loads
 * R.raw.notification into the add button through Glide and binds the button to
 * NameInputClickListener.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import com.google.android.gms.ads.AdRequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.lorlaria.tallydose.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReminderFragment extends Fragment {
    public RecyclerView list;

    public TextView noReminderText;
    public AdView adView;
    public ImageView addButton;
    /**
     * Backing list handed to the adapter; loadReminders appends to it and notifies the adapter
     * after each add.
     */
    public final List<ContactRecord> reminders = new ArrayList<>();

    /**
     * Created in onViewCreated; loadReminders must run after that, as it calls
     * notifyDataSetChanged on it.
     */
    public ReminderAdapter adapter;

    public static final int DEFAULT_FLAG = 0;

    /**
     * With no Tally/Alarm folder only the empty text is shown; when it exists the text is hidden
     * even if no reminder loads.
     */
    public void loadReminders() {
        File dir = new File(requireContext().getFilesDir(), "Tally/Alarm");
        if (!dir.exists()) {
            noReminderText.setVisibility(View.VISIBLE);
        } else {
            if (dir.exists()) {
                noReminderText.setVisibility(View.GONE);
                // Each reminder is a folder holding Date, Time, Message and Active text files
                for (String sub : dir.list()) {
                    // An IOException, such as a missing Active.txt, skips only that folder; the
                    // other folders still load.
                    try {
                        File dateFile = new File(new File(requireContext().getFilesDir(), "Tally/Alarm/" + sub), "Date.txt");
                        BufferedReader bufferedReader = new BufferedReader(new FileReader(dateFile));
                        StringBuilder stringBuilder1 = new StringBuilder();
                        String line1 = "";
                        // Lines are joined with no separator, so a multi-line file becomes one
                        // string.
                        while ((line1 = bufferedReader.readLine()) != null) {
                            stringBuilder1.append(line1);
                        }
                        bufferedReader.close();
                        File timeFile = new File(new File(requireContext().getFilesDir(), "Tally/Alarm/" + sub), "Time.txt");
                        bufferedReader = new BufferedReader(new FileReader(timeFile));
                        StringBuilder stringBuilder2 = new StringBuilder();
                        String line2 = "";
                        while ((line2 = bufferedReader.readLine()) != null) {
                            stringBuilder2.append(line2);
                        }
                        bufferedReader.close();
                        File messageFile = new File(new File(requireContext().getFilesDir(), "Tally/Alarm/" + sub), "Message.txt");
                        bufferedReader = new BufferedReader(new FileReader(messageFile));
                        StringBuilder stringBuilder5 = new StringBuilder();
                        String line5 = "";
                        while ((line5 = bufferedReader.readLine()) != null) {
                            stringBuilder5.append(line5);
                        }
                        bufferedReader.close();

                        File activeStatus = new File(new File(requireContext().getFilesDir(), "Tally/Alarm/" + sub), "Active.txt");
                        bufferedReader = new BufferedReader(new FileReader(activeStatus));
                        StringBuilder stringBuilder6 = new StringBuilder();
                        String line6 = "";
                        while ((line6 = bufferedReader.readLine()) != null) {
                            stringBuilder6.append(line6);
                        }
                        bufferedReader.close();
                        // Argument order is name, date, message, time, active; the folder name is
                        // the record's name, which DeleteAlarmListener uses to find the folder
                        // again.
                        reminders.add(new ContactRecord(sub, String.valueOf(stringBuilder1), stringBuilder5.toString(), String.valueOf(stringBuilder2), String.valueOf(stringBuilder6)));
                        // Notifies once per loaded reminder rather than once at the end.
                        adapter.notifyDataSetChanged();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the ad reloads and the add button's click listener is replaced
        // each time.
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Glide.with(requireContext()).load(R.raw.notification).into(addButton);
        addButton.setOnClickListener(new NameInputClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.remind, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.list);
        TextView text = view.findViewById(R.id.reminderText);
        addButton = view.findViewById(R.id.fab);
        TextView help = view.findViewById(R.id.help);
        adView = view.findViewById(R.id.adView);
        noReminderText = view.findViewById(R.id.no_reminder_text);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        adapter = new ReminderAdapter(reminders);
        list.setAdapter(adapter);
        // The help view opens through VideoOpenClickListener3.
        help.setOnClickListener(new VideoOpenClickListener3(this));
        // Clearing first keeps the list from doubling when the view is created again while the
        // fragment, and its final list, survive.
        reminders.clear();
        loadReminders();
    }


}
