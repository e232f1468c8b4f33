/*
 * Tests the offline library from MainActivity. External storage holds a copy of stubs/videos,
 * served through MediaStore by phoneWithVideos, with storage permission granted. Tests may move or
 * delete files freely, since each works on its own copy. startMain builds, idles and lays out
 * MainActivity. started takes the next started intent, checks its class and builds that screen.
 * openFolder taps a folder row. folderRows asks the adapter for every row, while videoRows reads
 * only laid-out rows and row() looks up a row by adapter position. size formats with
 * VideoListAdapter.formatSize, so expected sizes match the app's text.
 */
package solneza.vrplayer;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solneza.vrplayer.Classes.MainClass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The local library as a user meets it, from MainActivity on a phone with the sample videos. */
@RunWith(RobolectricTestRunner.class)
public class LocalLibraryTest {
    /**
     * Gives the empty-library test a folder with no videos.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    File videos;

    @Before
    public void phone() throws Exception {
        // The copy goes to the storage root, so the asserted absolute paths match the ones the app
        // reads.
        videos = AppUnderTest.copyOfSampleVideos(Environment.getExternalStorageDirectory());
        // MediaStore is pointed at the copy, so file changes in a test show up in later scans.
        AppUnderTest.phoneWithVideos(videos);
    }

    MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUnderTest.idle();
        AppUnderTest.layout(main);
        return main;
    }

    static List<String> folderRows(MainActivity main) {
        ListView list = main.findViewById(R.id.folder_list);
        List<String> rows = new ArrayList<>();
        // getView with a null convertView builds each row fresh, so all folders are read, not only
        // those on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.folder_name)).getText() + ": " + ((TextView) row.findViewById(R.id.video_num)).getText());
        }
        return rows;
    }

    static <T> T started(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // buildActivity needs an Activity class, so type is cast raw and the result is cast back
        // to T.
        return (T) Robolectric.buildActivity((Class) type, intent).setup().get();
    }

    @Test
    public void permissionIsAskedAndGrantingLoadsTheVideosWhileDenyingSaysSo() {
        // Permissions are denied before start, so MainActivity must ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // Nothing is loaded before permission, so the list has no adapter.
        assertNull(((ListView) main.findViewById(R.id.folder_list)).getAdapter());

        // One denial among the two results is enough for the toast; only both granted loads the
        // three folders.
        main.onRequestPermissionsResult(7, new String[2], new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(7, new String[2], new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(3, folderRows(main).size());
    }

    @Test
    public void scanListsEachFolderWithItsVideoCount() {
        // Each row shows its count, with "Video" for one and "Videos" for more.
        assertEquals(Arrays.asList("Camera: 2 Videos", "Movies: 2 Videos", "WhatsApp Video: 1 Video"), folderRows(startMain()));
    }

    @Test
    public void withNoVideosBothNotFoundTextsShow() throws Exception {
        // Pointing MediaStore at an empty folder leaves no videos to list.
        standin.MediaStoreVideoProvider.folder = temp.newFolder("empty");
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.notfound).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.notfound1).getVisibility());
        assertTrue(folderRows(main).isEmpty());
    }

    @Test
    public void refreshBySwipeOrMenuRebuildsTheListAfterASecond() throws Exception {
        MainActivity main = startMain();
        assertTrue(new File(videos, "Camera/Beach day.mp4").renameTo(new File(videos, "WhatsApp Video/Beach day.mp4")));
        new File(videos, "Clips").mkdir();
        // Camera is emptied: one video moves to WhatsApp Video and the other to a new Clips
        // folder.
        assertTrue(new File(videos, "Camera/VID_20261201_101500.mp4").renameTo(new File(videos, "Clips/VID_20261201_101500.mp4")));

        shadowOf(main).clickMenuItem(R.id.refresh);
        // The menu refresh does not change the list at once.
        assertEquals(3, folderRows(main).size());
        // After one second of looper time the list is rebuilt; Camera is gone and Clips appears.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Clips: 1 Video", "Movies: 2 Videos", "WhatsApp Video: 2 Videos"), folderRows(main));

        new File(videos, "Movies/The Long Voyage.mp4").delete();
        android.support.v4.widget.SwipeRefreshLayout swipe = main.findViewById(R.id.refresh);
        // SwipeRefreshLayout keeps its listener in the private mListener, read here to fire a
        // refresh as a swipe would.
        java.lang.reflect.Field listener = swipe.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The spinner shows until the delayed rebuild runs.
        assertTrue(swipe.isRefreshing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(swipe.isRefreshing());
        // Movies drops to one video after the delete.
        assertEquals(Arrays.asList("Clips: 1 Video", "Movies: 1 Video", "WhatsApp Video: 2 Videos"), folderRows(main));
    }

    VideoList_Activity openFolder(MainActivity main, String folder) {
        ListView list = main.findViewById(R.id.folder_list);
        // Only laid-out rows are searched, so the folder must be on screen. The click goes to
        // folder_ll inside the matching row.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.folder_name);
            if (name.getText().toString().equals(folder)) list.getChildAt(i).findViewById(R.id.folder_ll).performClick();
        }
        // started fails if the click started nothing.
        VideoList_Activity videoList = started(main, VideoList_Activity.class);
        AppUnderTest.layout(videoList);
        return videoList;
    }

    static List<String> videoRows(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.video_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row reads "name duration size".
            rows.add(((TextView) row.findViewById(R.id.video_name)).getText() + " " + ((TextView) row.findViewById(R.id.duration)).getText()
                    + " " + ((TextView) row.findViewById(R.id.size)).getText());
        }
        return rows;
    }

    String size(String video) {
        return com.VideoListAdapter.formatSize(new File(videos, video).length(), false);
    }

    static View row(android.app.Activity screen, int position) {
        // findViewHolderForAdapterPosition needs the list laid out, which callers do first.
        return ((RecyclerView) screen.findViewById(R.id.video_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aFolderListsItsVideosAndItsMenuSortsThem() {
        VideoList_Activity camera = openFolder(startMain(), "Camera");
        assertEquals("Camera", camera.getSupportActionBar().getTitle());
        // Name order puts Beach day first, at 03:00.
        assertEquals(Arrays.asList("Beach day.mp4 03:00 " + size("Camera/Beach day.mp4"),
                "VID_20261201_101500.mp4 00:05 " + size("Camera/VID_20261201_101500.mp4")), videoRows(camera));

        shadowOf(camera).clickMenuItem(R.id.length);
        // Choosing a sort closes this screen and starts a new one.
        assertTrue(camera.isFinishing());
        VideoList_Activity byLength = started(camera, VideoList_Activity.class);
        // The new screen gets its sort as the "sort_value" extra.
        assertEquals(4, byLength.getIntent().getIntExtra("sort_value", 0));
        AppUnderTest.layout(byLength);
        // Sorting by length puts the 00:05 video first.
        assertTrue(videoRows(byLength).get(0).startsWith("VID_20261201_101500.mp4 00:05"));
    }

    @Test
    public void allVideosAndMoviesOpenTheirSectionsAndAnEmptySectionSaysSo() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.menuItem2).performClick();
        Selected_VideoActivity all = started(main, Selected_VideoActivity.class);
        AppUnderTest.layout(all);
        assertEquals("All Videos", all.getSupportActionBar().getTitle());
        // All five sample videos are listed across the folders.
        assertEquals(5, ((RecyclerView) all.findViewById(R.id.video_list)).getAdapter().getItemCount());

        main.findViewById(R.id.menuItem3).performClick();
        Selected_VideoActivity movies = started(main, Selected_VideoActivity.class);
        AppUnderTest.layout(movies);
        assertEquals(Arrays.asList("The Long Voyage.mp4 1:13:20 " + size("Movies/The Long Voyage.mp4")), videoRows(movies));

        new File(videos, "Movies/The Long Voyage.mp4").delete();
        // A new MainActivity rescans, so the deleted movie is gone and the section is empty.
        main = startMain();
        main.findViewById(R.id.menuItem3).performClick();
        movies = started(main, Selected_VideoActivity.class);
        TextView empty = movies.findViewById(R.id.notfound);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Sorry! You don't have any videos in this section.", empty.getText().toString());
    }

    @Test
    public void tappingAVideoPlaysThatFileAndKeepsItForResume() {
        MainActivity main = startMain();
        main.findViewById(R.id.menuItem3).performClick();
        Selected_VideoActivity movies = started(main, Selected_VideoActivity.class);
        AppUnderTest.layout(movies);
        row(movies, 0).findViewById(R.id.video_ll).performClick();
        VideoView_Activity player = started(movies, VideoView_Activity.class);
        String path = new File(videos, "Movies/The Long Voyage.mp4").getAbsolutePath();
        assertEquals(path, shadowOf(player.videoView).getVideoPath());
        // The player received this file's path and started it.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());

        // Playing a video stores what resume needs in "my_prefs"; the values below are the ones
        // this tap must leave.
        android.content.SharedPreferences prefs = main.getSharedPreferences("my_prefs", 0);
        assertTrue(prefs.getBoolean("firsttime", false));
        assertEquals(path, prefs.getString("vid_path", null));
        assertEquals("Movies", prefs.getString("folder_name", null));
        assertEquals(7, prefs.getInt("sort_value", 0));
        assertEquals(0, prefs.getInt("position", -1));
        assertEquals(1, prefs.getInt("mode", 0));
    }

    @Test
    public void resumeReopensTheLastVideoOrSaysNotFound() {
        MainActivity main = startMain();
        main.findViewById(R.id.menuItem1).performClick();
        // Before any video has been played, resume finds nothing and shows a toast.
        assertEquals("Video Not Found", ShadowToast.getTextOfLatestToast());

        VideoList_Activity whatsapp = openFolder(main, "WhatsApp Video");
        row(whatsapp, 0).findViewById(R.id.video_ll).performClick();
        started(whatsapp, VideoView_Activity.class);

        main.findViewById(R.id.menuItem1).performClick();
        // Resume asks first, and only the positive button reopens the video.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppUnderTest.idle();
        VideoView_Activity player = started(main, VideoView_Activity.class);
        // Resume opens the last video played, from the WhatsApp Video folder.
        assertEquals(new File(videos, "WhatsApp Video/Greeting.3gp").getAbsolutePath(), shadowOf(player.videoView).getVideoPath());

        new File(videos, "WhatsApp Video/Greeting.3gp").delete();
        main.findViewById(R.id.menuItem1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppUnderTest.idle();
        // Once the file is deleted, resume starts nothing and shows the not-found toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Video Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowByLongPressOrInfoAndShareSendsTheFile() throws Exception {
        VideoList_Activity camera = openFolder(startMain(), "Camera");
        // Long-pressing row 1 opens the details dialog.
        row(camera, 1).findViewById(R.id.video_ll).performLongClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        String path = new File(videos, "Camera/VID_20261201_101500.mp4").getAbsolutePath();
        // Name, resolution, length, size and location, in that order.
        assertEquals(Arrays.asList("VID_20261201_101500.mp4", "320x240", "00:05", size("Camera/VID_20261201_101500.mp4"), path),
                Arrays.asList(text(details, R.id.vid_name), text(details, R.id.vid_res), text(details, R.id.vid_len), text(details, R.id.vid_size), text(details, R.id.vid_loc)));
        // The negative button shares the file, as the check after it shows.
        details.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertSharesTheFile(camera, "Camera/VID_20261201_101500.mp4");

        // The info button opens the same dialog for row 0.
        row(camera, 0).findViewById(R.id.info_ll).performClick();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Beach day.mp4", text(info, R.id.vid_name));
        info.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertSharesTheFile(camera, "Camera/Beach day.mp4");
    }

    /** The chooser started last sends a content URI that another app may read, and it names the video. */
    void assertSharesTheFile(android.app.Activity screen, String video) throws Exception {
        AppUnderTest.idle();
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The read-grant flag must be set, or the receiving app could not open the URI.
        assertNotEquals(0, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Queries the content URI through the resolver, which answers with OpenableColumns for the
        // shared file.
        Cursor file = screen.getContentResolver().query(stream, null, null, null, null);
        assertTrue(file.moveToFirst());
        assertEquals(new File(video).getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        // The reported size must equal the file's length on disk.
        assertEquals(new File(videos, video).length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        file.close();
    }

    @Test
    public void aLongPressShowsTheDetailsAndDoesNotPlay() {
        VideoList_Activity camera = openFolder(startMain(), "Camera");
        View row = row(camera, 1).findViewById(R.id.video_ll);
        long down = SystemClock.uptimeMillis();
        // Sends a real touch: down, one second of looper time (longer than a long press needs),
        // then up.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        AppUnderTest.idle();
        assertEquals("VID_20261201_101500.mp4", text(ShadowDialog.getLatestDialog(), R.id.vid_name));
        // The long press must not also play the video.
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void menuRateMoreAndUpgradeOpenTheirPages() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.rate);
        // Rate opens the store page for this app's package.
        assertEquals("market://details?id=solneza.vrplayer", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.more);
        assertEquals(MainActivity.developerPageUrl, shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.upgrade);
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A null active network makes More show an offline toast instead of opening a page.
        shadowOf((ConnectivityManager) main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(main).clickMenuItem(R.id.more);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoStoreAppRateSaysSo() {
        MainActivity main = startMain();
        // checkActivities(true) makes starting an activity that nothing handles throw, which sends
        // rate to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradePageLoadsTheWebsiteAndSaysWhenNoAppOpensALink() {
        // Built directly, with no intent, as MainActivity's upgrade item would start it.
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        android.webkit.WebView page = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(MainActivity.websiteUrl, shadowOf(page).getLastLoadedUrl());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The client takes the link itself and, with no activity to handle it, shows a toast.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:team@appmaker.example"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = startMain();
        // The first back only shows a toast; the second one finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("Click Again to Exit !!", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void classesButtonOpensTheOnlineSide() {
        MainActivity main = startMain();
        main.findViewById(R.id.menuItem4).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainClass.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void everyFifthTapGoesThroughTheUnloadedAdAndStillOpens() {
        MainActivity main = startMain();
        for (int tap = 1; tap <= 5; tap++) {
            // The folder is opened again on every pass because each tap starts the player from a
            // new list screen.
            VideoList_Activity movies = openFolder(main, "Movies");
            row(movies, 0).findViewById(R.id.video_ll).performClick();
            started(movies, VideoView_Activity.class);
        }
        // After five plays the count kept under "ADS" in PrefsHelper is 10.
        assertEquals(10, new com.PrefsHelper(main).getInt("ADS"));
    }
}
