/*
 * A layout view that loads a native banner ad into itself as soon as it is constructed. Each of
 * the three constructors inflates ad_layout into this view and starts the ad load, so the view
 * works whether it is created in code or from XML. A separately inflated ad unit view is added to
 * the container on the first successful load and filled with the ad's advertiser name, social
 * context, icon and call to action. If the ad never loads or fails, the container stays empty.
 */
package solneza.vrplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerActivity extends LinearLayout {

    private NativeBannerAd nativeBannerAd;
    LayoutInflater inflater;
    /**
     * Guards against adding adUnitView to the container twice. A view that already has a parent
     * cannot be added again.
     */
    private boolean adLoaded;
    private LinearLayout adUnitView;
    private AdChoicesView adChoicesView;
    private RelativeLayout adChoicesContainer;
    LinearLayout adContainer;

    public NativeBannerActivity(Context context)
    {
        super(context);
        this.inflater = LayoutInflater.from(context);

        inflateAd(context);
    }

    public NativeBannerActivity(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        this.inflater = LayoutInflater.from(context);

        inflateAd(context);
    }

    public NativeBannerActivity(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.inflater = LayoutInflater.from(context);
        inflateAd(context);
    }

    private void setupNativeAd(final Context context, View view)
    {
        this.adContainer = ((LinearLayout)view.findViewById(R.id.native_ad_container));
        // Inflated against adContainer for its layout params but not attached to it. The unit view
        // stays out of the hierarchy until onAdLoaded adds it.
        this.adUnitView = ((LinearLayout)LayoutInflater.from(context).inflate(R.layout.native_banner_ad_unit, this.adContainer, false));
        this.adChoicesContainer = ((RelativeLayout)this.adUnitView.findViewById(R.id.ad_choices_container));
        this.nativeBannerAd = new NativeBannerAd(context,context.getString(R.string.fb_native_banner));
        this.nativeBannerAd.setAdListener(new NativeAdListener() {
                                              public void onAdClicked(Ad ad)
                                              {
                                              }

                                              public void onAdLoaded(Ad ad)
                                              {
                                                  // Callbacks for any ad object other than the current
                                                  // one are ignored.
                                                  if (NativeBannerActivity.this.nativeBannerAd == null || NativeBannerActivity.this.nativeBannerAd != ad)
                                                      return;
                                                  if (!adLoaded) {
                                                      adLoaded = true;
                                                      adContainer.addView(adUnitView);
                                                  }
                                                  // Clears any earlier registration of views before
                                                  // they are registered again further down.
                                                  nativeBannerAd.unregisterView();

                                                  // The AdChoices view is created once and kept at
                                                  // index 0 of its container, so repeated loads do not
                                                  // stack copies of it.
                                                  if (adChoicesView == null) {
                                                      adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
                                                      adChoicesContainer.addView(adChoicesView, 0);
                                                  }
                                                  TextView adUnitTitle = (TextView)adUnitView.findViewById(R.id.native_ad_title);
                                                  TextView adUnitSocialContext = (TextView) adUnitView.findViewById(R.id.native_ad_social_context);
                                                  TextView sponsoredLabel = (TextView)adUnitView.findViewById(R.id.native_ad_sponsored_label);
                                                  AdIconView adIconView = (AdIconView)adUnitView.findViewById(R.id.native_icon_view);
                                                  Button adCallToAction = (Button) adUnitView.findViewById(R.id.native_ad_call_to_action);
                                                  adCallToAction.setText(nativeBannerAd.getAdCallToAction());
                                                  // INVISIBLE rather than GONE keeps the button's
                                                  // space in the layout when the ad has no call to
                                                  // action.
                                                  adCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                                  adUnitTitle.setText(nativeBannerAd.getAdvertiserName());
                                                  adUnitSocialContext.setText(nativeBannerAd.getAdSocialContext());

                                                  // Only the call-to-action button is passed as
                                                  // clickable. The whole unit view is registered as
                                                  // the ad view, with adIconView as its icon.
                                                  List<View> clickableViews = new ArrayList<>();
                                                  clickableViews.add(adCallToAction);
                                                  nativeBannerAd.registerViewForInteraction(adUnitView, adIconView, clickableViews);
                                                  sponsoredLabel.setText("Sponsored");
                                              }

                                              // Errors are ignored, leaving the container without
                                              // an ad unit.
                                              public void onError(Ad ad, AdError ae)
                                              {
                                              }

                                              public void onLoggingImpression(Ad ad)
                                              {
                                              }

                                              public void onMediaDownloaded(Ad ad)
                                              {
                                              }
                                          });
        // Starts the load, requesting that all of the ad's media be cached.
        this.nativeBannerAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    /**
     * With attachToRoot set to true, ad_layout is added to this view and the returned view is this
     * one, so the lookups in setupNativeAd search the whole layout. Each call inflates another
     * copy and creates a new ad.
     */
    public void inflateAd(Context context){
        View view = this.inflater.inflate(R.layout.ad_layout, this, true);
        setupNativeAd(context, view);
    }
}
