/*
 * Shows one party's ledger screen. It reads the party name from the launching intent, loads
 * payment and invoice records from folders under the app's internal Tally/Party/<name> tree into
 * entries, and sums them with the opening balance into credit and debit totals. Toolbar items
 * switch the screen between the ledger, notes, photos, videos and audio files; the media comes
 * from the app's external files folder. Each loader fills a list that a RecyclerView adapter was
 * given just before, and loaders and their add methods share cursor fields such as invoiceDir.
 * filterDates narrows every loader to chosen days, and the share item exports the ledger as a PDF
 * or sends selected media through FileProvider URIs.
 */
package com.lorlaria.tallydose;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import androidx.appcompat.app.LocaleChangerAppCompatDelegate;
import com.franmontiel.localechanger.utils.ActivityRecreationHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.listeners.AudioAdapter;
import app.listeners.AudioItem;
import app.listeners.CloseActivityClickListener;
import app.listeners.DateFilterListener;
import app.listeners.EndDateClickListener;
import app.listeners.FileListCallback;
import app.listeners.FileListCallback2;
import app.listeners.FileListCallback3;
import app.listeners.FinalViewCancelListener;
import app.listeners.ImageAdapter;
import app.listeners.ImageEntry;
import app.listeners.ImageResult;
import app.listeners.LedgerEntry;
import app.listeners.NoteAdapter;
import app.listeners.NoteItem;
import app.listeners.PdfReport;
import app.listeners.PlayPauseListener;
import app.listeners.SdClickListener;
import app.listeners.SheetStateCallback;
import app.listeners.TransactionAdapter;
import app.listeners.VideoAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as its own menu listener, audio selection listener, date-set listener and receiver of three
 * file-list callbacks. Adapters and dialogs created here are handed this activity and report back
 * through the matching methods below.
 */
public class FinalView extends AppCompatActivity implements Toolbar.OnMenuItemClickListener, AudioAdapter.SelectionListener, FileListCallback2, FileListCallback, FileListCallback3, DatePickerDialog.OnDateSetListener {
    public ImageAdapter photoAdapter;
    public AudioAdapter audioAdapter;
    public VideoAdapter videoAdapter;
    public TransactionAdapter entryAdapter;
    public NoteAdapter noteAdapter;
    public CircleImageView partyAvatar;
    public TextView titleView;
    public TextView emptyDescriptionView;
    public TextView descriptionView;
    public TextView creditView;
    public TextView finalCreditView;
    public TextView openingCreditView;
    public TextView finalDebitView;
    public TextView openingDebitView;
    public TextView debitView;
    public LinearLayout optionsLayout;
    public LinearLayout headerLayout;
    public LinearLayout controlLayout;
    public LinearLayout balanceLayout;
    public CoordinatorLayout audioSheetLayout;
    public String partyName;
    /**
     * Cursor fields: each add method stores the item it just built here before appending it to its
     * list, so they hold the last item added.
     */
    public ImageEntry currentVideo;
    public RecyclerView recordList;
    public RecyclerView imageList;
    public RecyclerView audioList;
    public LedgerEntry currentEntry;
    public ImageResult currentPhoto;
    public NoteItem currentNote;
    public AudioItem currentAudio;
    public Toolbar toolbar;
    public ImageView emptyImage;
    /**
     * Set by the loaders to the record folder being read, and read by addInvoice, addPayment and
     * addNote. A loader must assign them before calling its add method, and the catch blocks
     * delete whatever folder they point at.
     */
    public File invoiceDir;
    public File paymentDir;
    public File noteDir;

    public EditText startDateInput;
    public EditText endDateInput;
    public Bitmap partyImage;
    public RecyclerView videoList;
    public RecyclerView noteList;
    public AlertDialog progressDialog;
    /**
     * Ledger rows from payments and invoices, filled once in onCreate and held by entryAdapter. No
     * view switch clears it, so returning to the ledger shows it again without reloading.
     */
    public final List<LedgerEntry> entries = new ArrayList<>();
    public final List<ImageResult> photos = new ArrayList<>();
    public final List<AudioItem> audioItems = new ArrayList<>();
    /**
     * The add methods sort record amounts into two sides. Receipts and invoices not typed as sell
     * go to saleAmounts; payments and sell-typed invoices go to purchaseAmounts. calculateBalance
     * sums them into totalSales and totalPurchases.
     */
    public final ArrayList<Float> saleAmounts = new ArrayList<>();
    public final ArrayList<Float> purchaseAmounts = new ArrayList<>();
    /**
     * Replaced wholesale by the selection callbacks at the end of the class. The share branch
     * turns them into URIs and then clears them.
     */
    public List<File> selectedImages = new ArrayList<>();
    /**
     * Scratch list reused by every media share. It is filled from the current selection, put into
     * the intent, and emptied once the chooser has started.
     */
    public final ArrayList<Uri> shareUris = new ArrayList<>();
    public List<File> selectedAudios = new ArrayList<>();
    public List<File> selectedVideos = new ArrayList<>();
    public final ArrayList<Date> startDates = new ArrayList<>();
    /**
     * When non-empty, every loader keeps only items whose day equals one of these Dates.
     * Date.equals compares exact instants, so the loaders parse a dd/MM/yyyy string to get
     * midnight of the item's day before comparing.
     */
    public final ArrayList<Date> filterDates = new ArrayList<>();
    public final List<NoteItem> notes = new ArrayList<>();
    public ImageButton playButton;
    public SeekBar seekBar;
    /**
     * Null before any playback and again after stopAudio releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * stopAudio removes any pending run of this from seekBar's message queue.
     */
    public Runnable progressRunnable;
    public TextView statusView;
    public TextView fileNameView;
    public String currentTitle;
    public Date startDate;
    public Date endDate;
    public String pendingText;
    public boolean isPlaying = false;
    /**
     * Set by calculateBalance from the party's files and passed on to the PDF report. balanceType
     * stays empty when Balance_type.txt can't be read.
     */
    public float openingBalance;
    public String balanceType = "";
    /**
     * calculateBalance sets exactly one of these, depending on which side the final balance falls;
     * the PDF share fills the other with the text "null".
     */
    public String creditBalanceText;
    public String debitBalanceText;
    /**
     * Built up by calculateBalance with +=. They start at zero and nothing here resets them, so
     * they match the loaded records after the single call in onCreate.
     */
    public float totalSales = 0;
    public float totalPurchases = 0;
    public static final int ZERO = 0;
    public final List<ImageEntry> videoItems = new ArrayList<>();
    /**
     * Created lazily by getDelegate so every call returns the same locale-aware wrapper.
     */
    public LocaleChangerAppCompatDelegate delegate;

