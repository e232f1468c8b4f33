/*
 * Checks MainClass's downloads tab against a "Video Player" folder on external storage. The folder
 * holds two copies of a sample video, a 1024-byte file of zeros, video bytes under a .txt name and
 * a directory named old.mp4. Each test starts the catalogue server in @Before and stops it in
 * @After. downloadsTab reaches the tab through OnlineCatalogueTest.classesScreen and the bottom
 * navigation, then idles and lays out so the GridView has rows that row() can find by their shown
 * name.
 */
package solneza.vrplayer.Classes;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.LocalVideosFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import solneza.vrplayer.AppUnderTest;
import solneza.vrplayer.R;
import solneza.vrplayer.adaptablebottomnavigation.view.AdaptableBottomNavigationView;
import standin.CatalogueServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Downloads tab: the saved videos, opened, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabTest {
    /**
     * Started before each test and stopped after it, so no test sees another's server.
     */
    CatalogueServer server;
    File saved;

    @Before
    public void savedVideos() throws Exception {
        server = AppUnderTest.catalogue();
        // The folder name must match the name passed to listVideoFiles and the path segment in the
        // expected content URIs.
        saved = new File(Environment.getExternalStorageDirectory(), "Video Player");
        saved.mkdirs();
        File video = new File("stubs/catalogue/media/all_video/rose.mp4");
        Files.copy(video.toPath(), new File(saved, "Rose Garden.mp4").toPath());
        Files.copy(video.toPath(), new File(saved, "Rainy Window.3gp").toPath());
        // Exactly 1024 bytes, so the over-one-kilobyte rule drops it, just as the .txt file and
        // the old.mp4 directory must be dropped.
        Files.write(new File(saved, "broken.mp4").toPath(), new byte[1024]);
        Files.copy(video.toPath(), new File(saved, "notes.txt").toPath());
        new File(saved, "old.mp4").mkdir();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theTabKeepsOnlyTheSavedVideoFilesOverOneKilobyte() {
        List<String> kept = new ArrayList<>();
        // Only names are compared and they are sorted, because the order of the returned paths is
        // not part of the check.
        for (String path : LocalVideosFragment.listVideoFiles("Video Player")) kept.add(new File(path).getName());
        Collections.sort(kept);
        assertEquals(Arrays.asList("Rainy Window.3gp", "Rose Garden.mp4"), kept);
        // A folder that does not exist must give an empty list, not an error.
        assertTrue(LocalVideosFragment.listVideoFiles("No Such Folder").isEmpty());
    }

    MainClass downloadsTab() {
        // classesScreen loads from the server, so the server must already be running, as @Before
        // ensures.
        MainClass classes = OnlineCatalogueTest.classesScreen();
        ((AdaptableBottomNavigationView) classes.findViewById(R.id.view_bottom_navigation)).setSelectedItemId(R.id.tab_downloads);
        // Idle before layout so the tab's load has finished when the GridView builds its rows.
        AppUnderTest.idle();
        AppUnderTest.layout(classes);
        return classes;
    }

    @Test
    public void theTabLeftAndShownAgainKeepsItsScrollPosition() throws Exception {
        // Six more copies make eight videos, so selecting position 3 leaves a real scroll offset
        // to keep.
        for (int i = 0; i < 6; i++) Files.copy(new File(saved, "Rose Garden.mp4").toPath(), new File(saved, "Rose " + i + ".mp4").toPath());
        MainClass classes = downloadsTab();
        ((GridView) classes.findViewById(R.id.grvAlbum)).setSelection(3);
        // Lay out again so the selection takes effect before the tab is left.
        AppUnderTest.layout(classes);
        AdaptableBottomNavigationView tabs = classes.findViewById(R.id.view_bottom_navigation);
        tabs.setSelectedItemId(R.id.tab_categories);
        AppUnderTest.idle();
        tabs.setSelectedItemId(R.id.tab_downloads);
        AppUnderTest.idle();
        AppUnderTest.layout(classes);
        assertEquals(3, ((GridView) classes.findViewById(R.id.grvAlbum)).getFirstVisiblePosition());
    }

    /**
     * Looks only at rows that are laid out, so it returns null for a row that is off screen or
     * gone. The shown name starts with a space, hence the " " + name.
     */
    static View row(MainClass classes, String name) {
        GridView grid = classes.findViewById(R.id.grvAlbum);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.txtVideoName)).getText().toString().equals(" " + name)) return grid.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aSavedVideoOpensAndSharesAndDeleteAsksThenRemovesIt() {
        MainClass classes = downloadsTab();
        // Only the two real videos are counted, as in the listing test.
        assertEquals(2, ((GridView) classes.findViewById(R.id.grvAlbum)).getAdapter().getCount());
        row(classes, "Rose Garden.mp4").performClick();
        Intent view = shadowOf(classes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URI carries the path under the storage root with spaces encoded as %20.
        assertEquals("content://solneza.vrplayer.provider/external/Video%20Player/Rose%20Garden.mp4", view.getDataString());

        row(classes, "Rose Garden.mp4").findViewById(R.id.imgWhatsapp).performClick();
        // No package for this button is installed on the test phone, so the app shows its toast
        // instead of starting anything.
        assertEquals("App not Installed", ShadowToast.getTextOfLatestToast());
        row(classes, "Rose Garden.mp4").findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(classes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content://solneza.vrplayer.provider/external/Video%20Player/Rose%20Garden.mp4", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        GridView grid = classes.findViewById(R.id.grvAlbum);
        for (String name : Arrays.asList("Rose Garden.mp4", "Rainy Window.3gp")) {
            // The file must still exist while the dialog is open; only the positive button deletes
            // it.
            row(classes, name).findViewById(R.id.imgDelete).performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(new File(saved, name).exists());
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppUnderTest.idle();
            AppUnderTest.layout(classes);
            assertFalse(new File(saved, name).exists());
            // After the last delete the grid is hidden, so rows are checked only while it is
            // shown.
            if (grid.getVisibility() == View.VISIBLE) assertNull(row(classes, name));
        }
        assertEquals(0, grid.getAdapter().getCount());
        // With no videos left, the empty text replaces the grid.
        assertEquals(View.VISIBLE, classes.findViewById(R.id.txtEmpty).getVisibility());
        assertEquals(View.GONE, classes.findViewById(R.id.grvAlbum).getVisibility());
    }
}
