/*
 * Shows the page at MainActivity.websiteUrl in a WebView with JavaScript enabled. http and https
 * links load in place, and any other scheme is handed to an external app. A banner ad is added
 * under the page only when the network is available; otherwise its container is hidden. Back and
 * home both finish the activity.
 */
package solneza.vrplayer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import android.support.v7.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    public void onBackPressed() {
        // Back finishes the activity at once rather than going back through the WebView's page
        // history.
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);

        // Enable Javascript
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled, and scripts may open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        webView.setWebViewClient(new WebViewClient() {

            // Load errors only show the error description as a toast.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Let the WebView load http and https links itself
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Returning false lets the WebView load http and https pages itself.
                    return false;
                }

                // Hand any other scheme to an app that can view it
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // A link such as mailto: or tel: goes to whichever app handles it. If none exists,
                // a toast appears instead of a crash.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(WebActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
                // Overrides url loading
                return true;
            }
        });

        // The page load starts whether or not the network check below passes.
        webView.loadUrl(MainActivity.websiteUrl);

        // The banner is built in code and added to the container only when online.
        if (MainActivity.isNetworkAvailable(WebActivity.this)) {
            AdView adView = new AdView(this);
            // SMART_BANNER sizes the ad to the screen width.
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner));

            LinearLayout mAdViewLayout = (LinearLayout) findViewById(R.id.gBanner);
            mAdViewLayout.addView(adView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            final AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);
        }else {
            ((LinearLayout)findViewById(R.id.gBanner)).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                break;
        }
        // Every item returns true; only home has an action.
        return true;
    }
}
