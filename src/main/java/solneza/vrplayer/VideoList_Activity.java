/*
 * Lists the videos of one folder from a local database through VideoDatabaseHelper. The folder
 * name and a sort code come from the intent. The sort code picks which query fills the cursor that
 * VideoListAdapter shows. Choosing a sort from the menu restarts the activity with a new code in
 * the same intent. A banner and an interstitial ad are loaded in onCreate, and the interstitial is
 * handed to the adapter. The search field in the menu gets this activity's searchable
 * configuration and a custom cursor drawable.
 */
package solneza.vrplayer;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.VideoListAdapter;
import com.VideoDatabaseHelper;
import com.google.android.gms.ads.AdView;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.Field;

public class VideoList_Activity extends AppCompatActivity {

    VideoListAdapter videoAdapter;
    AdView adView;
    /**
     * Loaded in onCreate and passed to VideoListAdapter with the cursor.
     */
    InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videolist);
        adView = (AdView) findViewById(R.id.adview);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner becomes visible only after an ad has loaded.
                adView.setVisibility(View.VISIBLE);
            }
        });
        interstitialAd = new InterstitialAd(VideoList_Activity.this);
        interstitialAd.setAdUnitId(getString(R.string.admob_Interstitial));

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation button goes through the same back handling as the
                // system back key.
                onBackPressed();
            }
        });

        final VideoDatabaseHelper dbhelper = new VideoDatabaseHelper(this);
        RecyclerView videolist = (RecyclerView) findViewById(R.id.video_list);

        // The database is opened before any of the queries below run.
        dbhelper.open();
        Cursor videoCursor;
        String folder_name = getIntent().getStringExtra("folder");
        // Without a "sort_value" extra the code defaults to 1.
        int sort_value = getIntent().getIntExtra("sort_value", 1);
        getSupportActionBar().setTitle(folder_name);
        // 1 uses queryByFolder, 2 sorts by size and 3 by date. Any other value, 4 or something
        // else such as 0, sorts by length.
        if (sort_value == 1)
            videoCursor = dbhelper.queryByFolder(folder_name);
        else if (sort_value == 2)
            videoCursor = dbhelper.queryFolderBySize(folder_name);
        else if (sort_value == 3)
            videoCursor = dbhelper.queryFolderByDate(folder_name);
        else
            videoCursor = dbhelper.queryFolderByLength(folder_name);

        videolist.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        videolist.setLayoutManager(llm);
        videolist.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets the sort code and the interstitial as well as the cursor.
        videoAdapter = new VideoListAdapter(this, videoCursor, folder_name, sort_value, interstitialAd);
        videolist.setAdapter(videoAdapter);
    }

    /**
     * Reuses the current intent, so the "folder" extra is kept and only "sort_value" changes.
     * Finishing first keeps the old list off the back stack.
     */
    private void restartWithSortOrder(int sort_value) {
        Intent searchIntent = getIntent();
        finish();
        searchIntent.putExtra("sort_value", sort_value);
        startActivity(searchIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.videolist_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // The drop-down background is changed only when the view is found.
        SearchView.SearchAutoComplete theTextArea = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        if (theTextArea != null) {
            theTextArea.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.abc_popup_background_mtrl_mult));
        }

        // The same text view is fetched again, this time as an AutoCompleteTextView, for the
        // cursor change.
        AutoCompleteTextView textView = (AutoCompleteTextView) searchView
                .findViewById(R.id.search_src_text);
        try {
            // Writes a private TextView field through reflection. Any exception is swallowed, and
            // the default cursor remains.
            Field mCursorDrawableRes = TextView.class
                    .getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            // Swap the search field's cursor for the app's own drawable
            mCursorDrawableRes.set(textView, R.drawable.cursor);
        } catch (Exception e) {
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // Each sort item maps to a code: name 1, size 2, date 3, length 4. The codes match the
            // branches in onCreate.
            case R.id.name:
                restartWithSortOrder(1);
                return true;
            case R.id.size:
                restartWithSortOrder(2);
                return true;
            case R.id.date:
                restartWithSortOrder(3);
                return true;
            case R.id.length:
                restartWithSortOrder(4);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
