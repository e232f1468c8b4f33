/*
 * Feeds a RecyclerView with a mix of video search results and native ads from a NativeAdsManager.
 * getItemViewType marks positions 10, 20, 30 and so on as ads (type 1) and every other position as
 * a video (type 0). onCreateViewHolder inflates the matching layout and onBindViewHolder fills it.
 * Ad slots draw ads from the manager through the loadedAds cache and lay each one out in bindAd.
 * Video rows show a Glide thumbnail and a title and pass taps to the listener. Items arrive
 * through setItems, which has to run before addItems.
 */
package com;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;

import solneza.vrplayer.R;

import java.util.ArrayList;
import java.util.List;

public class MixedFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SearchVideoItem> items;
    private LinearLayout adContainer;
    private NativeAdsManager adsManager;
    Context context;
    /**
     * Ads already handed to slots, looked up by position / 10 - 1, so a rebound slot can reuse an
     * ad instead of pulling a new one.
     */
    private List<NativeAd> loadedAds;
    OnTrendingClickListener listener;

    public MixedFeedAdapter(Context context, NativeAdsManager adsManager, OnTrendingClickListener listener) {
        this.adsManager = adsManager;
        this.context = context;
        loadedAds = new ArrayList<>();
        this.listener = listener;
    }

    public class TrendingViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView title;

        public TrendingViewHolder(View v) {
            super(v);

            thumbnail = (ImageView) v.findViewById(R.id.imgTrending);
            title = (TextView) v.findViewById(R.id.txtName);
        }
    }

    /**
     * Returns at once for a null ad. Otherwise it unregisters the ad first, because a reused ad
     * may still be tied to the views of an earlier bind. A fresh native_ad_layout then replaces
     * whatever the holder showed, its fields are filled, and the ad is registered against the new
     * views.
     */
    private void bindAd(NativeAd ad, AdViewHolder holder){

        if (ad == null)
        {
            return;
        }

        LinearLayout adLinHolder = holder.adHolder;

        adLinHolder.setVisibility(View.VISIBLE);

        ad.unregisterView();

        // Inflated without attaching, then added in place of the layout of an earlier bind;
        // adContainer keeps the most recent one.
        adContainer = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.native_ad_layout, holder.adHolder, false);
        holder.adHolder.removeAllViews();
        holder.adHolder.addView(adContainer);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) adContainer
                .findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(context, ad, true);
        // Index 0 places the AdChoices icon ahead of anything else already in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = (AdIconView) adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adContainer
                .findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adContainer.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the icon, the media view and the call-to-action button react to taps; the title and
        // body text do not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
        // Each callback only prints a tag to standard output; none of them changes the feed.
        ad.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                System.out.println("sa==1");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                System.out.println("sa==2");

            }

            @Override
            public void onAdClicked(Ad ad) {
                System.out.println("sa==3");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                System.out.println("sa==4");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                System.out.println("sa==5");
            }
        });
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, then redraws every row.
     */
    public void setItems(ArrayList<SearchVideoItem> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    /**
     * Appends into the list given to setItems; calling this before setItems throws a
     * NullPointerException because items is still null.
     */
    public void addItems(ArrayList<SearchVideoItem> items) {
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list that has not been set reads as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every tenth position, except the first, is an ad
        if (position == 0) {
            return 0;
        }
        // For example, 9 and 11 are videos while 10 and 20 are ads; position 0 is checked first
        // because 0 % 10 is also 0.
        return position % 10 == 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        int itemType = viewHolder.getItemViewType();
        if (itemType == 1){

            AdViewHolder holder = (AdViewHolder) viewHolder;

            // If the manager has not loaded yet, the ad slot is left as inflated, with nothing
            // bound into it.
            if (adsManager.isLoaded()){
                System.out.println("sa==0");

                NativeAd adToLoad;

                // Reuses the cached ad for this slot, e.g. position 20 looks up index 1; otherwise
                // it takes the next ad from the manager and appends it.
                if (loadedAds.size() > position / 10 - 1){
                    adToLoad = loadedAds.get(position / 10 - 1);
                }else {
                    // With an empty cache, slot 10 (index 0) fails the size check, so it pulls a
                    // new ad, which is appended at index 0.
                    adToLoad = adsManager.nextNativeAd();
                    loadedAds.add(adToLoad);
                }
                bindAd(adToLoad,holder);
            }
        } else {
            MixedFeedAdapter.TrendingViewHolder holder = (MixedFeedAdapter.TrendingViewHolder) viewHolder;

            // The thumbnail value is appended to Constants.serverBaseUrl to form the load URL.
            Glide.with(this.context).load(Constants.serverBaseUrl + items.get(position).getThumbnail()).into(holder.thumbnail);

            // Concatenating with "" turns a null title into the text "null".
            holder.title.setText("" + items.get(position).getTitle());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(items.get(position));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 1 from getItemViewType gets the ad container layout; any other type gets a
        // video row.
        if (i == 1){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_containers, viewGroup, false);
            return new MixedFeedAdapter.AdViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.latest_trending_adapter, viewGroup, false);
        return new MixedFeedAdapter.TrendingViewHolder(view);

    }

    public interface OnTrendingClickListener{
        void onItemClick(SearchVideoItem trendingVideoItem);
    }

    static class AdViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout adHolder;

        AdViewHolder(View v) {
            super(v);

            adHolder = (LinearLayout) v.findViewById(R.id.ad_lin_holder);
        }
    }
}
