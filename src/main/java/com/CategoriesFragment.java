/*
 * Shows a two-column grid of video categories fetched from a server, and opens the video list for
 * the category the user taps. onCreateView builds the grid and a loading dialog, then starts
 * LoadCategoriesTask. That task parses the response on a background thread into the fragment's
 * categories list, and on the main thread it hides the progress layout and installs a new adapter.
 * A tap records the category in Constants and, when a network is available, increments a stored
 * "ADS" counter. Whenever the counter reaches a multiple of five, an interstitial ad is loaded
 * first, and AllVideoActivity starts once the ad is dismissed or fails; otherwise it starts at
 * once.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import solneza.vrplayer.Classes.AllVideoActivity;
import solneza.vrplayer.MainActivity;
import solneza.vrplayer.R;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesFragment extends Fragment{
	RecyclerView recyclerView;
	GridLayoutManager layoutManager;
	ArrayList<VideoCategory> categories;
	CategoryAdapter adapter;
	LinearLayout progressLayout;
	Dialog adDialog;
	View rootView;
	private InterstitialAd interstitialAd;
	
	/**
	 * Builds an untitled dialog from ad_dialog that the user cannot cancel; it stays up from the
	 * start of an interstitial load until onAdLoaded or onError dismisses it.
	 */
	private void createAdDialog(){
		adDialog = new Dialog(getActivity(), R.style.Theme_Dialog);
		adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		adDialog.setCancelable(false);
		adDialog.setContentView(R.layout.ad_dialog);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_video_status, container, false);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.allRecycler);
		progressLayout = rootView.findViewById(R.id.linProgress);
		layoutManager = new GridLayoutManager(getActivity(), 2);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setHasFixedSize(true);
		createAdDialog();
		// The task starts only after the views exist, because its onPreExecute and onPostExecute
		// touch progressLayout and recyclerView.
		new LoadCategoriesTask(ApiClient.categoryUrl, getActivity()).execute();
		return rootView;
	}
	
	/**
	 * Loads one category list and writes it straight into the fragment's categories field rather
	 * than into a list of its own.
	 */
	class LoadCategoriesTask extends AsyncTask<Void, String, String>{
		String url;
		JSONArray dataArray = new JSONArray();
		JSONObject response = null;
		Context context;
		
		LoadCategoriesTask(String u, Context context){
			url = u;
			this.context = context;
			// Replacing the fragment's list here means each new task starts empty, and the adapter
			// built in onPostExecute sees only that task's results.
			categories = new ArrayList<>();
		}
		@Override
		protected String doInBackground(Void... voids) {
			ApiClient client = new ApiClient();
			// Only spaces are percent-encoded; for example "a b" becomes "a%20b", and other
			// characters pass through unchanged.
			url = url.replace(" ", "%20");
			String response = client.fetch(url, 1);
			
			try {
				// An empty body skips parsing and leaves categories empty, so onPostExecute
				// installs an adapter with no items.
				if (response.length() == 0) return response;
				this.response = new JSONObject(response);
				// getJSONArray throws JSONException when "data" is missing or is not an array, and
				// the exception goes to the catch below.
				dataArray = this.response.getJSONArray("data");
				
				if (dataArray != null){
					for (int i = 0; i < dataArray.length(); i++){
						JSONObject data = dataArray.getJSONObject(i);
						String categoryId = data.getString("category_id");
						String categoryName = data.getString("category_name");
						String categoryImage = data.getString("category_image");
						VideoCategory category = new VideoCategory(categoryId, categoryName, categoryImage);
						categories.add(category);
					}
				}
			} catch (JSONException e) {
				// A parse failure is only logged; categories parsed before the failing element
				// stay in the list and are shown.
				ErrorLogger.log(e);
			}
			
			// The raw body is returned whatever parsing did, but onPostExecute reads categories
			// instead.
			return response;
		}
		
		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			progressLayout.setVisibility(View.GONE);
			// A fresh adapter is built for every completed load and replaces any earlier one on
			// the view.
			adapter = new CategoryAdapter(getActivity(), categories, new CategoryAdapter.OnCategoryClickListener() {
				@Override
				public void onCategoryClick(VideoCategory category) {
					// The chosen category reaches AllVideoActivity through static Constants
					// fields, not intent extras, so these must be set before any branch below
					// starts it.
					Constants.pendingCategoryId = category.getId();
					Constants.pendingName = category.getName();
					if (Constants.isNetworkAvailable(getActivity())){
						// The counter persists in appHelper and LatestVideosFragment increments it
						// too, so both screens share one cadence: a stored 4 becomes 5, 5 % 5 == 0
						// and the ad path runs, while 6 through 9 start the activity directly.
						MainActivity.appHelper.putInt("ADS",MainActivity.appHelper.getInt("ADS") + 1);
						if (MainActivity.appHelper.getInt("ADS") % 5 == 0){
							adDialog.show();
							// A new ad object is created for each ad tap and kept in
							// interstitialAd so that onAdLoaded can show it.
							interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fb_interstial));
							interstitialAd.setAdListener(new InterstitialAdListener() {
								@Override
								public void onInterstitialDisplayed(Ad ad) {
								}
								
								@Override
								public void onInterstitialDismissed(Ad ad) {
									// The loading dialog was already closed in onAdLoaded, so only
									// navigation is left once the ad is closed.
									Intent videoShare = new Intent(getActivity(), AllVideoActivity.class);
									videoShare.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(videoShare);
								}
								
								@Override
								public void onError(Ad ad, AdError adError) {
									// On a failed load the dialog is closed first, and navigation
									// then goes ahead as if no ad had been due.
									adDialog.dismiss();
									Intent videoShare = new Intent(getActivity(), AllVideoActivity.class);
									videoShare.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(videoShare);
								}
								
								@Override
								public void onAdLoaded(Ad ad) {
									// The dialog is closed before the ad is shown so that it is
									// not left behind the ad.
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
							// loadAd returns at once, and every outcome arrives through the
							// listener above.
							interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
						}
						else {
							Intent videoIntent = new Intent(getActivity(), AllVideoActivity.class);
							videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(videoIntent);
						}
					}
					else {
						// Without a network nothing starts and the counter is left unchanged.
						Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
					}
				}
			});
			recyclerView.setAdapter(adapter);
			
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before doInBackground, so the progress layout is visible for
			// the whole fetch.
			progressLayout.setVisibility(View.VISIBLE);
		}
	}
}
