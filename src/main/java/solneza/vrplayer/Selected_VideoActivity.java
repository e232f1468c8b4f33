/*
 * Shows a list of videos from the local video database, chosen by the "value" extra or by a search
 * query. The screen has a banner ad, and an interstitial is passed to the list adapter. onCreate
 * reads the intent, runs one database query, shows a notice if the result is empty and binds the
 * result to a RecyclerView through VideoListAdapter. The toolbar search box is set up the same way
 * as on the home screen.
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
import android.view.MenuInflater;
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

public class Selected_VideoActivity extends AppCompatActivity {

    /**
     * Kept for the lifetime of the screen and handed to the adapter. This class never closes it.
     */
    Cursor videoCursor;
    AdView adView;

    InterstitialAd interstitialAd;

    /**
     * Only defers to the default behaviour. The toolbar's navigation arrow also routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);

        adView = (AdView) findViewById(R.id.adview);
        // Unlike the home screen, the banner is requested without checking for a network. It
        // becomes visible only when onAdLoaded fires.
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                adView.setVisibility(View.VISIBLE);
            }
        });

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow calls onBackPressed, so it simply returns to the previous screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_Interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The database is opened and left open, because the cursor handed to the adapter reads
        // from it.
        VideoDatabaseHelper videoDatabase =new VideoDatabaseHelper(this);
        RecyclerView recyclerView =(RecyclerView)findViewById(R.id.video_list);
        videoDatabase.open();
        String title;
        int sortVal;
        Intent intent =getIntent();
        title=intent.getStringExtra("name");
        // Defaults to 1 when the extra is missing, which is the case for a search intent.
        sortVal=intent.getIntExtra("value",1);
        // A search from the search box (a submitted query or a chosen suggestion) lists the videos
        // whose names hold the query, as value 5.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            title = intent.getStringExtra(SearchManager.QUERY);
            sortVal = 5;
        }

        getSupportActionBar().setTitle(title);

        // 1 is all videos, 2 HDTV, 3 filtered, 4 clips, 5 a search; any other value falls back to
        // all videos.
        if (sortVal == 1) {
            videoCursor = videoDatabase.queryAllVideos();
        } else if (sortVal == 2) {
            videoCursor = videoDatabase.queryHdtvVideos();
        }
        else if (sortVal == 3) {
            videoCursor = videoDatabase.queryFilteredVideos();
        }
        else if (sortVal == 4) {
            videoCursor = videoDatabase.queryClips();
        }
        else if (sortVal == 5) {
            videoCursor = videoDatabase.searchByName(title);
        }
        else {
            videoCursor = videoDatabase.queryAllVideos();
        }

        // The notice is shown, but the adapter is still attached with the empty cursor below.
        if (videoCursor.getCount()==0){
            TextView textView=(TextView)findViewById(R.id.notfound);
            textView.setVisibility(View.VISIBLE);
            textView.setText("Sorry! You don't have any videos in this section.");
        }

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager =new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator =new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        // The adapter receives sortVal plus 4: all videos (1) becomes 5, movies (3) becomes 7 and
        // a search (5) becomes 9.
        RecyclerView.Adapter adapter =new VideoListAdapter(this,videoCursor,title,sortVal+4,interstitialAd);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Inflates the same menu as the home screen. Only the search item is wired up here; other
     * items get the default AppCompatActivity handling, because this class has no
     * onOptionsItemSelected.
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
        if (textView != null) {
            textView.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.abc_popup_background_mtrl_mult));
        }


        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchview.findViewById(R.id.search_src_text);
        try {
            // Reflection swaps the search field's cursor drawable. Any failure is printed and
            // ignored, leaving the default cursor.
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
}
