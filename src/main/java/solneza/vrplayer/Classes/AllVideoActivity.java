/*
 * Pages one category's videos into a grid and opens the player for a tapped video. onCreate wraps
 * the VideoAdapter in a LoadMoreHelper and starts a VideoLoadTask for page 1. After that, the
 * helper's onLoadMore hands later page numbers to new tasks. Each task fetches and parses its page
 * in the background, then either replaces the list (page 1) or appends to it. The tapped video is
 * never put in the intent. Its path, title, category and tag go into static Constants fields, so
 * every branch that starts VideoPlayShareActivity runs only after those fields are set.
 */
package solneza.vrplayer.Classes;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.VideoAdapter;
import com.VideoItem;
import com.Constants;
import com.ApiClient;
import com.LoadMoreAdapter;
import com.LoadMoreHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import android.support.v7.app.AppCompatActivity;

import solneza.vrplayer.MainActivity;
import solneza.vrplayer.R;
import solneza.vrplayer.VideoStatus.DownloadView;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-column grid of videos fetched page by page from DownloadView.categoryVideosUrl +
 * Constants.pendingCategoryId. A tap stores the video in Constants and opens
 * VideoPlayShareActivity, and every fifth online tap shows an interstitial first.
 */
public class AllVideoActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LoadMoreHelper pagingHelper;
    VideoAdapter adapter;
    ProgressBar progressBar;
    TextView dataText;
    LinearLayout progressLayout;
    GridLayoutManager gridLayoutManager;
    /**
     * A wait dialog created once in onCreate and reused on every tap that leads to an ad. It must
     * exist before the first tap, because the click listener calls show on it.
     */
    Dialog adDialog;
    /**
     * Replaced by a fresh instance on each ad tap. onAdLoaded reads this field to show the ad, so
     * it holds the instance built for that tap.
     */
    private InterstitialAd interstitialAd;

    /**
     * The dialog has no title bar and setCancelable(false), so the back key cannot close it. Only
     * onAdLoaded or onError dismiss it.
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
        setContentView(R.layout.allvideo_status);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // TextUtils.isEmpty treats null and an empty name alike, and either case keeps the default
        // title.
        if (!TextUtils.isEmpty(Constants.pendingName)) getSupportActionBar().setTitle(Constants.pendingName);
        progressLayout = (LinearLayout) findViewById(R.id.linProgress);
        recyclerView = (RecyclerView) findViewById(R.id.recMahadev);
        createLoadingDialog();

        // Two columns, so a page of 10 items fills five rows.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // The footer is inflated without a parent and given full width so it spans the grid. Its
        // spinner and text are kept in fields so onPostExecute can switch between them.
        View loadingView = View.inflate(this, R.layout.layout_loading, null);
        progressBar = (ProgressBar) loadingView.findViewById(R.id.prog1);
        dataText = (TextView) loadingView.findViewById(R.id.txtData);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pagingHelper = LoadMoreHelper.attach(recyclerView, loadingView);
        adapter = new VideoAdapter(this, new VideoAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(VideoItem video) {

                Constants.currentCategory = video.getCategory();
                Constants.sampleVideoPath = Constants.serverBaseUrl + video.getVideoPath();
                Constants.sampleVideoTitle = video.getTitle();
                Constants.pendingTag = video.getTag();
                // Offline taps still overwrite the Constants fields above, but they neither count
                // toward ads nor open the player.
                if (Constants.isNetworkAvailable(AllVideoActivity.this)) {

                    // The count is stored under "ADS" and read back after the write, so the test
                    // sees the new value. A stored 4 becomes 5 and shows an ad, while 5 becomes 6
                    // and plays directly.
                    MainActivity.appHelper.putInt("ADS", MainActivity.appHelper.getInt("ADS") + 1);
                    if (MainActivity.appHelper.getInt("ADS") % 5 == 0) {
                        // The dialog covers the screen until the ad either loads or fails.
                        adDialog.show();
                        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_interstial));

                        // Set listeners for the Interstitial Ad
                        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            // Playback starts only after the user closes the ad.
                            @Override
                            public void onInterstitialDismissed(Ad ad) {

                                Intent intent = new Intent(AllVideoActivity.this, VideoPlayShareActivity.class);
                                // CLEAR_TOP finishes any activities above an existing
                                // VideoPlayShareActivity in the task instead of stacking another
                                // copy over them.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }

                            // A failed load still removes the dialog and opens the player, so the
                            // tap still leads to playback.
                            @Override
                            public void onError(Ad ad, AdError adError) {

                                adDialog.dismiss();

                                Intent intent = new Intent(AllVideoActivity.this, VideoPlayShareActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }

                            // Dismisses the wait dialog first, then shows the ad that has just
                            // finished loading.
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

                        // The listener is attached before loadAd, so no callback is missed.
                        // CacheFlag.VIDEO asks for video content to be cached with the load.
                        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

                    } else {
                        // Counts that are not a multiple of five go straight to the player.
                        Intent intent = new Intent(AllVideoActivity.this, VideoPlayShareActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(AllVideoActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // onPostExecute casts recyclerView.getAdapter() to LoadMoreAdapter, and that cast relies
        // on this wrap having put one on the list.
        pagingHelper.wrapAdapter(adapter);
        pagingHelper.setLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // The URL is rebuilt on every call, so later pages use whatever
                // Constants.pendingCategoryId holds at that moment.
                new VideoLoadTask(DownloadView.categoryVideosUrl + Constants.pendingCategoryId, page).execute();
            }
        });

        // Page 1 is requested here directly; only later pages come through the helper's listener.
        new VideoLoadTask(DownloadView.categoryVideosUrl + Constants.pendingCategoryId, 1).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home does anything, and every item, handled or not, returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                break;
        }
        return true;
    }

    /**
     * Fetches one page in doInBackground and applies it to the list in onPostExecute on the main
     * thread.
     */
    class VideoLoadTask extends AsyncTask<Void, Void, String> {
        // Each task fills and shows its own page, so two tasks close together keep their pages
        // apart.
        ArrayList<VideoItem> videos;
        int page;
        String url;

        VideoLoadTask(String url, int page) {
            this.url = url;
            this.page = page;
        }

        /**
         * Placeholders that doInBackground replaces when the body is non-empty.
         */
        JSONArray videoArray = new JSONArray();
        JSONObject response = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the first page shows the full progress layout; later pages rely on the footer
            // spinner.
            if (page == 1)
                progressLayout.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(Void... voids) {
            ApiClient apiClient = new ApiClient();
            // Only spaces are escaped, so a URL containing "a b" is sent as "a%20b" and other
            // characters pass unchanged.
            url = url.replace(" ", "%20");
            // The page number is appended as a parameter; page 3 adds "&page=3".
            String jsonStr = apiClient.fetch(url + "&page=" + page, 1);
            // The list is created before parsing, so onPostExecute always has one to size, even
            // after an empty body or a parse error.
            videos = new ArrayList<VideoItem>();
            try {
                if (jsonStr.length() != 0) {
                    response = new JSONObject(jsonStr);
                    videoArray = response.getJSONArray("data");
                    if (videoArray != null) {
                        // Each item needs all six string fields. A missing one throws
                        // JSONException and stops the loop, and items added before it are kept.
                        for (int index = 0; index < videoArray.length(); index++) {
                            JSONObject videoObj = videoArray.getJSONObject(index);
                            String title = videoObj.getString("video_name");
                            String thumb_url = videoObj.getString("video_thumbnail");
                            String video_link = videoObj.getString("video_link");
                            String video_tag = videoObj.getString("video_tag");
                            String cat_name = videoObj.getString("category_name");
                            String cat_id = videoObj.getString("category_id");
                            VideoItem video = new VideoItem(title, thumb_url, video_link, video_tag, cat_name, cat_id);
                            videos.add(video);
                        }
                    }
                }
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }

            // The raw body is returned, but onPostExecute reads only the videos field.
            return jsonStr;
        }


        //Shows results in RecyclerView
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The first-page layout is hidden after every page, whatever the result.
            progressLayout.setVisibility(View.GONE);
            // An empty page swaps the footer spinner for the no-data text.
            if (videos.size() == 0) {
                progressBar.setVisibility(View.GONE);
                dataText.setVisibility(View.VISIBLE);
                // Only the loading state puts the footer, and with it this text, in the list.
                if (page == 1) ((LoadMoreAdapter) recyclerView.getAdapter()).setLoading(true);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                dataText.setVisibility(View.GONE);

                // Page 1 replaces the adapter's items. Later pages append, and only this branch
                // calls finishLoading on the helper.
                if (page == 1) {
                    adapter.setItems(videos);
                } else {
                    adapter.addItems(videos);
                    pagingHelper.finishLoading();
                }
            }
        }
    }
}
