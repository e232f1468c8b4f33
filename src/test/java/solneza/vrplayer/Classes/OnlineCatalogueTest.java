/*
 * Drives MainClass and the screens it opens against CatalogueServer, serving stubs/catalogue.
 * classesScreen, open and launch are shared with the other test classes. classesScreen sets up the
 * phone, starts MainActivity and taps menuItem4. launch then takes the intent that the previous
 * screen started, checks its target class, builds that screen with the intent, idles and lays it
 * out. Pages are read only after this idle and layout, so the server must be up first and the
 * lists hold laid-out rows.
 */
package solneza.vrplayer.Classes;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solneza.vrplayer.AppUnderTest;
import solneza.vrplayer.MainActivity;
import solneza.vrplayer.R;
import solneza.vrplayer.adaptablebottomnavigation.view.AdaptableBottomNavigationView;
import standin.CatalogueServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The online side behind the classes button, against the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineCatalogueTest {
    CatalogueServer server;
    MainClass classes;

    @Before
    public void openClasses() throws Exception {
        server = AppUnderTest.catalogue();
        // The server starts first because classesScreen loads categories during its idle.
        classes = classesScreen();
    }

    /** MainClass as the classes button of MainActivity opens it. */
    static MainClass classesScreen() {
        // The phone is given the sample videos and storage permission, as MainActivity needs both
        // to start.
        AppUnderTest.phoneWithVideos(new File("stubs/videos"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records the intent; launch builds the screen from it.
        main.findViewById(R.id.menuItem4).performClick();
        return open(main, MainClass.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * For callers that need only the activity and not its controller.
     */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return launch(from, type).get();
    }

    /** Starts the screen that from asked for, lets it load and lays it out. */
    static <T extends Activity> ActivityController<T> launch(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so successive launches take
        // successive starts in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The intent is passed so extras chosen on the previous screen, such as the tapped
        // category, reach the new one.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        AppUnderTest.idle();
        AppUnderTest.layout(screen.get());
        return screen;
    }

    /**
     * Reads attached children only, so rows scrolled out of view are missing. Rows without textId,
     * such as a no-data row, are skipped.
     */
    static List<String> names(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Idle so the new tab's load completes, then lay out so its RecyclerView has children to read.
     */
    void showTab(int item) {
        ((AdaptableBottomNavigationView) classes.findViewById(R.id.view_bottom_navigation)).setSelectedItemId(item);
        AppUnderTest.idle();
        AppUnderTest.layout(classes);
    }

    /**
     * Searches only inside view_swapper, so a page swapped out gives null.
     */
    RecyclerView page(int id) {
        return classes.findViewById(R.id.view_swapper).findViewById(id);
    }

    @Test
    public void theTabsSwapTheirPagesAndAPageLeftComesBack() {
        assertEquals(Arrays.asList("Love", "Sad", "Party", "Kids"), names(page(R.id.allRecycler), R.id.cat_name));
        showTab(R.id.tab_latest);
        // Leaving the categories tab removes its page from the swapper.
        assertNull(page(R.id.allRecycler));
        assertEquals("Lost Letter", names(page(R.id.recLatest), R.id.txtName).get(0));
        showTab(R.id.tab_popular);
        // The popular tab reuses the recLatest id but shows a different first video.
        assertEquals("Midnight Groove", names(page(R.id.recLatest), R.id.txtName).get(0));
        showTab(R.id.tab_downloads);
        // No videos are saved in this test, so the downloads tab shows its empty text.
        assertEquals(View.VISIBLE, classes.findViewById(R.id.txtEmpty).getVisibility());
        showTab(R.id.tab_categories);
        assertEquals(Arrays.asList("Love", "Sad", "Party", "Kids"), names(page(R.id.allRecycler), R.id.cat_name));
    }

    @Test
    public void aCategoryOpensItsVideosTitledWithItAndAnEmptyOneSaysNoData() {
        // Child 1 is "Sad" and child 3 is "Kids" in the category order asserted above.
        page(R.id.allRecycler).getChildAt(1).performClick();
        AllVideoActivity sad = open(classes, AllVideoActivity.class);
        assertEquals("Sad", sad.getSupportActionBar().getTitle());
        RecyclerView videos = sad.findViewById(R.id.recMahadev);
        // Seven videos in all, but only the first two names are compared because only laid-out
        // rows can be read.
        assertEquals(7, videos.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Rainy Window", "Empty Road"), names(videos, R.id.txtName).subList(0, 2));

        page(R.id.allRecycler).getChildAt(3).performClick();
        AllVideoActivity kids = open(classes, AllVideoActivity.class);
        assertTrue(names(kids.findViewById(R.id.recMahadev), R.id.txtName).isEmpty());
        assertTrue(saysNoData(kids.findViewById(R.id.recMahadev)));
    }

    @Test
    public void latestPagesInMoreVideosAsTheListScrolls() {
        showTab(R.id.tab_latest);
        RecyclerView latest = page(R.id.recLatest);
        // The first page holds 10. Each far scroll loads one more page, to 20 and then 22, as only
        // 2 videos remain.
        assertEquals(10, latest.getAdapter().getItemCount());
        latest.scrollBy(0, 100000);
        AppUnderTest.idle();
        assertEquals(20, latest.getAdapter().getItemCount());
        latest.scrollBy(0, 100000);
        AppUnderTest.idle();
        assertEquals(22, latest.getAdapter().getItemCount());
    }

    @Test
    public void latestOpenedOfflineSaysNoData() {
        // Stopping the server before the tab opens makes its load fail, which must show the
        // no-data text.
        server.stop();
        showTab(R.id.tab_latest);
        assertTrue(saysNoData(page(R.id.recLatest)));
    }

    /** Whether the list shows the no-data text among its rows. */
    static boolean saysNoData(RecyclerView list) {
        // Uses AppUnderTest.texts, so any visible TextView under the list counts, not only rows
        // with txtName.
        return AppUnderTest.texts(list).contains("No Data Found");
    }

    @Test
    public void searchingATagListsItsVideosOrSaysNoData() {
        // The options menu is built by hand so the search action view can be reached and a query
        // submitted.
        MenuBuilder menu = new MenuBuilder(classes);
        classes.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.search).getActionView()).setQuery("rain", true);
        SearchingVideoActivity rain = open(classes, SearchingVideoActivity.class);
        assertEquals("rain", rain.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Rainy Window", "Lost Letter", "Grey Morning", "Silent Room", "Old Photos"),
                names(rain.findViewById(R.id.recLatest), R.id.txtName));

        ((SearchView) menu.findItem(R.id.search).getActionView()).setQuery("jazz", true);
        SearchingVideoActivity jazz = open(classes, SearchingVideoActivity.class);
        assertTrue(names(jazz.findViewById(R.id.recLatest), R.id.txtName).isEmpty());
        assertTrue(saysNoData(jazz.findViewById(R.id.recLatest)));
    }

    @Test
    public void aTappedVideoOpensThePlayerEveryFifthThroughTheFailedAdAndOfflineSaysSo() {
        page(R.id.allRecycler).getChildAt(0).performClick();
        AllVideoActivity love = open(classes, AllVideoActivity.class);
        RecyclerView videos = love.findViewById(R.id.recMahadev);
        // Five taps, so the fifth one goes through the ad path and must still open the player.
        for (int tap = 1; tap <= 5; tap++) {
            videos.getChildAt(0).performClick();
            AppUnderTest.idle();
            assertEquals(VideoPlayShareActivity.class.getName(), shadowOf(love).getNextStartedActivity().getComponent().getClassName());
        }
        // The tapped video's URL, title and tag stay in Constants after the player is started.
        assertEquals(Constants.serverBaseUrl + "all_video/rose.mp4", Constants.sampleVideoPath);
        assertEquals("Rose Garden", Constants.sampleVideoTitle);
        assertEquals("love,romantic", Constants.pendingTag);
        assertFalse(love.adDialog.isShowing());

        // A null active network makes the app treat the phone as offline, so the tap starts
        // nothing and shows a toast.
        shadowOf(love.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        videos.getChildAt(0).performClick();
        assertNull(shadowOf(love).getNextStartedActivity());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