    /**
     * Adds an AudioItem for each entry in the external Audios/<party> folder, dated by its
     * last-modified day and narrowed by filterDates when that is set. A missing folder or listing
     * hides the audio sheet and shows the no-record animation. An existing but empty folder just
     * hides emptyImage and adds nothing, leaving the caller's isEmpty check to show the empty
     * state.
     */
    public void loadAudioFiles() {
        File attbookDir = new File(getExternalFilesDir(null), "Audios/" + partyName);

        if (attbookDir.exists()) {
            File[] filesAndFolders = attbookDir.listFiles();

            if (filesAndFolders != null) {
                emptyImage.setVisibility(View.GONE);

                for (File audioFile : filesAndFolders) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                        // Formatting the modified time to dd/MM/yyyy drops the time of day.
                        // Parsing it back below gives midnight of that day, so a file saved at
                        // 14:30 equals a filter date built from the same day's string.
                        String date = dateFormat.format(new Date(audioFile.lastModified()));

                        if (filterDates.size() > 0) {
                            for (Date dates : filterDates) {
                                Date data = dateFormat.parse(date);

                                if (dates.equals(data)) {
                                    currentAudio = new AudioItem(date, audioFile.getName(), audioFile);
                                    audioItems.add(currentAudio);
                                    // Stops at the first matching filter date, so a file is added
                                    // once even if filterDates holds the same day twice.
                                    break;
                                }
                            }
                        } else {
                            currentAudio = new AudioItem(date, audioFile.getName(), audioFile);
                            audioItems.add(currentAudio);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                audioSheetLayout.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                Glide.with(FinalView.this)
                        .load(R.raw.norecord)
                        .into(emptyImage);
            }
        } else {
            audioSheetLayout.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            Glide.with(FinalView.this)
                    .load(R.raw.norecord)
                    .into(emptyImage);
        }
    }

    /**
     * Walks each folder under Invoice, reads its Date.txt, and hands matching folders to
     * addInvoice. invoiceDir is set per folder before the call because addInvoice reads its files
     * from that field, not from its arguments. The no-record branches test entries, which
     * loadPayments has already filled in onCreate, so the empty image appears only when payments
     * added nothing either.
     */
    public final void loadInvoices() {
        File attbookDir = new File(getFilesDir(), "Tally/Party/" + partyName + "/Invoice");

        if (attbookDir.exists()) {
            String[] filesAndFolders = attbookDir.list();

            if (filesAndFolders != null) {
                emptyImage.setVisibility(View.GONE);

                for (String invoiceFolderName : filesAndFolders) {
                    try {
                        invoiceDir = new File(getFilesDir(), "Tally/Party/" + partyName + "/Invoice/" + invoiceFolderName);

                        File dateFile = new File(invoiceDir, "Date.txt");

                        BufferedReader dateReader = new BufferedReader(new FileReader(dateFile));

                        StringBuilder dateText = new StringBuilder();

                        String dateLine;

                        // Lines are joined with no separator, so the date text is read as one
                        // string even if the file ends with a newline.
                        while ((dateLine = dateReader.readLine()) != null) {
                            dateText.append(dateLine);
                        }

                        dateReader.close();

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        // Parsing and formatting again normalises the stored text: a day without a
                        // leading zero gains one. SimpleDateFormat is lenient by default, so an
                        // out-of-range day rolls into the next month instead of failing.
                        Date date = dateFormat.parse(String.valueOf(dateText));

                        String formattedDate = dateFormat.format(date);

                        if (filterDates.size() > 0) {
                            for (Date dates : filterDates) {
                                Date data = dateFormat.parse(String.valueOf(dateText));

                                if (dates.equals(data)) {
                                    addInvoice(formattedDate, invoiceFolderName);
                                    break;
                                }
                            }
                        } else {
                            addInvoice(formattedDate, invoiceFolderName);
                        }
                    } catch (IOException | ParseException e) {
                        // An unreadable or unparsable Date.txt removes the record: each file in
                        // the folder is deleted, then the folder. The toast appears only when at
                        // least one file went and the folder delete succeeded, and a folder still
                        // holding anything can't be deleted.
                        e.printStackTrace();

                        boolean deleted = false;
                        String[] file = invoiceDir.list();

                        if (file != null) {
                            for (String subFiles : file) {
                                File delFile = new File(invoiceDir, subFiles);

                                if (delFile.delete()) {
                                    deleted = true;
                                }
                            }
                        }

                        if (deleted && invoiceDir.delete()) {
                            Toast.makeText(FinalView.this, R.string.eoo, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                // Shown only when the listing itself fails; an empty Invoice folder lists as an
                // empty array and reaches none of these branches.
                if (entries.size() < 1) {
                    recordList.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                    Glide.with(FinalView.this)
                            .load(R.raw.norecord)
                            .into(emptyImage);
                }
            }
        } else {
            if (entries.size() < 1) {
                recordList.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                Glide.with(FinalView.this)
                        .load(R.raw.norecord)
                        .into(emptyImage);
            }
        }
    }

    /**
     * Same walk as loadInvoices, over the Payment folders, setting paymentDir before addPayment
     * reads from it. Unlike loadInvoices it shows no empty state of its own; onCreate runs it
     * first and leaves that to loadInvoices.
     */
    public final void loadPayments() {
        File rootDir = new File(getFilesDir(), "Tally/Party/" + partyName + "/Payment/");

        if (rootDir.exists()) {
            String[] paymentDirs = rootDir.list();

            if (paymentDirs != null) {
                emptyImage.setVisibility(View.GONE);

                for (String paymentFolder : paymentDirs) {
                    try {
                        paymentDir = new File(getFilesDir(), "Tally/Party/" + partyName + "/Payment/" + paymentFolder);
                        File file = new File(paymentDir, "Date.txt");

                        BufferedReader dateReader = new BufferedReader(new FileReader(file));

                        StringBuilder dateText = new StringBuilder();

                        String dateLine;

                        while ((dateLine = dateReader.readLine()) != null) {
                            dateText.append(dateLine);
                        }

                        dateReader.close();

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        Date date = dateFormat.parse(String.valueOf(dateText));
                        String formattedDate = dateFormat.format(date);

                        if (filterDates.size() > 0) {
                            for (Date dates : filterDates) {

                                Date data = dateFormat.parse(String.valueOf(dateText));

                                if (dates.equals(data)) {
                                    addPayment(formattedDate, paymentFolder);
                                    break;
                                }
                            }
                        } else {
                            addPayment(formattedDate, paymentFolder);
                        }
                    } catch (IOException | ParseException e) {
                        e.printStackTrace();

                        boolean deleted = false;
                        String[] file1 = paymentDir.list();

                        if (file1 != null) {
                            for (String subFiles : file1) {
                                File delFile = new File(paymentDir, subFiles);

                                if (delFile.delete()) {
                                    deleted = true;
                                }
                            }
                        }

                        if (deleted && paymentDir.delete()) {
                            Toast.makeText(FinalView.this, R.string.eoo, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the picker on today's date. dateType becomes the fragment tag, which onDateSet reads
     * back through view.getTag() to tell the start field ("sd") from the end field.
     * dismissOnPause(false) keeps the dialog open across a pause.
     */
    public final void showDatePicker(String dateType) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(FinalView.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.setTitle("Select Date");
        dpd.setThemeDark(true);
        dpd.vibrate(true);
        dpd.dismissOnPause(false);
        dpd.show(getSupportFragmentManager(), dateType);
    }

    /**
     * Builds a fresh indeterminate dialog on each call and keeps only the newest in
     * progressDialog; onMenuItemClick cancels it when a branch reaches its end.
     */
    public final void showProgress() {
        AlertDialog.Builder pd = new AlertDialog.Builder(FinalView.this);
        pd.setTitle(R.string.sinp);
        ProgressBar progressBar = new ProgressBar(FinalView.this);
        pd.setView(progressBar);
        progressDialog = pd.create();
        progressDialog.show();
    }

    /**
     * Sets up views, reads the party name, then fills entries before calculating the balance.
     * calculateBalance must come after both loaders because it only sums the amount lists they
     * fill.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View vi = getWindow().getDecorView();

        // The light status bar flag exists from API 23 and darkens the status bar icons for a
        // light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vi.setSystemUiVisibility(vi.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.final_view);

        creditView = findViewById(R.id.cv);
        debitView = findViewById(R.id.dv);
        openingCreditView = findViewById(R.id.ocv);
        finalCreditView = findViewById(R.id.tcv);
        openingDebitView = findViewById(R.id.odv);
        emptyImage = findViewById(R.id.nrf);
        noteList = findViewById(R.id.noterecv);
        videoList = findViewById(R.id.res);
        finalDebitView = findViewById(R.id.tdv);
        optionsLayout = findViewById(R.id.obl);
        balanceLayout = findViewById(R.id.cbl);
        controlLayout = findViewById(R.id.ctl);
        headerLayout = findViewById(R.id.fhl);
        partyAvatar = findViewById(R.id.fiv);
        titleView = findViewById(R.id.ftv);
        descriptionView = findViewById(R.id.idesc);
        emptyDescriptionView = vi.findViewById(R.id.idesv);
        audioList = findViewById(R.id.aud);
        toolbar = findViewById(R.id.ft);
        imageList = findViewById(R.id.img);
        audioSheetLayout = findViewById(R.id.audl);
        recordList = findViewById(R.id.rec);
        toolbar.inflateMenu(R.menu.finalmenu);
        toolbar.setOnMenuItemClickListener(FinalView.this);
        playButton = findViewById(R.id.play);
        statusView = findViewById(R.id.status);
        seekBar = findViewById(R.id.pro);
        fileNameView = findViewById(R.id.fn);
        toolbar.setNavigationOnClickListener(new CloseActivityClickListener(this));
        Drawable overflowIcon = toolbar.getOverflowIcon();

        // requireNonNull makes a missing overflow icon fail at startup; otherwise the icon is
        // tinted black to show on the light toolbar.
        Objects.requireNonNull(overflowIcon).setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        playButton.setOnClickListener(new PlayPauseListener(this));

        Bundle extras = getIntent().getExtras();

        // A start without extras throws here. "Title" carries the party name from which every
        // folder path in this class is built.
        Objects.requireNonNull(extras);

        partyName = extras.getString("Title");

        titleView.setText(partyName);

        // A missing Image.jpg shows an error toast and leaves the avatar as the layout set it; the
        // rest of the screen still loads.
        try {
            File attbookDir = new File(getFilesDir(), "Tally/Party/" + partyName);
            File file = new File(attbookDir, "Image.jpg");

            partyImage = BitmapFactory.decodeStream(new FileInputStream(file));
            partyAvatar.setImageBitmap(partyImage);

        } catch (FileNotFoundException e) {
            Toast.makeText(FinalView.this, R.string.eoo, Toast.LENGTH_SHORT).show();
        }

        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(FinalView.this, LinearLayoutManager.VERTICAL, false);

        recordList.setLayoutManager(recyclerLayoutManager);
        // The adapter gets the entries list before the loaders append to it below.
        entryAdapter = new TransactionAdapter(entries, FinalView.this);
        recordList.setAdapter(entryAdapter);

        loadPayments();
        loadInvoices();

        calculateBalance();
    }

    @Override
    public void onDestroy() {
        ActivityRecreationHelper.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Handles each toolbar item. Five switch the screen to one content view, one shares, one dials
     * and one opens the date filter. A switch returns early when its view is already showing, so
     * nothing loads twice; otherwise it shows the progress dialog, loads, and hides the other
     * views. Every path returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.vn) {
            if (recordList.getVisibility() != View.GONE) {
                return false;
            }

            showProgress();

            // entries was filled in onCreate and is not reloaded here; this branch only restores
            // the ledger's views.
            if (entries.isEmpty()) {
                recordList.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                Glide.with(FinalView.this)
                        .load(R.raw.norecord)
                        .into(emptyImage);
            }

            recordList.setVisibility(View.VISIBLE);
            balanceLayout.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            audioSheetLayout.setVisibility(View.GONE);
            noteList.setVisibility(View.GONE);
            imageList.setVisibility(View.GONE);
            videoList.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            emptyDescriptionView.setVisibility(View.GONE);

            // Each switch clears the lists of the other three media views. Its own list was
            // cleared by whichever switch last hid it, so its loader appends to an empty list.
            if (photos != null) {
                photos.clear();
            }
            if (audioItems != null) {
                audioItems.clear();
            }
            if (notes != null) {
                notes.clear();
            }
            if (videoItems != null) {
                videoItems.clear();
            }
        } else if (item.getItemId() == R.id.cr) {
            if (noteList.getVisibility() != View.GONE) {
                return false;
            }

            showProgress();

            // Layout and adapter are rebuilt on each visit; loadNotes then appends to notes, the
            // list the new adapter was given.
            noteList.setLayoutManager(new GridLayoutManager(FinalView.this, 2));
            ViewGroup vi = (ViewGroup) getWindow().getDecorView().getRootView();
            noteAdapter = new NoteAdapter(notes, this, vi);
            noteList.setAdapter(noteAdapter);

            loadNotes();

            // Setting VISIBLE after loadNotes undoes the GONE that loadNotes sets for a missing
            // folder. The isEmpty check below decides between the list and the no-record image.
            noteList.setVisibility(View.VISIBLE);

            if (notes.isEmpty()) {
                noteList.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                Glide.with(FinalView.this)
                        .load(R.raw.norecord)
                        .into(emptyImage);
            }

            recordList.setVisibility(View.GONE);
            balanceLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
            imageList.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            videoList.setVisibility(View.GONE);
            audioSheetLayout.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            emptyDescriptionView.setVisibility(View.GONE);

            if (photos != null) {
                photos.clear();
            }
            if (audioItems != null) {
                audioItems.clear();
            }
            if (videoItems != null) {
                videoItems.clear();
            }
        } else if (item.getItemId() == R.id.pho) {
            if (imageList.getVisibility() != View.GONE) {
                return false;
            }

            showProgress();

            // imageList is shown before loading so loadImages can hide it again for a missing
            // folder; the isEmpty check below hides it too when the folder has no files.
            imageList.setVisibility(View.VISIBLE);
            imageList.setLayoutManager(new GridLayoutManager(FinalView.this, 2));
            ViewGroup vi = (ViewGroup) getWindow().getDecorView().getRootView();
            photoAdapter = new ImageAdapter(photos, FinalView.this, vi);
            imageList.setAdapter(photoAdapter);

            loadImages();

            descriptionView.setVisibility(View.VISIBLE);

            if (photos.isEmpty()) {
                imageList.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                Glide.with(FinalView.this)
                        .load(R.raw.norecord)
                        .into(emptyImage);
            }

            recordList.setVisibility(View.GONE);
            balanceLayout.setVisibility(View.GONE);
            noteList.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            audioSheetLayout.setVisibility(View.GONE);
            emptyDescriptionView.setVisibility(View.GONE);
            videoList.setVisibility(View.GONE);

            if (audioItems != null) {
                audioItems.clear();
            }
            if (notes != null) {
                notes.clear();
            }
            if (videoItems != null) {
                videoItems.clear();
            }
        } else if (item.getItemId() == R.id.pv) {
            if (videoList.getVisibility() != View.GONE) {
                return false;
            }

            showProgress();

            // emptyDescriptionView is shown only in the video view and hidden by every other
            // switch, while descriptionView belongs to the photo view.
            emptyDescriptionView.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.VISIBLE);
            LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(FinalView.this, LinearLayoutManager.VERTICAL, false);
            videoList.setLayoutManager(recyclerLayoutManager);
            videoAdapter = new VideoAdapter(videoItems, FinalView.this);
            videoList.setAdapter(videoAdapter);

            loadVideos();

            imageList.setVisibility(View.GONE);
            balanceLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
            noteList.setVisibility(View.GONE);
            recordList.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            audioSheetLayout.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);

            if (photos != null) {
                photos.clear();
            }
            if (audioItems != null) {
                audioItems.clear();
            }
            if (notes != null) {
                notes.clear();
            }
        } else if (item.getItemId() == R.id.pau) {
            if (audioSheetLayout.getVisibility() != View.GONE) {
                return false;
            }

            showProgress();

            audioSheetLayout.setVisibility(View.VISIBLE);

            LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(FinalView.this, LinearLayoutManager.VERTICAL, false);
            audioList.setLayoutManager(recyclerLayoutManager);
            audioAdapter = new AudioAdapter(audioItems, FinalView.this, FinalView.this);
            audioList.setAdapter(audioAdapter);

            // Each opening of the audio view attaches a new SheetStateCallback to the bottom sheet
            // behaviour of R.id.sheet.
            BottomSheetBehavior<ConstraintLayout> sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.sheet));
            SheetStateCallback sheetStateCallback = new SheetStateCallback(FinalView.this, sheetBehavior);

            sheetBehavior.addBottomSheetCallback(sheetStateCallback);

            loadAudioFiles();

            headerLayout.setVisibility(View.GONE);

            if (audioItems.isEmpty()) {
                audioSheetLayout.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                Glide.with(FinalView.this)
                        .load(R.raw.norecord)
                        .into(emptyImage);
            }

            recordList.setVisibility(View.GONE);
            imageList.setVisibility(View.GONE);
            balanceLayout.setVisibility(View.GONE);
            emptyDescriptionView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            noteList.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            videoList.setVisibility(View.GONE);

            if (photos != null) {
                photos.clear();
            }
            if (notes != null) {
                notes.clear();
            }
            if (videoItems != null) {
                videoItems.clear();
            }
        } else if (item.getItemId() == R.id.sha) {
            // The visible content view decides what is shared: the ledger as a PDF, or the
            // selected images, audio or video files. With none of them visible, nothing happens
            // and no progress dialog is shown.
            if (recordList.getVisibility() == View.VISIBLE) {
                showProgress();

                // The PDF needs the party's phone and address files. Any failure in reading,
                // writing or sharing is caught below and reported with a single toast.
                if (!entries.isEmpty()) {
                    File root = new File(getFilesDir(), "Tally/Party/" + partyName + "");

                    try {
                        File phone = new File(root, "Phone_No.txt");
                        BufferedReader phoneReader = new BufferedReader(new FileReader(phone));
                        StringBuilder phoneNumber = new StringBuilder();
                        String phoneLine;

                        while ((phoneLine = phoneReader.readLine()) != null) {
                            phoneNumber.append(phoneLine);
                        }

                        phoneReader.close();

                        File address = new File(root, "Address.txt");
                        BufferedReader addressReader = new BufferedReader(new FileReader(address));
                        StringBuilder add = new StringBuilder();
                        String adressLine;

                        while ((adressLine = addressReader.readLine()) != null) {
                            add.append(adressLine);
                        }

                        addressReader.close();

                        // Joins "Daily Tally" and a yyyyMMdd_HHmmss timestamp with no separator,
                        // so reports made in different seconds get different names.
                        String fileName = "Daily Tally" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                        File pdfFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "Daily Tally");

                        boolean isFolderCreated = pdfFolder.exists();

                        if (!pdfFolder.exists()) {
                            isFolderCreated = pdfFolder.mkdirs();
                        }

                        // The report goes to a "Daily Tally" folder at the external storage root.
                        // If the folder neither exists nor can be created, nothing is generated or
                        // shared and no toast is shown.
                        if (isFolderCreated) {
                            Uri shareUri;
                            File pdfFile = new File(pdfFolder, fileName + ".pdf");
                            PdfReport pdfReport = new PdfReport(FinalView.this, entries);

                            // calculateBalance sets exactly one balance text, so afterwards
                            // neither is null: a credit result gets debit "null", and a debit
                            // result gets credit "null".
                            if (creditBalanceText == null) {
                                creditBalanceText = "null";
                            } else if (debitBalanceText == null) {
                                debitBalanceText = "null";
                            }

                            pdfReport.generatePdf(pdfFile.getPath(), partyName, String.valueOf(phoneNumber), String.valueOf(add),
                                    balanceType, String.valueOf(openingBalance),
                                    String.valueOf(totalSales), String.valueOf(totalPurchases),
                                    creditBalanceText, debitBalanceText
                            );

                            // The authority is the package name plus ".provider" and has to match
                            // the app's declared FileProvider. The read grant lets the receiving
                            // app open the PDF.
                            shareUri = FileProvider.getUriForFile(FinalView.this,
                                    getApplicationContext().getPackageName() + ".provider", pdfFile);

                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setType("application/pdf");
                            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                            startActivity(Intent.createChooser(intent, "Share through"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(FinalView.this, R.string.ecys, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FinalView.this, R.string.nrf, Toast.LENGTH_SHORT).show();
                }
            } else if (imageList.getVisibility() == View.VISIBLE) {
                showProgress();

                // The selection comes from onFilesListed. Each file becomes a content URI through
                // the same provider, and the read grant covers every stream in the list.
                if (selectedImages.size() >= 1) {
                    for (File photos : selectedImages) {
                        Uri shareUri = FileProvider.getUriForFile(FinalView.this,
                                getApplicationContext().getPackageName() + ".provider", photos);
                        shareUris.add(shareUri);
                    }

                    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, shareUris);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share Image"));
                    // The URIs and the selection are emptied after the chooser starts, so a second
                    // share needs a fresh selection.
                    shareUris.clear();
                    selectedImages.clear();
                } else {
                    Toast.makeText(FinalView.this, R.string.lcts, Toast.LENGTH_LONG)
                            .show();
                }
            } else if (audioSheetLayout.getVisibility() == View.VISIBLE) {
                showProgress();

                // The selection comes from onFilesLoaded and is shared the same way as images,
                // under an audio MIME type.
                if (selectedAudios.size() >= 1) {
                    for (File audio : selectedAudios) {
                        Uri shareUri = FileProvider.getUriForFile(FinalView.this,
                                getApplicationContext().getPackageName() + ".provider", audio);
                        shareUris.add(shareUri);
                    }

                    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("audio/*");
                    intent.putExtra(Intent.EXTRA_STREAM, shareUris);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share Image"));
                    shareUris.clear();
                    selectedAudios.clear();
                } else {
                    Toast.makeText(FinalView.this, R.string.conda, Toast.LENGTH_LONG)
                            .show();
                }
            } else if (videoList.getVisibility() == View.VISIBLE) {
                showProgress();

                // The selection comes from onFilesReady and follows the same pattern with a video
                // MIME type.
                if (selectedVideos.size() >= 1) {
                    for (File videos : selectedVideos) {
                        Uri shareUri = FileProvider.getUriForFile(FinalView.this,
                                getApplicationContext().getPackageName() + ".provider", videos);
                        shareUris.add(shareUri);
                    }

                    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_STREAM, shareUris);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share Video"));
                    shareUris.clear();
                    selectedVideos.clear();
                } else {
                    Toast.makeText(FinalView.this, R.string.condv, Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                return false;
            }
        } else if (item.getItemId() == R.id.del) {
            // Opens the dialer with the party's number rather than placing a call, so no call
            // permission is needed. If Phone_No.txt can't be opened, number stays null and
            // String.valueOf turns it into the text "null" for the dialer.
            StringBuilder number = null;

            try {
                File attbookDir = new File(getFilesDir(), "Tally/Party/" + partyName);
                File file = new File(attbookDir, "Phone_No.txt");
                BufferedReader phoneReader = new BufferedReader(new FileReader(file));
                number = new StringBuilder();
                String numberLine;

                while ((numberLine = phoneReader.readLine()) != null) {
                    number.append(numberLine);
                }
                phoneReader.close();
            } catch (IOException e) {
                Toast.makeText(FinalView.this, R.string.eoo, Toast.LENGTH_SHORT).show();
            }

            String a = String.valueOf(number);
            Intent dialerIntent = new Intent(Intent.ACTION_DIAL);
            dialerIntent.setData(Uri.parse("tel:" + a));
            startActivity(dialerIntent);

            return false;
        } else if (item.getItemId() == R.id.filter) {
            // Builds the date-range dialog from date_filter. Find hands over to DateFilterListener
            // and Cancel to the shared FinalViewCancelListener instance.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.filter);

            ViewGroup vi = (ViewGroup) getWindow().getDecorView().getRootView();
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.date_filter, vi, false);
            alertDialog.setView(view);

            startDateInput = view.findViewById(R.id.sd);
            endDateInput = view.findViewById(R.id.ed);

            // Non-focusable fields take no keyboard input, so the first tap goes straight to their
            // click listeners.
            startDateInput.setFocusable(false);
            endDateInput.setFocusable(false);

            startDateInput.setOnClickListener(new SdClickListener(FinalView.this));
            endDateInput.setOnClickListener(new EndDateClickListener(FinalView.this));

            alertDialog.setNegativeButton(R.string.cancle, FinalViewCancelListener.instance);
            alertDialog.setPositiveButton(R.string.find, new DateFilterListener(FinalView.this));

            alertDialog.create().show();

            return false;
        } else {
            return false;
        }

        // Reached only by the five view switches and by share branches that found a visible view,
        // which are the paths that called showProgress.
        progressDialog.cancel();

        return false;
    }

    /**
     * Writes the picked day into the start or end field chosen by the dialog's tag, and keeps the
     * parsed Date in startDate or endDate. The month arrives zero-based, hence the +1: day 5 with
     * monthOfYear 2 builds "5/3/<year>", which formats back as "05/03/<year>".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear += 1;

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        if (view.getTag() != null) {
            if (view.getTag().equals("sd")) {
                String date = dayOfMonth + "/" + monthOfYear + "/" + year;

                try {
                    startDate = dateFormat.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(FinalView.this, "Unknown Error Occurred.", Toast.LENGTH_SHORT).show();
                }

                // If parsing fails, startDate keeps its earlier value, so this check stops only
                // when no start date was ever set.
                if (startDate == null) {
                    return;
                }

                String formattedDate = dateFormat.format(startDate);

                startDateInput.setText(formattedDate);
            } else {
                String date = dayOfMonth + "/" + monthOfYear + "/" + year;

                try {
                    endDate = dateFormat.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(FinalView.this, "Unknown Error Occurred.", Toast.LENGTH_SHORT).show();
                }

                if (endDate == null) {
                    return;
                }

                String formattedDate = dateFormat.format(endDate);

                endDateInput.setText(formattedDate);
            }
        } else {
            // A dialog without a tag can't be matched to a field, so only an error toast is shown.
            Toast.makeText(FinalView.this, R.string.eoo, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps the default delegate once in LocaleChangerAppCompatDelegate and returns that instance
     * on every later call; AppCompatActivity asks for its delegate from many lifecycle methods.
     */
    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new LocaleChangerAppCompatDelegate(super.getDelegate());
        }

        return delegate;
    }

    /**
     * Adds a photo for each entry in the external Images/<party> folder, dated and filtered as in
     * loadAudioFiles. A missing folder or listing hides imageList and shows the no-record image.
     */
    public final void loadImages() {
        File attbookDir = new File(getExternalFilesDir(null), "Images/" + partyName);

        if (attbookDir.exists()) {
            File[] filesAndFolders = attbookDir.listFiles();

            if (filesAndFolders != null) {
                emptyImage.setVisibility(View.GONE);

                for (File imageFile : filesAndFolders) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                        String date = dateFormat.format(new Date(imageFile.lastModified()));

                        if (filterDates.size() > 0) {
                            for (Date dates : filterDates) {
                                Date data = dateFormat.parse(date);

                                if (dates.equals(data)) {
                                    addPhoto(date, imageFile);
                                    break;
                                }
                            }
                        } else {
                            addPhoto(date, imageFile);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                imageList.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                Glide.with(FinalView.this)
                        .load(R.raw.norecord)
                        .into(emptyImage);
            }
        } else {
            imageList.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            Glide.with(FinalView.this)
                    .load(R.raw.norecord)
                    .into(emptyImage);
        }
    }

    /**
     * Reads Bill_num.txt, Type.txt and Bill_Amount.txt from invoiceDir, so loadInvoices must point
     * invoiceDir at the record first; invoiceId only labels the entry. A type equal to one of the
     * listed sell labels adds the amount to purchaseAmounts and shows the sell string; any other
     * text goes to saleAmounts as a purchase.
     */
    public final void addInvoice(String formattedDate, String invoiceId) {
        try {
            File billNumberFile = new File(invoiceDir, "Bill_num.txt");

            BufferedReader billNumReader = new BufferedReader(new FileReader(billNumberFile));

            StringBuilder billNumber = new StringBuilder();

            String billNumberLine;

            while ((billNumberLine = billNumReader.readLine()) != null) {
                billNumber.append(billNumberLine);
            }
            billNumReader.close();

            File typeFile = new File(invoiceDir, "Type.txt");

            BufferedReader typeReader = new BufferedReader(new FileReader(typeFile));

            StringBuilder type = new StringBuilder();

            String typeLine;

            while ((typeLine = typeReader.readLine()) != null) {
                type.append(typeLine);
            }
            typeReader.close();

            File amountFile = new File(invoiceDir, "Bill_Amount.txt");

            BufferedReader amountReader = new BufferedReader(new FileReader(amountFile));

            StringBuilder amount = new StringBuilder();

            String amountLine;

            while ((amountLine = amountReader.readLine()) != null) {
                amount.append(amountLine);
            }
            amountReader.close();

            String typeText;

            // Matching is exact, so extra spaces or a different spelling fall to the purchase
            // side.
            if (type.toString().equals("Sell") | type.toString().equals("बेचना") | type.toString().equals("વેચાણ કરવું") | type.toString().equals("विक्री") | type.toString().equals("ਵੇਚੋ")) {
                purchaseAmounts.add(Float.parseFloat(amount.toString()));
                typeText = getString(R.string.sell);
            } else {
                saleAmounts.add(Float.parseFloat(amount.toString()));
                typeText = getString(R.string.purc);
            }

            // The amount is shown with Locale.US grouping and two decimals, so 1250.5 reads
            // "1,250.50" whatever the device locale.
            currentEntry = new LedgerEntry(String.valueOf(formattedDate), typeText, String.format(Locale.US, "%,.2f", Double.parseDouble(amount.toString())), String.valueOf(billNumber), partyName, invoiceId);
            entries.add(currentEntry);
        } catch (IOException e) {
            e.printStackTrace();

            boolean deleted = false;
            String[] file = invoiceDir.list();

            if (file != null) {
                for (String subFiles : file) {
                    File delFile = new File(invoiceDir, subFiles);

                    if (delFile.delete()) {
                        deleted = true;
                    }
                }
            }

            if (deleted && invoiceDir.delete()) {
                Toast.makeText(FinalView.this, R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Decodes the full image into memory for the grid. decodeStream returns null for data it can't
     * decode, and that still adds an entry; only a failure to open the file skips it, with a
     * toast.
     */
    public final void addPhoto(String dateText, File imageFile) {
        try {
            Bitmap imageBitmap = BitmapFactory.decodeStream(new FileInputStream(imageFile));

            currentPhoto = new ImageResult(imageBitmap, dateText, imageFile);

            photos.add(currentPhoto);
        } catch (IOException ignored) {
            Toast.makeText(FinalView.this, R.string.eo, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the opening balance and its type, adds the opening amount to one side, sums both
     * amount lists, and shows the totals and the difference on the larger side. Example:
     * saleAmounts 1000 and 250, opening "500" typed "Cr", purchaseAmounts 900 give totalSales 1750
     * and totalPurchases 900. finalCreditView then shows "850.00", creditBalanceText is "850.00",
     * and Final_bal.txt gets "850.00Cr.".
     */
    public final void calculateBalance() {
        File attbookDir = new File(getFilesDir(), "Tally/Party/" + partyName + "");

        // This local shadows the field and stays 0 when either file can't be read or parsed, which
        // keeps the opening amount out of both totals below.
        float openingBalance = 0;

        try {
            File balanceType = new File(attbookDir, "Balance_type.txt");

            BufferedReader balanceTypeReader = new BufferedReader(new FileReader(balanceType));
            StringBuilder typeLine = new StringBuilder();

            String balanceTypeLine;

            while ((balanceTypeLine = balanceTypeReader.readLine()) != null) {
                typeLine.append(balanceTypeLine);
            }

            balanceTypeReader.close();

            this.balanceType = typeLine.toString();

            File balanceAmount = new File(attbookDir, "Opening_bal.txt");

            BufferedReader openingBalReader = new BufferedReader(new FileReader(balanceAmount));

            StringBuilder balanceText = new StringBuilder();

            String amountLine;

            while ((amountLine = openingBalReader.readLine()) != null) {
                balanceText.append(amountLine);
            }

            openingBalReader.close();

            // Grouping commas are stripped before parsing, so "1,500.00" gives 1500.0; the opening
            // view below still shows the raw file text, commas included.
            openingBalance = Float.parseFloat(String.valueOf(balanceText).replace(",", ""));
            this.openingBalance = openingBalance;

            // Only the exact debit labels listed go to the debit view; every other type text, an
            // empty one included, shows under credit.
            if (this.balanceType.equals("Dr") | this.balanceType.equals("ઉધાર") | this.balanceType.equals("दिया") | this.balanceType.equals("डेबिट") | this.balanceType.equals("ਡੈਬਿਟ")) {
                openingDebitView.setText(balanceText);
            } else {
                openingCreditView.setText(balanceText);
            }
        } catch (IOException | NumberFormatException e) {
            Toast.makeText(FinalView.this, R.string.eoo, Toast.LENGTH_SHORT).show();
        }

        if (!saleAmounts.isEmpty()) {
            for (int i = 0; i < saleAmounts.size(); i++) {
                totalSales += saleAmounts.get(i);
            }
        }

        // | binds tighter than &&, so this reads as "the type is one of these credit labels and
        // the opening amount is non-zero". A type in neither this list nor the debit list is shown
        // under credit above but added to neither total.
        if (balanceType.equals("Cr") | balanceType.equals("मिला") | balanceType.equals("જમા") | balanceType.equals("\u0a15\u0a4d\u0a30\u0a48\u0a21\u0a3f\u0a1f") | balanceType.equals("\u092a\u0924") && openingBalance != 0) {
            totalSales += openingBalance;
        }

        if (!purchaseAmounts.isEmpty()) {
            for (int i = 0; i < purchaseAmounts.size(); i++) {
                totalPurchases += purchaseAmounts.get(i);
            }
        }

        // Same precedence as the credit check: a non-zero opening amount with a debit label adds
        // to the purchase side.
        if (balanceType.equals("Dr") | balanceType.equals("ઉધાર") | balanceType.equals("दिया") | balanceType.equals("डेबिट") | balanceType.equals("ਡੈਬਿਟ") && openingBalance != 0) {
            totalPurchases += openingBalance;
        }

        // Totals use the same Locale.US two-decimal grouping as the ledger rows, so the column
        // sums read alike.
        String totalCreditText = String.format(Locale.US, "%,.2f", totalSales);
        creditView.setText(totalCreditText);

        String totalDebitText = String.format(Locale.US, "%,.2f", totalPurchases);
        debitView.setText(totalDebitText);

        TextView t1;
        String finalBalanceText;

        // With equal sides this writes "0.00" to the debit view, and the else branch below also
        // writes "0.00" to the credit view, so both final views read zero.
        if (totalSales == totalPurchases) {
            finalBalanceText = "0.00";
            creditBalanceText = "0.00";
            finalDebitView.setText(finalBalanceText);
        }

        // The difference goes to the larger side, so the shown final balance is never negative:
        // purchases 900 and sales 400 put "500.00" in finalDebitView and debitBalanceText.
        if (totalSales < totalPurchases) {
            finalBalanceText = String.format(Locale.US, "%,.2f", totalPurchases - totalSales);
            debitBalanceText = finalBalanceText;
            t1 = finalDebitView;
        } else {
            finalBalanceText = String.format(Locale.US, "%,.2f", totalSales - totalPurchases);
            creditBalanceText = finalBalanceText;
            t1 = finalCreditView;
        }

        t1.setText(finalBalanceText);

        // A date-filtered view shows a partial balance; only the full ledger is stored.
        if (filterDates.isEmpty()) try {
            File balanceFile = new File(attbookDir, "Final_bal.txt");

            // FileWriter truncates, so the file holds only the latest balance text.
            BufferedWriter balanceWriter = new BufferedWriter(new FileWriter(balanceFile));

            // Credit is checked first; the debit text with a "Dr." suffix is written only when
            // finalCreditView is empty.
            if (!finalCreditView.getText().toString().isEmpty()) {
                balanceWriter
                        .append(String.valueOf(finalCreditView.getText()))
                        .append("Cr.");
            } else {
                balanceWriter
                        .append(String.valueOf(finalDebitView.getText()))
                        .append("Dr.");
            }

            balanceWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the Note folders like loadInvoices, setting noteDir before addNote reads Note.txt from
     * it. The Date.txt text reaches the note unchanged and is parsed only to compare with
     * filterDates. A bad folder is reported with a toast and skipped, never deleted.
     */
    public final void loadNotes() {
        File rootDir = new File(getFilesDir(), "Tally/Party/" + partyName + "/Note/");

        if (rootDir.exists()) {
            String[] noteDirs = rootDir.list();

            if (noteDirs != null) {
                emptyImage.setVisibility(View.GONE);

                for (String noteFile : noteDirs) {
                    try {
                        noteDir = new File(getFilesDir(), "Tally/Party/" + partyName + "/Note/" + noteFile);
                        File file2 = new File(noteDir, "Date.txt");
                        BufferedReader dateReader = new BufferedReader(new FileReader(file2));

                        StringBuilder dateText = new StringBuilder();

                        String textLine;

                        while ((textLine = dateReader.readLine()) != null) {
                            dateText.append(textLine);
                        }
                        dateReader.close();

                        // Without a filter no parse happens, so a malformed date still lists the
                        // note.
                        if (filterDates.size() > 0) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                            for (Date dates : filterDates) {
                                Date data = dateFormat.parse(String.valueOf(dateText));

                                if (dates.equals(data)) {
                                    addNote(String.valueOf(dateText), noteFile);
                                    break;
                                }
                            }
                        } else {
                            addNote(String.valueOf(dateText), noteFile);
                        }
                    } catch (IOException | ParseException e) {
                        Toast.makeText(FinalView.this, R.string.eoo, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                emptyImage
                        .setVisibility(View.VISIBLE);
                Glide.with(FinalView.this)
                        .load(R.raw.norecord)
                        .into(emptyImage);

                noteList.setVisibility(View.GONE);
            }
        } else {
            emptyImage.setVisibility(View.VISIBLE);
            Glide.with(FinalView.this)
                    .load(R.raw.norecord)
                    .into(emptyImage);

            noteList.setVisibility(View.GONE);
        }
    }

    /**
     * Reads Note.txt from noteDir, joining lines with no separator, so line breaks in the stored
     * note do not appear in the item text. A read failure just skips the note.
     */
    public final void addNote(String dateText, String noteFolder) {
        try {
            File noteFile = new File(noteDir, "Note.txt");
            BufferedReader mainReader = new BufferedReader(new FileReader(noteFile));
            StringBuilder note = new StringBuilder();
            String text;

            while ((text = mainReader.readLine()) != null) {
                note.append(text);
            }

            mainReader.close();

            currentNote = new NoteItem(dateText, String.valueOf(note), noteFolder, partyName);

            notes.add(currentNote);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads Bill_Mode.txt, Bill_num.txt and Bill_Value.txt from paymentDir, so loadPayments must
     * set it first; bId only labels the entry. A mode equal to one of the listed receive labels
     * counts toward saleAmounts and shows the receive string. Any other mode is a payment on the
     * purchase side.
     */
    public final void addPayment(String date, String bId) {
        try {
            File billType = new File(paymentDir, "Bill_Mode.txt");

            BufferedReader typeRead = new BufferedReader(new FileReader(billType));

            StringBuilder mode = new StringBuilder();

            String modeLine;

            while ((modeLine = typeRead.readLine()) != null) {
                mode.append(modeLine);
            }

            typeRead.close();

            File billNumFile = new File(paymentDir, "Bill_num.txt");

            BufferedReader numRead = new BufferedReader(new FileReader(billNumFile));

            StringBuilder billNum = new StringBuilder();

            String billNumLine;

            while ((billNumLine = numRead.readLine()) != null) {
                billNum.append(billNumLine);
            }

            numRead.close();

            File amountFile = new File(paymentDir, "Bill_Value.txt");

            BufferedReader valueRead = new BufferedReader(new FileReader(amountFile));

            StringBuilder value = new StringBuilder();

            String valueLine;

            while ((valueLine = valueRead.readLine()) != null) {
                value.append(valueLine);
            }

            valueRead.close();

            // Commas are removed before both parses: "1,250.50" becomes 1250.5 and is shown again
            // as "1,250.50".
            String formattedValue = value.toString().replaceAll(",", "");

            String paymentText;

            if (mode.toString().equals("Receive") | mode.toString().equals("प्राप्त") | mode.toString().equals("મેળવવું") | mode.toString().equals("ਪ੍ਰਾਪਤ ਕਰੋ")) {
                saleAmounts.add(Float.parseFloat(formattedValue));
                paymentText = getString(R.string.recive);
            } else {
                purchaseAmounts.add(Float.parseFloat(formattedValue));
                paymentText = getString(R.string.paym);
            }

            currentEntry = new LedgerEntry(String.valueOf(date), paymentText, String.format(Locale.US, "%,.2f", Double.parseDouble(formattedValue)), String.valueOf(billNum), partyName, bId);
            entries.add(currentEntry);
        } catch (IOException e) {
            boolean deleted = false;
            String[] file = paymentDir.list();

            if (file != null) {
                for (String subFiles : file) {
                    File delFile = new File(paymentDir, subFiles);

                    if (delFile.delete()) {
                        deleted = true;
                    }
                }
            }

            if (deleted && paymentDir.delete()) {
                Toast.makeText(FinalView.this, R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * start() needs a prepared player, so mediaPlayer must be set up before this is called. This
     * only starts it, sets isPlaying and swaps the button to the pause icon.
     */
    public void playAudio() {
        isPlaying = true;

        mediaPlayer.start();

        playButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                        getResources(),
                        R.drawable.pause,
                        getTheme()));
    }

    /**
     * Resets the button and status text whether or not a player exists, so onStop can call it at
     * any time. A live player is stopped, released and dropped.
     */
    public final void stopAudio() {
        playButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                        getResources(),
                        R.drawable.play,
                        getTheme()));

        isPlaying = false;
        // The seek bar stops following a player that is about to go.
        seekBar.removeCallbacks(progressRunnable);

        // Nulling after release matters: a released MediaPlayer can't be used again, and the null
        // check makes a second call skip this block.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        statusView.setText(R.string.np);
    }

    /**
     * Same walk as loadImages over external Videos/<party>, adding one entry per file. A parse
     * failure shows a toast for that file and moves on.
     */
    public final void loadVideos() {
        File attbookDir = new File(getExternalFilesDir(null), "Videos/" + partyName);

        if (attbookDir.exists()) {
            File[] filesAndFolders = attbookDir.listFiles();

            if (filesAndFolders != null) {
                emptyImage.setVisibility(View.GONE);

                for (File videoFile : filesAndFolders) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                        String date = dateFormat.format(new Date(videoFile.lastModified()));

                        if (filterDates.size() > 0) {
                            for (Date dates : filterDates) {
                                Date data = dateFormat.parse(date);

                                if (dates.equals(data)) {
                                    addVideo(date, videoFile);
                                    break;
                                }
                            }
                        } else {
                            addVideo(date, videoFile);
                        }
                    } catch (ParseException e) {
                        Toast.makeText(FinalView.this, R.string.eoo, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                videoList.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                Glide.with(FinalView.this)
                        .load(R.raw.norecord)
                        .into(emptyImage);
            }
        } else {
            videoList.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            Glide.with(FinalView.this)
                    .load(R.raw.norecord)
                    .into(emptyImage);
        }
    }

    /**
     * Builds a full-screen-kind thumbnail from the file path for the list. This decodes video
     * frames on the calling thread, which here is the menu handler on the main thread.
     * String.valueOf(uri) passes the file path on as text.
     */
    public final void addVideo(String dt, File file) {
        Uri uri = Uri.parse(String.valueOf(file));
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

        currentVideo = new ImageEntry(dt, thumb, String.valueOf(uri), file);

        videoItems.add(currentVideo);
    }

    /**
     * Keeps the latest image selection reported through this callback; the share branch reads and
     * clears it.
     */
    @Override
    public void onFilesListed(List<File> files) {
        selectedImages = files;
    }

    /**
     * Keeps the latest audio selection, which the audio share branch reads and clears.
     */
    @Override
    public void onFilesLoaded(List<File> files) {
        selectedAudios = files;
    }

    /**
     * Closes straight away; the slide animation applies to this close because it is set right
     * after finish().
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Passes resume to the locale library's ActivityRecreationHelper after the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
        ActivityRecreationHelper.onResume(this);
    }

    /**
     * Releasing the player when the screen leaves view stops audio in the background, so playback
     * starts anew on return.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopAudio();
    }

    /**
     * Keeps the latest video selection, which the video share branch reads and clears.
     */
    @Override
    public void onFilesReady(List<File> files) {
        selectedVideos = files;
    }

}
