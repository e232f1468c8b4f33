/*
 * Process-wide mutable state plus two helpers. Static fields hold a server base URL, a sample
 * video, pending selection values and shared lists; any class can read or replace them without
 * synchronization. getScreenWidth reads the default display's pixel width, and isNetworkAvailable
 * reports whether an active network exists.
 */
package com;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;

public class Constants {
    public static String sampleVideoPath = "all_video/Naah - Harrdy Sandhu.mp4";
    public static String serverBaseUrl = "http://www.media-server.example/ftp/video/";
    public static String currentCategory = "";
    /**
     * TabsPagerAdapter.getItem writes this just before creating each LatestVideosFragment, so it
     * holds the mode of the most recently created tab, not the visible one.
     */
    public static boolean isPopularMode = true;
    public static String pendingCategoryId = "";
    public static String pendingName = "";
    public static String pendingTag = "";
    public static String pendingFolder = "";
    /**
     * Elements are typed Object, so each reader must cast to the type it expects.
     */
    public static ArrayList<Object> videoList = new ArrayList<>();
    public static ArrayList<Object> folderList = new ArrayList<>();
    public static ArrayList<Object> favoriteList = new ArrayList<>();
    public static ArrayList<Object> recentList = new ArrayList<>();
    public static String sampleVideoTitle = "Naah - Harrdy Sandhu";

    public static int getScreenWidth(Context context) {
        WindowManager screenMetrics = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayM = new DisplayMetrics();
        screenMetrics.getDefaultDisplay().getMetrics(displayM);
        // Width of the default display in its current orientation, so rotating the device swaps it
        // with the height.
        return displayM.widthPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no network, and isConnectedOrConnecting is true
        // while still connecting, so true does not promise traffic can flow yet.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
