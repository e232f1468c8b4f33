/*
 * Shows search results for a tag as a single-column list mixed with native ads, and opens the
 * player for a tapped result. onCreate reads Constants.pendingTag once and encodes it into
 * searchQuery. It then starts a SearchLoadTask for page 1, and the LoadMoreHelper around
 * MixedFeedAdapter asks for later pages. A tap stores the result's details in Constants. Through a
 * shared counter, every fifth online tap loads an interstitial before the player opens.
 */
package solneza.vrplayer.Classes;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ErrorLogger;
import com.MixedFeedAdapter;
import com.SearchVideoItem;
import com.Constants;
import com.ApiClient;
import com.LoadMoreAdapter;
import com.LoadMoreHelper;
import com.EndlessScrollListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdsManager;
import android.support.v7.app.AppCompatActivity;

import solneza.vrplayer.MainActivity;
import solneza.vrplayer.R;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchingVideoActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout progressLayout;
    LoadMoreHelper pagingHelper;
    ProgressBar progressBar;
    TextView dataText;
    MixedFeedAdapter adapter;
    /**
     * Asks for 10 native ads and is handed to MixedFeedAdapter, which places them among the
     * results.
     */
    private NativeAdsManager nativeAdsManager;
    private InterstitialAd interstitialAd;
    /**
     * Built once in onCreate and reused for every page. Later changes to Constants.pendingTag do
     * not alter this search.
     */
    String searchQuery = "";
    Dialog adDialog;

    /**
     * The same wait dialog as the category grid: no title bar, and the back key cannot close it.
     */
    private void createLoadingDialog() {
        adDialog = new Dialog(this, R.style.Theme_Dialog);
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adDialog.setCancelable(false);
        adDialog.setContentView(R.layout.ad_dialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.latest_trending_video);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The screen title shows the search tag when one is set.
        if (!TextUtils.isEmpty(Constants.pendingTag)) getSupportActionBar().setTitle(Constants.pendingTag);
        recyclerView = (RecyclerView) findViewById(R.id.recLatest);
        progressLayout = (LinearLayout) findViewById(R.id.linProgress);
        nativeAdsManager = new NativeAdsManager(this,getString(R.string.fb_native), 10);
        nativeAdsManager.loadAds();
        createLoadingDialog();

        // The listener only prints a marker to standard output on success or error; the adapter
        // receives the manager either way.
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                System.out.println("LOAD==1");
            }

            @Override
            public void onAdError(AdError adError) {
                System.out.println("LOAD==2");
            }
        });

        // The tag goes in URL-encoded, so "sea view" becomes "tag=sea%20view" and "rock & roll"
        // stays one value. An empty tag gives "tag=", and a null one becomes the text "null".
        searchQuery="search_video&tag="+ Uri.encode(Constants.pendingTag);

        // A single column, unlike the two-column category grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        View loadingView = View.inflate(this, R.layout.layout_loading, null);
        progressBar = (ProgressBar) loadingView.findViewById(R.id.prog1);
        dataText = (TextView) loadingView.findViewById(R.id.txtData);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pagingHelper = LoadMoreHelper.attach(recyclerView, loadingView);
        adapter = new MixedFeedAdapter(this, nativeAdsManager, new MixedFeedAdapter.OnTrendingClickListener() {
            @Override
            public void onItemClick(SearchVideoItem video) {

                Constants.currentCategory = video.getCategoryName();
                Constants.sampleVideoPath = Constants.serverBaseUrl + video.getVideoPath();
                Constants.sampleVideoTitle = video.getTitle();
                // This overwrites the tag that titled the screen, but searchQuery is already
                // built, so paging here is unaffected.
                Constants.pendingTag = video.getTag();

                // Both the network check and the offline toast use the application context.
                if (Constants.isNetworkAvailable(getApplicationContext())) {

                    // The same "ADS" key as the category grid, so taps on both screens add to one
                    // count. If the stored value is 4, this tap makes 5 and shows an ad, whichever
                    // screen the earlier taps came from.
                    MainActivity.appHelper.putInt("ADS", MainActivity.appHelper.getInt("ADS") + 1);
                    if (MainActivity.appHelper.getInt("ADS") % 5 == 0) {
                        // The dialog stays up until the ad loads or fails.
                        adDialog.show();
                        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_interstial));

                        // Set listeners for the Interstitial Ad
                        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            // Playback starts only once the ad is closed.
                            @Override
                            public void onInterstitialDismissed(Ad ad) {

                                Intent intent = new Intent(SearchingVideoActivity.this, VideoPlayShareActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }

                            // On a load failure the dialog goes away and the player opens anyway.
                            @Override
                            public void onError(Ad ad, AdError adError) {

                                adDialog.dismiss();

                                Intent intent = new Intent(SearchingVideoActivity.this, VideoPlayShareActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }

                            // Removes the wait dialog, then shows the ad created for this tap.
                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Show the ad when it's done loading.
                                adDialog.dismiss();
                                interstitialAd.show();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        };

                        interstitialAd.setAdListener(interstitialAdListener);

                        // The listener is set before loadAd, so every callback reaches it.
                        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

                    } else {
                        // Counts that are not a multiple of five skip the ad.
                        Intent intent = new Intent(SearchingVideoActivity.this, VideoPlayShareActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        pagingHelper.wrapAdapter(adapter);
        pagingHelper.setLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // For the query "sea view" at page 2, the request becomes
                // EndlessScrollListener.requestUrl + "search_video&tag=sea%20view&page=2".
                new SearchLoadTask(EndlessScrollListener.requestUrl+searchQuery, page).execute();
            }
        });

        new SearchLoadTask(EndlessScrollListener.requestUrl+ searchQuery, 1).execute();

    }

    /**
     * Loads and parses one results page in the background, then shows it on the main thread.
     */
    class SearchLoadTask extends AsyncTask<Void, Void, String> {
        // Each task fills and shows its own page, so two tasks close together keep their pages
        // apart.
        ArrayList<SearchVideoItem> videos;
        int page;
        String url;

        SearchLoadTask(String url, int page) {
            this.url = url;
            this.page = page;
        }

        JSONArray videoArray = new JSONArray();
        JSONObject response = null;

        @Override
        protected String doInBackground(Void... voids) {
            ApiClient apiClient = new ApiClient();

            // Spaces still left in the URL become %20. The encoded tag itself contains none.
            url = url.replace(" ", "%20");
            String jsonStr = apiClient.fetch(url + "&page=" + page, 1);
            // Prints the full request URL to standard output.
            System.out.println("SEARCH==" + url + "&page=" + page);
            // Created before parsing, so onPostExecute can size it even when the body is empty or
            // parsing fails.
            videos = new ArrayList<SearchVideoItem>();
            try {
                if (jsonStr.length() != 0) {
                    response = new JSONObject(jsonStr);
                    videoArray = response.getJSONArray("data");
                    if (videoArray != null) {
                        // Each item takes five string fields and no category id. A missing field
                        // throws, ends the loop and keeps the items already added.
                        for (int index = 0; index < videoArray.length(); index++) {
                            JSONObject videoObj = videoArray.getJSONObject(index);
                            String title = videoObj.getString("video_name");
                            String thumb_url = videoObj.getString("video_thumbnail");
                            String video_link = videoObj.getString("video_link");
                            String video_tag = videoObj.getString("video_tag");
                            String cat_name = videoObj.getString("category_name");
                            SearchVideoItem video = new SearchVideoItem(title, thumb_url, video_link, video_tag, cat_name);
                            videos.add(video);
                        }
                    }
                }
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }

            return jsonStr;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The full progress layout is shown for the first page only.
            if (page == 1)
                progressLayout.setVisibility(View.VISIBLE);

        }

        //Shows results in RecyclerView
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Hidden after every page, whether or not anything came back.
            progressLayout.setVisibility(View.GONE);
            // With no results, the footer shows the no-data text instead of the spinner. Setting
            // loading on page 1 is what puts that footer into the list.
            if (videos.size() == 0) {
                progressBar.setVisibility(View.GONE);
                dataText.setVisibility(View.VISIBLE);
                // Only the loading state puts the footer, and with it this text, in the list.
                if (page == 1) ((LoadMoreAdapter) recyclerView.getAdapter()).setLoading(true);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                dataText.setVisibility(View.GONE);
                // Page 1 replaces the adapter's items. Later pages are appended, and only then is
                // finishLoading called.
                if (page == 1)
                    adapter.setItems(videos);
                else {
                    adapter.addItems(videos);
                    pagingHelper.finishLoading();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the screen; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
