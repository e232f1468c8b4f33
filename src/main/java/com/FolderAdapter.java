/*
 * Lists the video folders from the local video database in an adapter view, each cell showing the
 * folder name and how many videos it holds. The folder cursor is queried once, in the constructor,
 * and getView reads it by position; getView also runs a separate query per folder to get the
 * count. Taps go through a counter kept in preferences. Most taps open VideoList_Activity straight
 * away. A tap that brings the counter to a multiple of five may show the shared interstitial
 * first; in that case the folder is kept in tappedFolder and opened when the ad closes.
 */
package com;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import solneza.vrplayer.R;
import solneza.vrplayer.VideoList_Activity;

public class FolderAdapter extends BaseAdapter {


    Context context;
    VideoDatabaseHelper database;
    Cursor cursor;
    PrefsHelper prefs;
    InterstitialAd interstitialAds;
    /** The folder whose tap showed the interstitial; onAdClosed opens it. */
    String tappedFolder;

    /**
     * Opens the database and keeps both it and the folder cursor for the adapter's lifetime;
     * getCount and getView both depend on that cursor.
     */
    public FolderAdapter(Context context, InterstitialAd interstitialAds) {
        this.context = context;
        this.database = new VideoDatabaseHelper(context);
        this.database.open();
        this.cursor = database.queryFolders();
        this.prefs = new PrefsHelper(context);
        this.interstitialAds = interstitialAds;

    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    /**
     * Neither an item object nor a distinct id is exposed; each view reads the cursor directly.
     */
    @Override
    public Object getItem(int now) {
        return null;
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }


    @Override
    public View getView(int position, View now, ViewGroup viewGroup) {

        if (now == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            now = inflater.inflate(R.layout.item_album, null);
        }

        final LinearLayout folderLayout = (LinearLayout) now.findViewById(R.id.folder_ll);
        final TextView folderName = (TextView) now.findViewById(R.id.folder_name);
        final TextView videoCount = (TextView) now.findViewById(R.id.video_num);

        // The cursor is shared across calls, so it has to be repositioned before each read.
        cursor.moveToPosition(position);

        final String folder = cursor.getString(cursor.getColumnIndex("folder"));

        Cursor cursorFolderGroup = database.queryByFolder(folder);

        // The singular label is used only for exactly one video; zero takes the plural, giving "0
        // Videos".
        if (cursorFolderGroup.getCount() == 1)
            videoCount.setText(cursorFolderGroup.getCount() + " Video");
        else
            videoCount.setText(cursorFolderGroup.getCount() + " Videos");
        cursorFolderGroup.close();
        folderName.setText(folder);

        folderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The counter is read back after it is incremented, so a count of 4 becomes 5 and
                // this tap takes the ad branch.
                prefs.putInt("ADS",prefs.getInt("ADS") + 1);

                // Every fifth click shows an interstitial if one is ready
                if (prefs.getInt("ADS") % 5 == 0){
                    if (interstitialAds.isLoaded()){
                        tappedFolder = folder;
                        interstitialAds.show();
                    }else {
                        // With no ad ready, the fifth tap falls back to opening the folder at
                        // once, the same as any other tap.
                        Intent myIntent = new Intent(context, VideoList_Activity.class);
                        myIntent.putExtra("folder", folder);
                        context.startActivity(myIntent);
                    }
                }else {
                    Intent myIntent = new Intent(context, VideoList_Activity.class);
                    myIntent.putExtra("folder", folder);
                    context.startActivity(myIntent);
                }
            }
        });

        // Closing the interstitial is what opens VideoList_Activity after a shown ad, for the
        // folder kept at the tap.
        interstitialAds.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Intent myIntent = new Intent(context, VideoList_Activity.class);
                myIntent.putExtra("folder", tappedFolder);
                context.startActivity(myIntent);
            }
        });

        return now;
    }
}
