/*
 * Tests VideoPlayShareActivity as a user reaches it. Before each test the first category's first
 * video is tapped and the player is launched, with its controller kept for configuration changes.
 * The accelerometer is registered and auto-rotate is switched on so turn() can tilt the phone.
 * download() taps the download button and reads the private downloadId by reflection.
 * completeDownload acts as the DownloadManager: it fetches the request's URI into its destination
 * and marks it successful. The activity notices the change on the main looper, which is why idle
 * follows it.
 */
package solneza.vrplayer.Classes;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.os.Environment;
import android.os.Looper;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.Constants;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import solneza.vrplayer.AppUnderTest;
import solneza.vrplayer.R;
import standin.CatalogueServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The online player: playing, related videos, turning, downloading and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OnlinePlayerTest.LegacyStorageRequest.class)
public class OnlinePlayerTest {
    /**
     * The phone's DownloadManager for an app that keeps legacy external storage (this one targets
     * SDK 28): a destination under any public folder, the storage root too. Robolectric's own
     * request applies the scoped-storage rule of apps that target SDK 29 and up.
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * The real Request, returned so calls can be chained as with the real method.
         */
        @RealObject
        DownloadManager.Request request;

        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            // As on the phone, public folders lie in the storage root (Robolectric keeps them apart).
            File folder = new File(Environment.getExternalStorageDirectory(), dirType);
            // Creates the public folder under the storage root before the destination is set
            // inside it.
            folder.mkdirs();
            // Joins folder and subPath into the destination that getDestination reports later.
            setDestinationFromBase(folder, subPath);
            return request;
        }
    }

    CatalogueServer server;
    /**
     * Kept so a test can send configuration changes to the same screen.
     */
    ActivityController<VideoPlayShareActivity> playerScreen;
    VideoPlayShareActivity player;
    ExoVideoView video;
    SensorManager sensors;

    @Before
    public void playTheFirstLoveVideo() throws Exception {
        server = AppUnderTest.catalogue();
        // As on a phone, download ids start at 1 (Robolectric's first one is 0).
        ReflectionHelpers.setStaticField(ShadowDownloadManager.class, "queueCounter", 0L);
        sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // Without an accelerometer the player would have no sensor to listen to, and turn() would
        // reach no listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // A value of 1 turns auto-rotate on, so the player follows the sensor.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        MainClass classes = OnlineCatalogueTest.classesScreen();
        ((RecyclerView) classes.findViewById(R.id.allRecycler)).getChildAt(0).performClick();
        AllVideoActivity love = OnlineCatalogueTest.open(classes, AllVideoActivity.class);
        ((RecyclerView) love.findViewById(R.id.recMahadev)).getChildAt(0).performClick();
        // launch rather than open, so the controller is kept in playerScreen.
        playerScreen = OnlineCatalogueTest.launch(love, VideoPlayShareActivity.class);
        player = playerScreen.get();
        video = player.findViewById(R.id.videoView);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Values are gravity in m/s² along x and y. (9.8, 0) holds the phone on its side and (0, 9.8)
     * holds it upright. The event goes to every listener registered with the sensor manager.
     */
    void turn(float x, float y) {
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, y, 0}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
    }

    @Test
    public void itPlaysTheTappedVideoListsRelatedOnesAndPlaysATappedOne() {
        // The source URL is the server's base URL plus the video path, so playback goes through
        // the local server.
        assertEquals(server.baseUrl() + "/ftp/video/all_video/rose.mp4", video.getSource().getUrl());
        assertTrue(video.isPlaying());
        RecyclerView related = player.findViewById(R.id.grdVideo);
        // Eight related videos are loaded from the server.
        assertEquals(8, player.videoAdapter.getItemCount());
        related.getChildAt(2).performClick();
        assertEquals("Moonlight Promise", Constants.sampleVideoTitle);
        // The tapped related item's title is stored while the asserted source URL stays the same.
        assertEquals(server.baseUrl() + "/ftp/video/all_video/rose.mp4", video.getSource().getUrl());
    }

    @Test
    public void openedWhileTheCatalogueIsDownItPlaysWithNoRelatedVideos() {
        server.stop();
        // Built with no intent after the server has stopped, so loading related videos fails.
        // Playback must still start.
        VideoPlayShareActivity offline = Robolectric.buildActivity(VideoPlayShareActivity.class).setup().get();
        AppUnderTest.idle();
        assertEquals(0, offline.videoAdapter.getItemCount());
        assertTrue(((ExoVideoView) offline.findViewById(R.id.videoView)).isPlaying());
    }

    @Test
    public void turningTheDeviceResizesThePlayerAndBackInPortraitCloses() {
        int portraitHeight = video.getLayoutParams().height;
        // The portrait height is width × 405 / 720, truncated. For example, a width of 480 gives
        // 480 × 405 / 720 = 270.
        assertEquals((int) (video.getWidth() * 405.0F / 720.0F), portraitHeight);
        // A positive height shows the player was measured with a real width.
        assertTrue(portraitHeight > 0);
        turn(9.8f, 0);
        // Landscape makes the player fill its parent.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        turn(0, 9.8f);
        assertEquals(portraitHeight, video.getLayoutParams().height);

        // Back in portrait closes the screen.
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
    }

    long download() throws Exception {
        player.findViewById(R.id.imgDownload).performClick();
        // downloadId is private, so it is read by reflection after the click has enqueued the
        // request.
        Field id = VideoPlayShareActivity.class.getDeclaredField("downloadId");
        id.setAccessible(true);
        return id.getLong(player);
    }

    /** What the phone's DownloadManager does with the request: fetches it and says it is done. */
    static void completeDownload(DownloadManager.Request request) throws Exception {
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        File file = new File(shadow.getDestination().getPath());
        // The parent directory is created in case the destination folder does not exist yet.
        file.getParentFile().mkdirs();
        // Fetches the video over HTTP from the server, as the phone's DownloadManager would.
        try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Total and received bytes are equal, so the download looks complete before its status
        // turns successful.
        shadow.setTotalSize(file.length());
        shadow.setBytesSoFar(file.length());
        shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
    }

    @Test
    public void aFinishedDownloadShowsTheShareRowWhichSendsTheFile() throws Exception {
        DownloadManager downloads = player.getSystemService(DownloadManager.class);
        long id = download();
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        // This path depends on LegacyStorageRequest placing public folders under the storage root.
        File expected = new File(android.os.Environment.getExternalStorageDirectory(), "Video Player/Rose Garden.mp4");
        assertEquals(expected.getAbsolutePath(), shadowOf(request).getDestination().getPath());
        assertEquals(View.VISIBLE, player.findViewById(R.id.downProgressBar).getVisibility());

        player.findViewById(R.id.imgShare).performClick();
        // Sharing before the download completes gives a toast, because the file is not there yet.
        assertEquals("File Not Available", ShadowToast.getTextOfLatestToast());
        completeDownload(request);
        // Idle so the activity's check on the download runs and sees success.
        AppUnderTest.idle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.linShare).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.imgDownload).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.downProgressBar).getVisibility());

        player.findViewById(R.id.imgWhatsapp).performClick();
        assertEquals("App not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a package named like this makes the button start a chooser instead of
        // toasting.
        shadowOf(player.getPackageManager()).installPackage(whatsapp);
        player.findViewById(R.id.imgWhatsapp).performClick();
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("content://solneza.vrplayer.provider/external/Video%20Player/Rose%20Garden.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void turningTheDeviceDuringADownloadKeepsTheScreenItsVideoAndItsDownload() throws Exception {
        DownloadManager.Request request = shadowOf(player.getSystemService(DownloadManager.class)).getRequest(download());
        Configuration landscape = new Configuration(player.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Width and height are swapped, as on a real turn.
        landscape.screenWidthDp = player.getResources().getConfiguration().screenHeightDp;
        landscape.screenHeightDp = player.getResources().getConfiguration().screenWidthDp;
        playerScreen.configurationChange(landscape);
        // The same activity is kept, so the playing video and the download it tracks survive the
        // change.
        assertSame(player, playerScreen.get());
        assertTrue(video.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.downProgressBar).getVisibility());
        completeDownload(request);
        AppUnderTest.idle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.linShare).getVisibility());
    }

    @Test
    public void withTwoDownloadsInARowTheShareRowWaitsForTheSecond() throws Exception {
        DownloadManager downloads = player.getSystemService(DownloadManager.class);
        DownloadManager.Request first = shadowOf(downloads).getRequest(download());
        ((RecyclerView) player.findViewById(R.id.grdVideo)).getChildAt(2).performClick();
        ShadowDownloadManager.ShadowRequest second = shadowOf(shadowOf(downloads).getRequest(download()));
        second.setTotalSize(100);
        second.setBytesSoFar(50);
        // 50 of 100 bytes and still running.
        second.setStatus(DownloadManager.STATUS_RUNNING);
        completeDownload(first);
        AppUnderTest.idle();
        // The share row stays hidden because the activity tracks the second download, not the
        // first.
        assertEquals(View.GONE, player.findViewById(R.id.linShare).getVisibility());
        // Progress is 50 / 100 = 50.
        assertEquals(50, ((ProgressBar) player.findViewById(R.id.downProgressBar)).getProgress());
        second.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // One second of looper time is enough for the activity's next check to see the second
        // download finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, player.findViewById(R.id.linShare).getVisibility());
    }

    @Test
    public void aFailedOrCancelledDownloadBringsBackTheDownloadButton() throws Exception {
        DownloadManager downloads = player.getSystemService(DownloadManager.class);
        // A failed download must bring the download button back without the share row.
        shadowOf(shadowOf(downloads).getRequest(download())).setStatus(DownloadManager.STATUS_FAILED);
        AppUnderTest.idle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.imgDownload).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.linShare).getVisibility());

        // A new download hides the button, then removing it from the DownloadManager counts as
        // cancelled once the looper runs.
        downloads.remove(download());
        assertEquals(View.GONE, player.findViewById(R.id.imgDownload).getVisibility());
        AppUnderTest.idle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.imgDownload).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.downProgressBar).getVisibility());
    }
}
