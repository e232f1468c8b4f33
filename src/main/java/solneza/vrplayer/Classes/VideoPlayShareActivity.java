/*
 * Plays one video in an ExoVideoView, lists related videos below it in a three-column paged grid
 * loaded from a JSON API, and lets the user download the playing video through DownloadManager and
 * then share the saved file. onCreate wires the views, starts the native banner ad load and runs
 * the first LoadVideosTask; each further page is requested by the pager's load-more callback.
 * Tapping a grid item writes its title and full URL into Constants.sampleVideoTitle and
 * Constants.sampleVideoPath and restarts playback, and the download button later reads those same
 * two values. A finished download swaps the download button for the share row, whose buttons send
 * videoFile to other apps through a FileProvider content URI.
 */
package solneza.vrplayer.Classes;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ApiClient;
import com.ApiConfig;
import android.support.v7.app.AppCompatActivity;
import com.Constants;
import com.ErrorLogger;
import com.GridVideoItem;
import com.LoadMoreHelper;
import com.VideoGridAdapter;
import com.VideoSource;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import solneza.vrplayer.MainActivity;
import solneza.vrplayer.R;
import solneza.vrplayer.VideoStatus.DownloadView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayShareActivity extends AppCompatActivity implements DownloadView.DownloadListener{

    ExoVideoView videoPlayer;
    /**
     * Replaced with a new list on each LoadVideosTask run in the background thread, then read by
     * the same task's onPostExecute on the UI thread to fill or extend the adapter.
     */
    public ArrayList<GridVideoItem> videos;
    VideoGridAdapter videoAdapter;
    LoadMoreHelper pager;
    GridLayoutManager layoutManager;
    RecyclerView recyclerView;
    ProgressBar loadingProgress;
    TextView loadingText;
    LinearLayout adContainer;
    /**
     * Category slug appended to the related-videos URL; taken from Constants.pendingTag in
     * onCreate, with "love" used when that tag is empty.
     */
    String category = "";
    private NativeBannerAd nativeBannerAd;
    private AdChoicesView adChoicesView;
    private boolean adLoaded;
    private LinearLayout adView;
    private LinearLayout shareLayout;
    private RelativeLayout adChoicesContainer;
    ImageView downloadButton, whatsappButton, facebookButton, instagramButton, shareButton,
            skypeButton;
    ProgressBar progressBar;
    private LinearLayout bannerContainer;
    private DownloadManager downloadManager;
    /**
     * Id of the download tracked for the current video, or 0 after a new grid item is picked; the
     * completion callback checks it so a finished earlier download does not reveal the share row
     * for a different video.
     */
    private long downloadId;
    DownloadView downloadView;
    /**
     * Set only when the download button is pressed, to the same path the download request writes
     * to; every share button reads it to check that the file exists.
     */
    private File videoFile;
    /**
     * Portrait height in pixels, filled in by setVideoHeight after layout and reused by the
     * orientation listener when the player returns to portrait.
     */
    private int videoHeight;

    /**
     * Returns the default display's width in pixels, read into a fresh DisplayMetrics from the
     * window service.
     */
    public static int getScreenWidth(Context context)
    {
        WindowManager windowManager =
                (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
    /**
     * Releases the current playback before starting the new source, and encodes spaces so a path
     * such as "my clip.mp4" is requested as "my%20clip.mp4".
     */
    private void playVideo(String url) {
        videoPlayer.release();
        VideoSource videoSource = new VideoSource(url.replace(" ", "%20"));
        videoPlayer.play(videoSource);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the activity right after the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("DownloadActivity", "onCreate");
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_share_activity);

        // The share row starts from the layout's state and is only shown after a tracked download
        // completes.
        shareLayout = findViewById(R.id.linShare);
        whatsappButton = findViewById(R.id.imgWhatsapp);
        facebookButton = findViewById(R.id.imgFacebook);
        instagramButton = findViewById(R.id.imgInsta);
        shareButton = findViewById(R.id.imgShare);
        skypeButton = findViewById(R.id.imgSkype);
        progressBar = (ProgressBar) findViewById(R.id.progr);
        // Starts the ad request early; loadNativeBannerAd looks up its own container, so it does
        // not depend on views bound later in this method.
        loadNativeBannerAd();
        category = Constants.pendingTag;

        // Guards the URL build below: an empty or null pending tag would otherwise leave the
        // category part of the request empty.
        if(TextUtils.isEmpty(category)){
            category = "love";
        }

        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        recyclerView = (RecyclerView) findViewById(R.id.grdVideo);
        downloadButton = findViewById(R.id.imgDownload);
        downloadView = findViewById(R.id.downProgressBar);
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // Footer view shown by the pager at the end of the grid while the next page loads;
        // LoadVideosTask later toggles its spinner and text.
        View loadingView = View.inflate(this, R.layout.layout_loading, null);
        loadingProgress = loadingView.findViewById(R.id.prog1);
        loadingText = (TextView) loadingView.findViewById(R.id.txtData);
        loadingView
                .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pager = LoadMoreHelper.attach(recyclerView, loadingView);

        pager.wrapAdapter(videoAdapter =
                new VideoGridAdapter(this, new VideoGridAdapter.OnGridVideoClickListener() {
                    @Override
                    public void onVideoClick(GridVideoItem item) {

                        // Without a connection the tap only shows a toast, so the player keeps the
                        // current video and no download state is reset.
                        if (Constants.isNetworkAvailable(getApplicationContext())) {
                            // Adds one to the integer stored under the key "ADS" each time a video
                            // is opened.
                            MainActivity.appHelper.putInt("ADS", MainActivity.appHelper.getInt("ADS") + 1);
                            // Resets download state for the newly chosen video: the old id is
                            // cleared, the progress view and share row are hidden and the download
                            // button comes back.
                            downloadId = 0;
                            downloadView.setVisibility(View.GONE);
                            shareLayout.setVisibility(View.GONE);
                            downloadButton.setVisibility(View.VISIBLE);
                            Constants.sampleVideoTitle = item.getVideoName();
                            // The item's link is relative, so the server base URL is prefixed;
                            // this full URL is both played now and used later as the download
                            // source.
                            Constants.sampleVideoPath = (Constants.serverBaseUrl + item.getVideoLink());
                            playVideo(Constants.sampleVideoPath);

                        } else {
                            Toast.makeText(VideoPlayShareActivity.this, "No Internet Connection'", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));

        pager.setLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // Each load-more request builds the same category URL with the page number the
                // pager passes; the task appends it as "&page=N".
                new LoadVideosTask(ApiConfig.relatedVideoUrl + category, page)
                        .execute();
            }
        });

        // Page 1 loads immediately; onPreExecute shows the full-screen progress bar only for this
        // first page.
        new LoadVideosTask(ApiConfig.relatedVideoUrl + category, 1).execute();

        videoPlayer = findViewById(R.id.videoView);
        // Must run before any orientation change so videoHeight holds a real value when the player
        // returns to portrait.
        setVideoHeight();
        // Plays whatever video Constants.sampleVideoPath held when this activity was opened.
        playVideo(Constants.sampleVideoPath);
        // In portrait the player's back control closes the activity; returning false leaves
        // landscape back handling to the player.
        videoPlayer.setBackListener((v, isPortrait) -> {
            if (isPortrait) {
                finish();
            }
            return false;
        });
        videoPlayer.setOrientationListener(orientation -> {
            switch (orientation) {
                // portrait: fixed height computed in setVideoHeight()
                case 0: {
                    ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = videoHeight;
                    videoPlayer.setLayoutParams(params);
                    break;
                }
                // landscape: fill the screen
                case 1: {
                    ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    videoPlayer.setLayoutParams(params);
                    break;
                }
            }
        });

        bannerContainer = findViewById(R.id.fb_banner);

        // Download flow: builds a DownloadManager request for the playing video, saves it under a
        // folder named after the app in external storage, and hands the returned id to
        // DownloadView for progress tracking.
        downloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                shareLayout.setVisibility(View.GONE);
                // Same space encoding as playVideo, so the download fetches the exact URL that is
                // playing.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(Constants.sampleVideoPath.replace(" ", "%20")));

                request.setTitle("Video Status");
                request.setDescription("Video Status Downloading");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // The title becomes the file name, for example "Love Song" gives "Love Song.mp4"
                // under the app folder.
                String fileName = videoFileName(Constants.sampleVideoTitle);
                // This relative path must match the one built for videoFile on the next line,
                // because the share buttons check that local path, not the download record.
                request.setDestinationInExternalPublicDir("", getString(R.string.app_name) + "/" + fileName);
                videoFile = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + "/" + fileName);
                request.allowScanningByMediaScanner();

                // enqueue returns a non-zero id, which both the tracking call and the completion
                // check rely on.
                downloadId = downloadManager.enqueue(request);
                downloadView.trackDownload(downloadId, new DownloadView.DownloadListener() {
                    @Override
                    public void onDownloadFailed(int errorCode) {
                        downloadButton.setVisibility(View.VISIBLE);
                        shareLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDownloadComplete() {
                        // If the user picked another video while this download was running,
                        // downloadId is 0 and the share row stays hidden.
                        if (downloadId != 0) {
                            downloadButton.setVisibility(View.GONE);
                            shareLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onDownloadCancelled() {
                        downloadButton.setVisibility(View.VISIBLE);
                        shareLayout.setVisibility(View.GONE);
                    }
                });
                // Hidden at once so a second request cannot be queued for the same video; the
                // failure and cancel callbacks bring the button back.
                downloadButton.setVisibility(View.GONE);
            }
        });

        // Each app-specific share button follows one pattern: check the target package is
        // installed, check the downloaded file exists, then send it as a video stream limited to
        // that package.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isPackageInstalled("com.facebook.katana")) {
                    if (videoFile.exists()) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.setPackage("com.facebook.katana");

                        // FileProvider builds a content URI for the local file; the authority is
                        // the package name plus ".provider" and must match the provider declared
                        // for this app.
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider
                                .getUriForFile(getApplicationContext(), getPackageName()+".provider",videoFile));

                        // The read grant lets the receiving app open the content URI without
                        // storage permission.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Wrapped in a chooser titled with the app name even though the intent is
                        // already limited to one package.
                        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
                    } else
                        Toast.makeText(VideoPlayShareActivity.this, "File Not Available", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), "App not Installed", Toast.LENGTH_SHORT).show();

            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPackageInstalled("com.whatsapp")) {
                    if (videoFile.exists()) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.setPackage("com.whatsapp");

                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider
                                .getUriForFile(getApplicationContext(), getPackageName()+".provider",videoFile));

                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
                    } else
                        Toast.makeText(VideoPlayShareActivity.this, "File Not Available", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), "App not Installed", Toast.LENGTH_SHORT).show();
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPackageInstalled("com.instagram.android")) {
                    if (videoFile.exists()) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.setPackage("com.instagram.android");

                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider
                                .getUriForFile(getApplicationContext(), getPackageName()+".provider",videoFile));

                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
                    } else
                        Toast.makeText(VideoPlayShareActivity.this, "File Not Available", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), "App not Installed", Toast.LENGTH_SHORT).show();
            }
        });

        // Generic share: same existence check and content URI, but with no package set, so the
        // chooser lists every app that accepts video.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoFile.exists()) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider
                            .getUriForFile(getApplicationContext(), getPackageName()+".provider",videoFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
                } else
                    Toast.makeText(VideoPlayShareActivity.this, "File Not Available", Toast.LENGTH_SHORT).show();
            }
        });

        // Same flow as the other app-specific buttons, with its own target package.
        skypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPackageInstalled("com.skype.raider")) {
                    if (videoFile.exists()) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.setPackage("com.skype.raider");
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider
                                .getUriForFile(getApplicationContext(), getPackageName()+".provider",videoFile));

                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
                    } else
                        Toast.makeText(VideoPlayShareActivity.this, "File Not Available", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), "App not Installed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's resources when the activity is destroyed.
        videoPlayer.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key presses go to the player, and its return value decides whether the event
            // counts as handled.
            return videoPlayer.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On API 23 and below the player pauses here; on newer versions onStop does it instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            videoPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            videoPlayer.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player is called from onStart/onStop above API 23 (Marshmallow). On API 23 and
        // below onResume/onPause call it instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            videoPlayer.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart so that above API 23 playback only stops when the activity is no
        // longer visible.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            videoPlayer.pause();
        }
    }

    /**
     * Background loader for one page of related videos: fetches JSON off the UI thread, turns each
     * entry into a GridVideoItem, then on the UI thread replaces the grid for page 1 or appends
     * for later pages.
     */
    class LoadVideosTask extends AsyncTask<Void, Void, String> {

        String url;
        /**
         * Parsing state for this run; a task instance is created for each page and executed once.
         */
        JSONArray dataArray = new JSONArray();
        JSONObject rootObject = null;
        int page;

        LoadVideosTask(String url, int page) {
            this.page = page;
            this.url = url;
        }

        /**
         * Runs on the background thread from doInBackground; it always returns null, and its
         * results reach the UI only through the activity's videos field.
         */
        protected String parseVideos(Void... voids) {
            ApiClient apiClient = new ApiClient();
            url = url.replace(" ", "%20");
            // The page number is appended as a query parameter, for example category "love" and
            // page 2 end with "love&page=2".
            String response = apiClient.fetch(url + "&page=" + page, 1);

            // A new list is built on every run, even a failed one, so for later pages it holds only
            // that page's entries before they are appended.
            VideoPlayShareActivity.this.videos = new ArrayList<>();
            try {
                // An empty response leaves the list empty, which showResults treats as no results.
                if (response.length() != 0) {
                    rootObject = new JSONObject(response);
                    dataArray = rootObject.getJSONArray("data");
                    if (dataArray != null) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject vidObj = dataArray.getJSONObject(i);
                            // Every field is read with getString, so a single entry missing any of
                            // these keys throws and ends the loop; entries parsed before it remain
                            // in the list.
                            String name = vidObj.getString("video_name");
                            String thumbUrl = vidObj.getString("video_thumbnail");
                            String vidUrl = vidObj.getString("video_link");
                            String tag = vidObj.getString("video_tag");
                            String size = vidObj.getString("video_size");
                            String categoryName = vidObj.getString("category_name");
                            GridVideoItem videoItem =
                                    new GridVideoItem(name, thumbUrl, vidUrl, tag, size, categoryName);
                            videos.add(videoItem);
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse error is logged and the task still completes with whatever was
                // collected.
                ErrorLogger.log(e);
            }
            return null;
        }

        /**
         * Runs on the UI thread; the first-page progress bar is always hidden here.
         */
        protected void showResults(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            // No items: the footer spinner and text are both hidden.
            if (videos.size() == 0) {
                loadingProgress.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
            } else {
                loadingProgress.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.GONE);
                // Page 1 replaces the adapter contents; later pages append, then tell the pager
                // its load finished so it can request the next page.
                if (page == 1)
                    videoAdapter.setItems(videos);
                else {
                    videoAdapter.addItems(videos);
                    pager.finishLoading();
                }
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            return parseVideos(voids);
        }

        @Override
        protected void onPostExecute(String s) {
            showResults(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (page == 1)
                progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Activity-level download callbacks; completion and cancel do nothing here, since the download
     * button installs its own listener.
     */
    @Override
    public void onDownloadComplete() {

    }

    @Override
    public void onDownloadCancelled() {

    }

    @Override
    public void onDownloadFailed(int errorCode) {
        // Prints the failure code to standard error.
        System.err.println("Failed :" + errorCode);
    }

    /**
     * getName keeps only the part after the last path separator, so "a/b" gives "b.mp4"; a null
     * title gives "null.mp4" through String.valueOf.
     */
    private static String videoFileName(String title) {
        return new File(String.valueOf(title)).getName() + ".mp4";
    }

    /**
     * Reports installed when package info can be looked up; a NameNotFoundException means it is
     * not installed.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void setVideoHeight() {
        // Posted so it runs after layout, when getWidth returns the real width rather than 0.
        videoPlayer.post(new Runnable() {
            @Override
            public void run() {
                int videoWidth = videoPlayer.getWidth();
                // Height is width times 405/720; for example, a width of 1080 gives 607.5, which
                // the int cast truncates to 607.
                videoHeight = (int) (videoWidth * 405.0F / 720.0F);
                ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = videoHeight;
                videoPlayer.setLayoutParams(params);
            }
        });
    }

    /**
     * Inflates the native banner layout, loads the ad, and fills and attaches that layout only
     * when loading succeeds; load errors leave the container empty.
     */
    private void loadNativeBannerAd() {
        // Instantiate a NativeBannerAd object.
        adContainer = findViewById(R.id.fb_banner);
        adView = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.native_banner_ad_unit, adContainer, false);

        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.fb_native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad object other than the current one.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // The flag ensures the ad layout is added to its container only once, even if this
                // callback fires again.
                if (!adLoaded) {
                    adLoaded = true;
                    adContainer.addView(adView);
                }
                // Clears any earlier registration before the views are registered again below.
                nativeBannerAd.unregisterView();
                // The AdChoices view is created once and placed first in its container.
                if (adChoicesView == null) {
                    adChoicesView = new AdChoicesView(getApplicationContext(), nativeBannerAd, true);
                    adChoicesContainer.addView(adChoicesView, 0);
                }
                TextView adTitle = adView.findViewById(R.id.native_ad_title);
                TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                AdIconView adIconView = adView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                nativeAdCallToAction.setVisibility(
                        nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                // The title view shows the advertiser name, and the social-context text comes from
                // the ad.
                adTitle.setText(nativeBannerAd.getAdvertiserName());
                adSocialContext.setText(nativeBannerAd.getAdSocialContext());

                sponsoredLabel.setText("Sponsored");

                // You can use the following to specify the clickable areas.
                List<View> clickableViews = new ArrayList<>();
                // Only the call-to-action button is registered as clickable; the icon view is
                // passed separately for the ad's icon.
                clickableViews.add(nativeAdCallToAction);
                nativeBannerAd.registerViewForInteraction(
                        adView, adIconView, clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Load the Native Ad
        nativeBannerAd.loadAd(NativeBannerAd.MediaCacheFlag.ALL);
    }


}
