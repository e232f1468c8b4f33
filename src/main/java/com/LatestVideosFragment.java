/*
 * Shows a paged, vertically scrolling feed of latest or popular videos mixed with native ads, and
 * opens the player screen for the video the user taps. onCreateView chooses the feed from
 * Constants.isPopularMode, wraps a MixedFeedAdapter through a LoadMoreHelper footer and requests
 * page 1; later pages are requested by the helper's load-more callback. Each LoadVideosTask
 * fetches one page, parses it off the main thread into its own list, then replaces the adapter's
 * items for page 1 or appends them for later pages. A tap stores the video's details in Constants
 * and follows the same stored five-count interstitial cadence before VideoPlayShareActivity
 * starts.
 */
package com;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdsManager;

import solneza.vrplayer.Classes.VideoPlayShareActivity;
import solneza.vrplayer.MainActivity;
import solneza.vrplayer.R;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestVideosFragment extends Fragment{
	
	View rootView;
	Dialog adDialog;
	
	RecyclerView recyclerView;
	LoadMoreHelper loadMoreHelper;
	LinearLayout progressLayout;
	ProgressBar progressBar;
	TextView emptyText;
	MixedFeedAdapter adapter;
	private NativeAdsManager nativeAdsManager;
	private InterstitialAd interstitialAd;
	/**
	 * The feed name appended to the request URL; it is fixed once in onCreateView.
	 */
	String category = "";
	
	private void createAdDialog(){
		adDialog = new Dialog(getActivity(), R.style.Theme_Dialog);
		adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		adDialog.setCancelable(false);
		adDialog.setContentView(R.layout.ad_dialog);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_latest, container, false);
		createAdDialog();
		recyclerView =  rootView.findViewById(R.id.recLatest);
		progressLayout = (LinearLayout)rootView.findViewById(R.id.linProgress);
		
		// Asks for up to 10 native ads for MixedFeedAdapter to place among the videos.
		nativeAdsManager = new NativeAdsManager(getActivity(), getString(R.string.fb_native), 10);
		nativeAdsManager.loadAds();
		
		// The listener only prints to standard output and has no effect on the list.
		nativeAdsManager.setListener(new com.facebook.ads.NativeAdsManager.Listener() {
			@Override
			public void onAdError(AdError adError) {
				System.out.println("LOAD==2");
			}
			
			@Override
			public void onAdsLoaded() {
				System.out.println("LOAD==1");
			}
		});
		
		// The mode is read only here, so a later change to Constants.isPopularMode does not affect
		// this view until it is created again.
		category = Constants.isPopularMode ? "popular_video" : "latest_video";
		
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setHasFixedSize(true);
		
		// footer view shown while the next page loads
			View loadMoreLayout = View.inflate(getActivity(), R.layout.layout_loading, null);
			progressBar = loadMoreLayout.findViewById(R.id.prog1);
			emptyText = loadMoreLayout.findViewById(R.id.txtData);
			loadMoreLayout.setLayoutParams( new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// attach reuses a helper already registered for this same RecyclerView; otherwise it
			// creates one and adds its scroll listener.
			loadMoreHelper = LoadMoreHelper.attach(recyclerView, loadMoreLayout);
			
			// wrapAdapter sets a LoadMoreAdapter around the new MixedFeedAdapter as the view's
			// adapter, while the adapter field keeps the inner one that the tasks fill.
			loadMoreHelper.wrapAdapter(adapter = new MixedFeedAdapter(getActivity(),
				nativeAdsManager, new MixedFeedAdapter.OnTrendingClickListener() {
				@Override
				public void onItemClick(SearchVideoItem video) {
			
					// The details reach VideoPlayShareActivity through static Constants fields,
					// and the item's path is prefixed with serverBaseUrl to form a full address.
					Constants.currentCategory = video.getCategoryName();
					Constants.sampleVideoPath = Constants.serverBaseUrl + video.getVideoPath();
					Constants.sampleVideoTitle = video.getTitle();
					Constants.pendingTag = video.getTag();
			
					if (Constants.isNetworkAvailable(getActivity())){
						// The counter is shared with the category screen; a stored 9 becomes 10,
						// 10 % 5 == 0, and the ad is loaded before the player opens.
						MainActivity.appHelper.putInt("ADS",MainActivity.appHelper.getInt("ADS") + 1);
						if (MainActivity.appHelper.getInt("ADS") % 5 == 0){
							adDialog.show();
							interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fb_interstial));
							interstitialAd.setAdListener(new InterstitialAdListener() {
								@Override
								public void onInterstitialDisplayed(Ad ad) {
								}
								
								@Override
								public void onInterstitialDismissed(Ad ad) {
									Intent videoShare = new Intent(getActivity(), VideoPlayShareActivity.class);
									videoShare.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(videoShare);
								}
								
								@Override
								public void onError(Ad ad, AdError adError) {
									adDialog.dismiss();
									Intent videoShare = new Intent(getActivity(), VideoPlayShareActivity.class);
									videoShare.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(videoShare);
								}
								
								@Override
								public void onAdLoaded(Ad ad) {
									adDialog.dismiss();
									interstitialAd.show();
								}
								
								@Override
								public void onAdClicked(Ad ad) {
								
								}
								
								@Override
								public void onLoggingImpression(Ad ad) {
								}
							});
							interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
						}
						else {
							Intent videoIntent = new Intent(getActivity(), VideoPlayShareActivity.class);
							videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(videoIntent);
						}
					}
					else {
						Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
					}
				}	
			}));
		
			loadMoreHelper.setLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {
				@Override
				public void onLoadMore(int current_page) {
					// The helper calls this only after it has marked the footer as loading, so one
					// page request runs at a time.
					new LoadVideosTask(EndlessScrollListener.requestUrl + category, current_page).execute();
				}
			});
		
			// Page 1 is requested directly rather than through the helper, so the helper's loading
			// flag is not set for it.
			new LoadVideosTask(EndlessScrollListener.requestUrl + category, 1).execute();
		return rootView;
	}
	
	class LoadVideosTask extends AsyncTask<Void, String, String>{
		// Each task fills and shows its own page, so two tasks close together keep their pages
		// apart.
		ArrayList<SearchVideoItem> videos;
		String url;
		int page;
		JSONArray dataArray = new JSONArray();
		JSONObject response = null;
		
		/**
		 * One task serves exactly one page number.
		 */
		LoadVideosTask(String u, int p){
			url = u;
			page = p;
		}
		@Override
		protected String doInBackground(Void... voids) {
			ApiClient client = new ApiClient();
			url = url.replace(" ", "%20");
			// The page number is appended as a query parameter; page 2 requests the URL followed
			// by "&page=2".
			String response = client.fetch(url + "&page=" + page, 1);
			// videos is this task's own list, and its onPostExecute reads it.
			videos = new ArrayList<>();
			try {
				// An empty body leaves videos empty, which onPostExecute treats as a page with no
				// data.
				if (response.length() == 0) return response;
				this.response = new JSONObject(response);
				dataArray = this.response.getJSONArray("data");
				if (dataArray != null){
					for (int i = 0; i < dataArray.length(); i++){
						JSONObject data = dataArray.getJSONObject(i);
						String name = data.getString("video_name");
						String thumb_name = data.getString("video_thumbnail");
						String location = data.getString("video_link");
						String tag = data.getString("video_tag");
						String category = data.getString("category_name");
						SearchVideoItem videoItem = new SearchVideoItem(name, thumb_name, location, tag, category);
						videos.add(videoItem);
					}
				}
			} catch (JSONException e) {
				// A parse failure is only logged; videos parsed before the failing element are
				// kept and shown.
				ErrorLogger.log(e);
			}
			
			return response;
		}
		
		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			progressLayout.setVisibility(View.GONE);
			// No items means the end of the feed or a failed fetch: the footer shows the empty
			// text instead of the spinner, and on later pages finishLoading is not called, so the
			// helper's loading guard blocks further requests.
			if (videos.size() == 0){
				progressBar.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
				// Only the loading state puts the footer, and with it this text, in the list.
				if (page == 1) ((LoadMoreAdapter) recyclerView.getAdapter()).setLoading(true);
			}
			else {
				// A non-empty page shows the spinner again, ready for the next page.
				progressBar.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.GONE);
				// Page 1 replaces the items; later pages append and then call finishLoading, which
				// clears both loading flags so the next scroll can request another page.
				if (page == 1)
					adapter.setItems(videos);
				else {
					adapter.addItems(videos);
					loadMoreHelper.finishLoading();
				}
			}
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Only the first page uses the full-screen progress layout, while later pages rely on
			// the footer spinner.
			if (page == 1)
				progressLayout.setVisibility(View.VISIBLE);
		}
	}

}
