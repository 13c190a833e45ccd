/*
 * Runs the main screen, a toolbar with a navigation drawer over a tabbed ViewPager2, plus a frame
 * (frame1) where drawer screens appear through showFragment while the tabs and pager are hidden.
 * On creation it starts one background task for each media folder that is missing, asks once to
 * create an invoice profile, and checks for updates. On resume it attaches the header and drawer
 * listeners and loads an interstitial ad that Back may show. On start it reloads the drawer
 * header's photo and name from internal files. Locale switching goes through getDelegate and
 * ActivityRecreationHelper.
 */
package com.lorlaria.tallydose;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.LocaleChangerAppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.hdodenhof.circleimageview.CircleImageView;

import com.franmontiel.localechanger.utils.ActivityRecreationHelper;
import com.github.javiersantos.appupdater.AppUpdater;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.VideoExporter;
import app.listeners.TabSetupRunnable;
import app.listeners.ImageMigrationTask;
import app.listeners.ShowFragmentTask;
import app.listeners.StartImageResultCallback;
import app.listeners.PhotoPickerClickListener;
import app.listeners.StartAdCallback;
import app.listeners.MainPagerAdapter;
import app.listeners.NavigationItemListener;
import app.listeners.CameraResultListener;
import app.listeners.ShowInputDialogListener;
import app.listeners.StartDialogListener;
import app.listeners.StartDialogCancelListener;
import app.listeners.AudioMigrationTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Start extends AppCompatActivity {
	/**
	 * Static, so a loaded ad is kept beyond one instance; onBackPressed exits at once while this
	 * is null and otherwise only shows the ad.
	 */
	public static InterstitialAd interstitialAd;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    
    
    
    /**
     * Both launchers are registered in field initializers, so they exist before the activity
     * starts, which registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new StartImageResultCallback(this));
    public final ActivityResultLauncher<Intent> captureImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CameraResultListener(this));
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public MenuItem searchItem;
    public Bitmap bt;
    public CircleImageView profileImage;
    public TextView profileInitials,profileName;
    public Fragment currentFragment;
    public LocaleChangerAppCompatDelegate actionBarDelegate;
    
	/**
	 * Only the exact string "101" builds a content picker for any image type, whose result goes to
	 * StartImageResultCallback; every other value builds a camera capture intent handled by
	 * CameraResultListener. A null response throws from equals.
	 */
	public final void launchImageSource (String response){
			Intent intent;
			ActivityResultLauncher<Intent> launcher;
        if (response.equals("101")){
				intent = new Intent ();
				intent.setType ("image/*");
				intent.setAction (Intent.ACTION_GET_CONTENT);
				launcher = pickImageLauncher;
            } else {
				intent = new Intent (MediaStore.ACTION_IMAGE_CAPTURE);
				launcher = captureImageLauncher;
            }
        // The null second argument launches without ActivityOptionsCompat.
        launcher.launch(intent,null);
        }
	/**
	 * With the pager visible, the user is on the tabbed home: Back closes the task when no ad is
	 * loaded, and otherwise shows the ad and leaves the activity running.
	 */
	public void onBackPressed(){
        if (viewPager.getVisibility()== View.VISIBLE) {
                if (interstitialAd == null) {
                   finishAffinity();
                    finish();
                    return;
                }
				interstitialAd.show(this);
               
            
            return;
        }
        // When the pager is hidden, frame1 is replaced with a fresh Fragment and the tabs and pager are
        // shown again; exceptions are only printed.
        try {
				// A plain Fragment creates no view, so frame1 is left empty once the tabs and
				// pager are back.
				Fragment fragment = new Fragment ();
				FragmentManager manager = getSupportFragmentManager ();
				FragmentTransaction transaction = manager.beginTransaction ();
				transaction.replace (R.id.frame1,fragment);
				transaction.commit ();
				tabLayout.setVisibility(View.VISIBLE);
				viewPager.setVisibility(View.VISIBLE);
				drawerLayout.closeDrawer(Gravity.START);
				overridePendingTransition ( android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            } catch (Exception ep) {
				ep.printStackTrace();
            }
        }
	
	public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Window window=getWindow();
			View decorView1 = window.getDecorView();
			if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
				int uiOptions = decorView1.getSystemUiVisibility() ;
				uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				decorView1.setSystemUiVisibility(uiOptions);
			}
        // Runs on every onCreate, recreations included, so the topic subscription is requested
        // again each time.
        FirebaseMessaging.getInstance().subscribeToTopic("notification");
            setContentView(R.layout.start);
        tabLayout=findViewById(R.id.tab);
        viewPager=findViewById(R.id.view);
        drawerLayout=findViewById(R.id.drawer);
        toolbar=findViewById(R.id.tollbar);
			setSupportActionBar(toolbar);
        // The toggle wires the toolbar's navigation button to the drawer; the two string resources
        // are its open and close accessibility descriptions.
        ActionBarDrawerToggle toggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.open,R.string.close);
			// Drawer icon, falling back to the theme's indicator when missing
			toggle.setHomeAsUpIndicator(R.drawable.ic_drawer);
			drawerLayout.addDrawerListener(toggle);
			// Sync the toggle with the current state of the start drawer
			toggle.syncState();
			navigationView=findViewById(R.id.nav_view);
			// The profile image, initials and name sit in the first header view and are filled
			// from files in onStart.
			View header=navigationView.getHeaderView(0);
			profileImage=header.findViewById(R.id.dp);
			profileInitials=header.findViewById(R.id.dptext);
			profileName=header.findViewById(R.id.name);
        //Pager Adapter Method Call
        MainPagerAdapter adapter=new MainPagerAdapter(getSupportFragmentManager(),getLifecycle());
        //ViewPager Properties
        viewPager.setAdapter (adapter);
        // Each folder under the external files directory is checked on its own; a missing one gets
        // its own single-thread executor, so up to three tasks run at the same time off the main
        // thread.
        File videos = new File ( getExternalFilesDir ( null ),"Videos" );
        if (!videos.exists () ) {
				ExecutorService service = Executors.newSingleThreadExecutor ();
				service.execute ( new VideoExporter ( this ) );
            }
        File i = new File ( getExternalFilesDir ( null ),"Images" );
        if (!i.exists () ) {
				ExecutorService service1 = Executors.newSingleThreadExecutor ();
				service1.execute (new ImageMigrationTask ( this ));
            }
        File f3 = new File ( getExternalFilesDir ( null ),"Audios" );
        if (!f3.exists () ) {
				ExecutorService service3 = Executors.newSingleThreadExecutor ();
				service3.execute (new AudioMigrationTask ( this ));
            }
        // The dialog appears only while the "Invoice" key is missing from the "Invoice"
        // preferences file (mode 0 is private). Its positive button goes to StartDialogListener
        // and its negative to a shared StartDialogCancelListener.
        SharedPreferences preferences = getSharedPreferences ( "Invoice",0 );
        if (!preferences.contains ( "Invoice" ) ) {
				AlertDialog.Builder alert = new AlertDialog.Builder ( this );
				alert.setTitle ( R.string.cyp );
				alert.setPositiveButton ( R.string.create,new StartDialogListener ( this ) );
				alert.setNegativeButton ( R.string.nnow,StartDialogCancelListener.instance );
				alert.create ().show ();
            }
        new AppUpdater ( this ).start ();
        }
	public void onDestroy () {
        ActivityRecreationHelper.onDestroy (this);
        super.onDestroy ();
        }

	@Override
	public void onTrimMemory(int level) {
	}
	
	/**
	 * The listeners and a fresh interstitial load are set up on every resume, so returning from
	 * the ad or another screen requests a new ad; the load's outcome goes to StartAdCallback.
	 */
	public void onResume () {
        super.onResume ();
        ActivityRecreationHelper.onResume (this);
        // Attached here rather than in onCreate, so listeners are recreated each time the activity
        // resumes.
        profileImage.setOnClickListener (new PhotoPickerClickListener ( this ) );
        profileName.setOnClickListener (new ShowInputDialogListener ( this ) );
			navigationView.setNavigationItemSelectedListener (new NavigationItemListener ( this ) );
        AdRequest adRequest = new AdRequest.Builder ().build ();
        InterstitialAd.load ( this, "ca-app-pub-0000000000000000/0000000000", adRequest,new StartAdCallback ( this ) );
        }
        
    
	public void onStart(){
        super.onStart();
        // A drawer screen the fragment manager restored in frame1 (as after a language switch) shows
        // without the tabs and pager, as showFragment leaves it, so Back returns to the tabs.
        Fragment restored=getSupportFragmentManager().findFragmentById(R.id.frame1);
        if(restored!=null && restored.getView()!=null){
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
        // Tab setup is posted, not run inline, so it runs on the main looper after onStart has
        // returned.
        Handler handler=new Handler(Looper.getMainLooper());
        handler.post(new TabSetupRunnable(this));
        
        
        // Profile data lives in internal storage under Basic_Info: Image.png holds the photo and
        // Name.txt holds the name; with no folder, the header keeps its layout defaults.
        final File dir=new File(getFilesDir(),"Basic_Info");
        if(dir.exists()){
            File img=null;
            try{
                img=new File(dir,"Image.png");
                if(img.exists()){
                    FileInputStream fis=new FileInputStream(img);
                    // decodeStream yields null for unreadable data, which is handled like an IOException.
                    Bitmap bitmap= BitmapFactory.decodeStream(fis);
                    if(bitmap==null)throw new IOException("unreadable image");
                    // A decoded photo replaces the initials, which are hidden.
                    profileImage.setImageBitmap(bitmap);
                    profileInitials.setVisibility(View.GONE);
                    }
                File nm=new File(dir,"Name.txt");
                if(nm.exists()){
                    BufferedReader br=new BufferedReader(new FileReader(nm));
                    String line;
                    StringBuilder text = new StringBuilder();
                    // Lines are joined with no separator, so a file holding "ab" and "cd" on two
                    // lines shows as "abcd".
                    while ( ( line = br.readLine ()) != null) {
                        text.append(line);
                        }
                    profileName.setText(text.toString());
                    }
                }catch(IOException e){
                e.printStackTrace();
                boolean d1= img.exists() && img.delete();
                if(d1 && dir.delete())Toast.makeText(Start.this,R.string.eoo,Toast.LENGTH_SHORT).show();
                }
            }
        }
        

    
    /**
     * The same wrapper must come back on each call, because AppCompatActivity sends its lifecycle
     * and view work through getDelegate.
     */
    @Override
    public AppCompatDelegate getDelegate () {
        // Wraps super.getDelegate() once and reuses that wrapper on later calls.
        if(actionBarDelegate==null)actionBarDelegate=new LocaleChangerAppCompatDelegate(super.getDelegate());
        return actionBarDelegate;
        }
	/**
	 * Posts to the main looper, so it may be called from any thread, and ShowFragmentTask runs
	 * after the current callback returns.
	 */
	public final void showFragment ( Fragment fragment ) {
        Handler handler=new Handler(getMainLooper());
        ShowFragmentTask runnable = new ShowFragmentTask(this, fragment);
        handler.post(runnable);
    }

	/**
	 * Returning true lets the menu be displayed; nothing is added to it here.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
        return true;
        }


    /**
     * Caches the search item each time the menu is prepared; findItem gives null when the menu has
     * no item with that id.
     */
    public boolean onPrepareOptionsMenu ( Menu menu ) {
			searchItem=menu.findItem(R.id.serch);
			return true;
        }

	
    }
