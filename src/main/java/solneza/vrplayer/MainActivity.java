/*
 * Builds the home screen of the video player. It lists video folders and shows banner and
 * interstitial ads. A floating menu resumes the last video, opens all videos or movies, or starts
 * another screen. On start it checks storage access; once read and write are granted, either at
 * once or through onRequestPermissionsResult with request code 7, loadVideos copies every
 * MediaStore video into the local video database, adds a search suggestion row per video and
 * rebuilds the folder adapter. Pull-to-refresh and the refresh menu item both rerun loadVideos
 * after a one-second delay.
 */
package solneza.vrplayer;

import android.Manifest;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import android.support.v7.app.AlertDialog;
import android.support.v4.content.ContextCompat;
import com.FolderAdapter;
import com.VideoDatabaseHelper;
import com.PrefsHelper;
import android.support.v4.app.ActivityCompat;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import android.support.v7.app.AppCompatActivity;

import solneza.vrplayer.Classes.MainClass;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {

    ListView folderList;
    FolderAdapter folderAdapter;
    SharedPreferences preferences;
    /**
     * Set by the Resume button of the dialog built in resumeVideo, just before the player activity
     * is started.
     */
    private Intent resumeIntent;

    FloatingActionMenu fabMenu;
    FloatingActionButton resumeButton,allVideosButton,moviesButton,classesButton;

    VideoDatabaseHelper videoDatabase;
    SwipeRefreshLayout swipeRefresh;
    /**
     * A new Handler is stored on every refresh request. A runnable already posted through an
     * earlier one still runs.
     */
    Handler refreshHandler;

    AdView adView;
    /**
     * Public and static, so other classes can reach it as MainActivity.appHelper. It is replaced
     * each time onCreate runs.
     */
    public static PrefsHelper appHelper;
    public static String websiteUrl="http://www.appmaker.example/apps/index.html";
    /**
     * Opened by openDeveloperPage when the "more" menu item is chosen with a network present.
     */
    public static String developerPageUrl="https://play.google.com/store/apps/developer?id=Sample+Developer";

    InterstitialAd interstitialAd;

    /**
     * Returns true only when an active network exists and is connected or connecting. With no
     * active network, getActiveNetworkInfo returns null and the result is false. Used before
     * loading the banner and before opening the developer page.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    private void requestStoragePermissions() {

        // Request code 7 must match the check in onRequestPermissionsResult. Because both
        // permissions are asked for in one array, grantResults there holds read at index 0 and
        // write at index 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
    }

    /**
     * Rebuilds both local tables from scratch rather than updating them. A video removed from
     * MediaStore therefore drops out after a refresh, and rows never pile up across repeated
     * refreshes. It runs on the main thread, from onCreate, from the permission callback or from a
     * delayed refresh runnable.
     */
    private void loadVideos() {
        fabMenu.close(true);
        // The database is opened here and left open, since the adapter built at the end reads from
        // it.
        videoDatabase.open();
        videoDatabase.deleteAllFrom(videoDatabase.videoTable);
        videoDatabase.deleteAllFrom(videoDatabase.suggestionsTable);

        // Each entry is reused below as the column-name key for getColumnIndex. Reordering the
        // array changes which MediaStore column feeds each local field.
        String[] projection = {MediaStore.Video.Media.DISPLAY_NAME,     /* column 0 */
                MediaStore.Video.Media.DATA,             /* column 1 */
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,   /* column 2 */
                MediaStore.Video.Media.BUCKET_ID,           /* column 3 */
                MediaStore.Video.Media._ID,                  /* column 4 */
                MediaStore.Video.Media.DURATION,            /* column 5 */
                MediaStore.Video.Media.RESOLUTION,        /* column 6 */
                MediaStore.Video.Media.DATE_TAKEN,        /* column 7 */
                MediaStore.Video.Media.SIZE             /* column 8 */};

        // No selection, arguments or sort order, so every external video is returned, unfiltered,
        // in the provider's default order.
        Cursor videos = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                null);

        // Both ContentValues objects are reused for every row. Each put overwrites the same key,
        // so every inserted row carries exactly these keys with the current row's values.
        ContentValues values = new ContentValues();
        ContentValues suggestionValues = new ContentValues();
        for (int i=0; i<videos.getCount(); i++) {
            videos.moveToPosition(i);
            // All nine values are read with getString, including numeric ones such as duration,
            // date and size, so they reach insertRow as text.
            values.put("name", videos.getString(videos.getColumnIndex(projection[0])));
            values.put("path", videos.getString(videos.getColumnIndex(projection[1])));
            values.put("folder", videos.getString(videos.getColumnIndex(projection[2])));
            values.put("folder_id", videos.getString(videos.getColumnIndex(projection[3])));
            values.put("video_id",videos.getString(videos.getColumnIndex(projection[4])));
            values.put("length", videos.getString(videos.getColumnIndex(projection[5])));
            values.put("resolution", videos.getString(videos.getColumnIndex(projection[6])));
            values.put("date", videos.getString(videos.getColumnIndex(projection[7])));
            values.put("size", videos.getString(videos.getColumnIndex(projection[8])));
            videoDatabase.insertRow(videoDatabase.videoTable,values);

            // These keys match the SearchManager suggestion column names for the text shown in the
            // list and the query submitted when a suggestion is picked. Here both hold the file
            // name, so choosing a suggestion searches for that name.
            suggestionValues.put("suggest_text_1", videos.getString(videos.getColumnIndex(projection[0])));
            suggestionValues.put("suggest_intent_query",videos.getString(videos.getColumnIndex(projection[0])));
            // The current time in milliseconds is taken per row. Rows inserted within the same
            // millisecond share the same value.
            suggestionValues.put("intent_extra_data_key", Calendar.getInstance().getTimeInMillis());
            videoDatabase.insertRow(videoDatabase.suggestionsTable,suggestionValues);
        }

        // Shown only when MediaStore returned no videos at all, and hidden again once it does.
        TextView textView1=(TextView)findViewById(R.id.notfound1);
        TextView textView2=(TextView)findViewById(R.id.notfound);
        // The count is read before videos.close() below, which must stay after every read of the
        // cursor.
        if (videos.getCount()==0){
            textView2.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
        }
        videos.close();

        System.out.println(5);

        // The adapter is made and attached after both tables are refilled, so that its folder
        // query sees this scan.
        folderAdapter = new FolderAdapter(this, interstitialAd);
        folderList.setAdapter(folderAdapter);

    }

    /**
     * If no installed app can handle the view intent for the store page, the
     * ActivityNotFoundException is caught and a toast is shown instead of a crash.
     */
    private void openDeveloperPage() {
        Uri uri =Uri.parse(developerPageUrl);
        Intent goToMarket=new Intent(Intent.ACTION_VIEW,uri);
        try{
            startActivity(goToMarket);
        }catch (ActivityNotFoundException e){
            Toast.makeText(MainActivity.this,"You don't have Google Play installed",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reads the last-played state from the "my_prefs" preferences. This class reads those keys but
     * writes none of them. When "firsttime" is absent it defaults to false and only the "Video Not
     * Found" toast appears. Otherwise a dialog offers to resume, and Resume starts the player only
     * if the saved path still exists.
     */
    private void resumeVideo() {

        preferences = getSharedPreferences("my_prefs",MODE_PRIVATE);
        Boolean check=preferences.getBoolean("firsttime",false);

        if (check == true) {

            long id = preferences.getLong("id",0);
            preferences.getString("name","Name Not Found");
            final String video_path = preferences.getString("vid_path","No Video Found");
            final String folder_name = preferences.getString("folder_name","No folder name found");
            final int sort_value = preferences.getInt("sort_value",1);
            final int position = preferences.getInt("position",0);
            final int mode = preferences.getInt("mode",0);

            ContentResolver crThumb = getContentResolver();
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Requests the mini-kind thumbnail for the saved video id. inSampleSize 1 asks for no
            // extra downscaling.
            MediaStore.Video.Thumbnails.getThumbnail(crThumb, id, MediaStore.Video.Thumbnails.MINI_KIND, options);

            AlertDialog.Builder resumeDialog=new AlertDialog.Builder(MainActivity.this);
            resumeDialog.setMessage("Do you wish to resume your video?");
            resumeDialog.setPositiveButton("Resume", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    fabMenu.close(true);

                    // When no path was saved, the default "No Video Found" is not an existing
                    // file, so exists() is false and the toast below is shown.
                    File file = new File(video_path);

                    if (file.exists()) {
                        if (mode == 1) {
                            resumeIntent = new Intent(MainActivity.this, VideoView_Activity.class);
                        }
                        else
                        {
                            resumeIntent = new Intent(MainActivity.this, VideoView_Activity.class);
                        }

                        // The player receives the folder name, sort value and position, not the
                        // path itself. The path only decides whether the player is launched.
                        resumeIntent.putExtra("folder_name", folder_name);
                        resumeIntent.putExtra("sort_val", sort_value);
                        resumeIntent.putExtra("position", position);
                        startActivity(resumeIntent);
                    }
                    else
                    {
                        Toast.makeText(MainActivity.this,"Video Not Found",Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Cancel does nothing beyond the dialog's own dismissal.
            resumeDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            resumeDialog.show();

        } else {
            Toast.makeText(MainActivity.this, "Video Not Found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Value 1 makes Selected_VideoActivity list every video, and "All Videos" becomes its toolbar
     * title.
     */
    private void openAllVideos() {

        fabMenu.close(true);
        Intent intent = new Intent(MainActivity.this, Selected_VideoActivity.class);
        intent.putExtra("name", "All Videos");
        intent.putExtra("value", 1);
        startActivity(intent);
    }

    /**
     * Value 3 selects the filtered query in Selected_VideoActivity, under the title "Movies".
     */
    private void openMovies() {

        fabMenu.close(true);
        Intent intent = new Intent(MainActivity.this, Selected_VideoActivity.class);
        intent.putExtra("name", "Movies");
        intent.putExtra("value", 3);
        startActivity(intent);
    }

    /**
     * Both read and write access must be granted. If only one is held, the result is false and
     * onCreate asks for both again.
     */
    public boolean hasStoragePermissions() {
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermission  == PackageManager.PERMISSION_GRANTED  && writePermission==PackageManager.PERMISSION_GRANTED;
    }

    /**
     * With no network, no request is made and the banner is hidden. With a network, the banner
     * becomes visible only once onAdLoaded fires, so a failed load leaves it as the layout defines
     * it.
     */
    public void loadBannerAd()
    {
        final LinearLayout llBanner = (LinearLayout) findViewById(R.id.llBanner);
        adView = (AdView) findViewById(R.id.adView);

        if (isNetworkAvailable(MainActivity.this)) {
            adView.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    adView.setVisibility(View.VISIBLE);
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        else
            {
            adView.setVisibility(View.GONE);
        }
    }

    public void rateApp()
    {
        // The market: scheme with this app's package name opens its store listing. The catch below
        // covers devices where nothing handles that scheme.
        Uri uri =Uri.parse("market://details?id="+getPackageName());
        Intent goToMarket=new Intent(Intent.ACTION_VIEW,uri);
        try{
            startActivity(goToMarket);
        }catch (ActivityNotFoundException e){
            Toast.makeText(MainActivity.this,"You don't have Google Play installed",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Set by the first back press and cleared two seconds later by a posted runnable.
     */
    boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms finishes the screen through super. After the runnable
        // resets the flag, a later press starts the cycle over with a new toast.
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Click Again to Exit !!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2*1000);
        }
    }

    /**
     * The order of steps matters here. loadVideos uses fabMenu, folderList, videoDatabase and
     * interstitialAd, so the permission check that may call it must stay after all of them are
     * set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        appHelper=new PrefsHelper(this);

        fabMenu = (FloatingActionMenu) findViewById(R.id.fabMenu);
        resumeButton = (FloatingActionButton) findViewById(R.id.menuItem1);
        allVideosButton = (FloatingActionButton) findViewById(R.id.menuItem2);
        moviesButton = (FloatingActionButton) findViewById(R.id.menuItem3);
        classesButton = (FloatingActionButton) findViewById(R.id.menuItem4);
        fabMenu.setIconAnimated(false);
        fabMenu.setClosedOnTouchOutside(true);
        fabMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {

                // The menu icon is swapped by hand between the expand and shrink drawables,
                // because setIconAnimated(false) turns off the menu's own icon animation.
                int resId = R.drawable.fabexpand;
                if (opened)
                    resId = R.drawable.fabshrink;

                Drawable drawable = getResources().getDrawable(resId);
                fabMenu.getMenuIconView().setImageDrawable(drawable);
            }
        });

        loadBannerAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_Interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resumeVideo();
            }
        });

        allVideosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAllVideos();
            }
        });

        moviesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMovies();
            }
        });

        classesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getApplicationContext(), MainClass.class);
                // If MainClass is already in the task, the activities above it are cleared and it
                // is brought forward instead of a second instance being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        swipeRefresh=(SwipeRefreshLayout)findViewById(R.id.refresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner shows for one second, then is hidden just before loadVideos runs on
                // the main thread.
                swipeRefresh.setRefreshing(true);
                refreshHandler = new Handler();
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        loadVideos();
                    }
                }, 1000);
            }
        });

        folderList=(ListView)findViewById(R.id.folder_list);

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // lines must keep this order.
        getSupportActionBar().setTitle("Video Player");

        videoDatabase=new VideoDatabaseHelper(this);

        if (!hasStoragePermissions())
            requestStoragePermissions();
        else {
            System.out.println(2);
            loadVideos();
        }
    }

    /**
     * Connects the search view to this activity's searchable configuration, so a typed query or a
     * chosen suggestion is sent as a search intent. It then restyles the dropdown and the text
     * cursor.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        final MenuItem item=menu.findItem(R.id.action_search);
        SearchView searchview = (SearchView)item.getActionView();

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchview.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        SearchView.SearchAutoComplete textView=(SearchView.SearchAutoComplete) searchview.findViewById(R.id.search_src_text);
        // The dropdown background is set only when the auto-complete text view is found inside the
        // search view.
        if (textView != null) {
            textView.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.abc_popup_background_mtrl_mult));
        }


        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchview.findViewById(R.id.search_src_text);
        try {
            // Uses reflection to set TextView's private cursor drawable field to a custom cursor.
            // If the field is absent or inaccessible, the exception is printed and search keeps
            // working with the default cursor.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
        }
        catch (Exception e)
        {
            System.out.println("Exception Search "+e);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true. Any other id falls through to the default handling at
        // the end.
        int id = item.getItemId();

        if (id == R.id.rate){
            rateApp();
            return true;
        }

        if (id == R.id.upgrade){
            startActivity(new Intent(MainActivity.this, WebActivity.class));
            return true;
        }

        // Runs the same one-second delayed reload as the pull-to-refresh gesture.
        if (id == R.id.refresh) {
            swipeRefresh.setRefreshing(true);
            refreshHandler = new Handler();
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                    loadVideos();
                }
            }, 1000);
            return true;
        }

        if (id == R.id.more) {
            // The network is checked first. When offline, only a short toast is shown and the
            // store page is not opened.
            if (isNetworkAvailable(MainActivity.this))
                openDeveloperPage();
            else
                Toast.makeText(MainActivity.this,"No Internet Connection..",Toast.LENGTH_SHORT).show();
            return true;
        }

      return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode != 7)
            return;

        // An empty result array, as after an interrupted request, leaves the list unloaded until a
        // refresh or restart.
        if (grantResults.length > 0) {

            boolean permissionReadStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean permissionWriteStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // Both entries must be granted for videos to load. If either is denied, a toast is
            // shown and nothing is loaded.
            if (permissionReadStorage && permissionWriteStorage)
                loadVideos();
            else {
                Toast.makeText(MainActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        // Nothing is reloaded when the screen returns to the foreground. The list changes only
        // through refresh or a new onCreate.
        super.onResume();
    }

}
