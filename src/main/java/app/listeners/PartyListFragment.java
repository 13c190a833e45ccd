/*
 * Lists saved parties from the app's files directory, each with its image and final balance, and
 * lets the user filter them by name. On every resume the parties list is cleared and rebuilt by
 * loadParties, and the adapter is pointed back at it. Typing in the search view points the adapter
 * at a filtered list instead. The empty-state image and text appear when there is nothing to show.
 * Refresh, click and menu handlers are built with this fragment and work on its public fields.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PartyListFragment extends androidx.fragment.app.Fragment implements SearchView.OnQueryTextListener {

    public ImageView emptyImage;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView partyList;
    public AdView adView;

    public TextView emptyText;
    public FloatingActionButton addButton;
    public TextView rateText;

    /**
     * Holds every party read by the last loadParties call. Search filters from it, and onResume
     * hands it back to the adapter.
     */
    public final List<BitmapItem> parties = new ArrayList<>();
    public PartyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(com.lorlaria.tallydose.R.layout.listf, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        emptyImage = view.findViewById(com.lorlaria.tallydose.R.id.nr);
        swipeRefresh = view.findViewById(com.lorlaria.tallydose.R.id.sw);
        partyList = view.findViewById(com.lorlaria.tallydose.R.id.parli);
        adView = view.findViewById(com.lorlaria.tallydose.R.id.adView);

        TextView go_help_center = view.findViewById(com.lorlaria.tallydose.R.id.help);
        emptyText = view.findViewById(com.lorlaria.tallydose.R.id.cnc);
        addButton = view.findViewById(com.lorlaria.tallydose.R.id.card);
        rateText = view.findViewById(com.lorlaria.tallydose.R.id.rate);

        // An ad is requested here and again in every onResume.
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        partyList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built before any party is loaded; the first onResume, which follows this
        // method, fills the list.
        adapter = new PartyAdapter(parties, requireContext());
        partyList.setAdapter(adapter);

        // Enables the options menu of this fragment
        setHasOptionsMenu(true);

        swipeRefresh.setColorSchemeColors(Color.BLUE, Color.RED, Color.YELLOW);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        addButton.setOnClickListener(new BusinessCardOpenListener(this));
        rateText.setOnClickListener(new RatingDialogTask(this));
        go_help_center.setOnClickListener(new HelpVideoClickListener(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(com.lorlaria.tallydose.R.menu.seemenu, menu);
        MenuItem search = menu.findItem(com.lorlaria.tallydose.R.id.serch);
        SearchView searchView = (SearchView) search.getActionView();
        // The fragment itself receives query changes, so onQueryTextChange filters the list on
        // each edit of the search text.
        searchView.setOnQueryTextListener(this);

        MenuItem create = menu.findItem(com.lorlaria.tallydose.R.id.reg);
        create.setOnMenuItemClickListener(new OpenBusinessBookListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Clearing first keeps loadParties from appending duplicates of parties already in the
        // list.
        if(!parties.isEmpty()) { parties.clear(); }
        loadParties();
        // The reloaded parties replace any earlier search result on the list.
        adapter.items = parties;
        adapter.notifyDataSetChanged();
    }

    // Reads every saved party folder with its image and final balance
    public final void loadParties() {

        // Each subfolder under Tally/Party is one party, and the folder name becomes its label.
        File dir = new File(requireContext().getFilesDir(), "Tally/Party");

        if(dir.exists()) {
            if(dir.exists()) {
                // Any existing directory hides the empty-state views, even one that holds no party
                // folders.
                emptyImage.setVisibility(View.GONE);
                emptyText.setVisibility(View.GONE);
            } else {
                emptyImage.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(requireContext()).load(com.lorlaria.tallydose.R.raw.norecord).into(emptyImage);
                emptyText.setVisibility(View.VISIBLE);
            }
            try {
                // list() returns null when the directory cannot be read; that case shows the empty
                // state instead.
                String[] f_n = dir.list();
                if (f_n != null) {
                    // Natural string order is case-sensitive; for example "Zed" sorts before
                    // "abc".
                    Arrays.sort(f_n);
                    for(String name : f_n) {

                        File party = new File(requireContext().getFilesDir(), "Tally/Party/" + name);
                        File imagePath = new File(party, "Image.jpg");
                        // Every party folder needs an Image.jpg. A missing one throws
                        // FileNotFoundException, an IOException, which ends the loop and keeps
                        // only the parties read so far.
                        Bitmap image = BitmapFactory.decodeStream(new FileInputStream(imagePath));
                        BitmapItem item;

                        File balanceFile = new File(party, "Final_bal.txt");

                        // All lines of Final_bal.txt are joined without separators. For example, a
                        // file holding "500Dr" yields the balance text "500Dr".
                        if(balanceFile.exists()) {
                            BufferedReader bufferedReader = new BufferedReader(new FileReader(balanceFile));
                            StringBuilder stringBuilder = new StringBuilder();
                            String line;
                            while((line = bufferedReader.readLine()) != null) {
                                stringBuilder.append(line);
                            }

                            bufferedReader.close();
                            String balanceText = String.valueOf(stringBuilder);
                            item = new BitmapItem(name, image, balanceText);
                        } else {
                            item = new BitmapItem(name, image, null); //not exists balance Final_bal.txt
                        }

                        parties.add(item);
                        // The adapter is notified after each added party, not once at the end.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    emptyImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(requireContext()).load(com.lorlaria.tallydose.R.raw.norecord).into(emptyImage);
                    emptyText.setVisibility(View.VISIBLE);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            emptyImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(requireContext()).load(com.lorlaria.tallydose.R.raw.norecord).into(emptyImage);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the last search result and is rebuilt from parties on every query change.
     */
    public List<BitmapItem> filteredParties = new ArrayList<>();

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the search view; filtering already happens in
        // onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        filteredParties = new ArrayList<>();

        // Matching is a case-insensitive substring test on each label. For example, "book" matches
        // "Bookhouse" and "e-book shop".
        String query = newText.toLowerCase();

        for (final BitmapItem item : parties) {
            if (item.label.toLowerCase().contains(query)) {
                filteredParties.add(item);
            }
        }

        // An empty query matches every label, so clearing the search lists all parties again.
        if(filteredParties.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(requireContext()).load(com.lorlaria.tallydose.R.raw.norecord).into(emptyImage);
        } else {
            emptyImage.setVisibility(View.GONE);
        }

        emptyText.setVisibility(filteredParties.isEmpty() ? View.VISIBLE : View.GONE);

        // Until the next resume, the adapter's items are filteredParties rather than parties.
        adapter.items = filteredParties;
        adapter.notifyDataSetChanged();
        // Returning true marks the text change as handled by this listener.
        return true;
    }
}
