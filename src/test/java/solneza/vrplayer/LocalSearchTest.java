/*
 * Exercises the local screens' search box under Robolectric. searchableFor builds the real
 * SearchableInfo from manifest metadata by reflection, and searchBox attaches it to the toolbar's
 * SearchView. suggestions then calls the adapter's private query method directly, reading the
 * adapter that searchBox's setSearchableInfo call leaves on the box. Each test seeds the phone
 * with stubs/videos before building a screen, then checks the suggested names, the results screen
 * that a submitted query opens and the text colours.
 */
package solneza.vrplayer;

import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The search box of the local screens: suggestions while typing, and the list a search opens. */
@RunWith(RobolectricTestRunner.class)
public class LocalSearchTest {

    /**
     * What the phone's SearchManager answers to getSearchableInfo(getComponentName()) on a screen:
     * the searchable its "android.app.default_searchable" names, built by the framework from the
     * manifest and res/xml (Robolectric's SearchManager answers null).
     */
    static SearchableInfo searchableFor(Context context, Class<?> screen) throws Exception {
        PackageManager packages = context.getPackageManager();
        ActivityInfo info = packages.getActivityInfo(new ComponentName(context, screen), PackageManager.GET_META_DATA);
        // When the screen names a default searchable, its value is appended straight to the
        // package name, so a value of ".Selected_VideoActivity" gives
        // "solneza.vrplayer.Selected_VideoActivity"; without that metadata the screen's own
        // activity info is used.
        if (info.metaData.getString("android.app.default_searchable") != null) {
            info = packages.getActivityInfo(new ComponentName(context, context.getPackageName()
                    + info.metaData.getString("android.app.default_searchable")), PackageManager.GET_META_DATA);
        }
        // getActivityMetaData is a hidden static method of SearchableInfo, so it is made
        // accessible and invoked with a null target.
        Method build = SearchableInfo.class.getDeclaredMethod("getActivityMetaData", Context.class, ActivityInfo.class, int.class);
        build.setAccessible(true);
        return (SearchableInfo) build.invoke(null, context, info, 0);
    }

    static SearchView searchBox(android.app.Activity screen) throws Exception {
        // The search item is looked up in the Toolbar's menu, so the screen's options menu must
        // already be inflated.
        MenuItem item = ((android.support.v7.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        SearchView box = (SearchView) item.getActionView();
        box.setSearchableInfo(searchableFor(screen, screen.getClass()));
        // Expanding the item opens the box, and idle runs the work that expansion posts before the
        // box is handed back.
        item.expandActionView();
        AppUnderTest.idle();
        return box;
    }

    /**
     * What the search box's suggestions adapter asks for as the user types (Robolectric keeps the
     * window hidden, so typing itself filters nothing here).
     */
    static Cursor suggestions(SearchView box, android.app.Activity screen, String typed) throws Exception {
        // getSearchManagerSuggestions is private to the adapter's class; the 50 caps how many rows
        // are asked for.
        Method suggest = box.getSuggestionsAdapter().getClass().getDeclaredMethod("getSearchManagerSuggestions", SearchableInfo.class, String.class, int.class);
        suggest.setAccessible(true);
        // The returned cursor is not closed here, so the caller owns it.
        return (Cursor) suggest.invoke(box.getSuggestionsAdapter(), searchableFor(screen, screen.getClass()), typed, 50);
    }

    /**
     * The videos are placed on the phone before MainActivity is built so its scan finds them, and
     * idle lets that scan finish.
     */
    MainActivity scannedPhone() {
        AppUnderTest.phoneWithVideos(new File("stubs/videos"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUnderTest.idle();
        return main;
    }

    @Test
    public void theThreeScreensFindTheSearchableThatSuggestsAndOpensTheResults() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Each of the three screens must resolve to the same results activity and suggestion
        // authority.
        for (Class<?> screen : Arrays.asList(MainActivity.class, VideoList_Activity.class, Selected_VideoActivity.class)) {
            SearchableInfo searchable = searchableFor(context, screen);
            assertEquals(Selected_VideoActivity.class.getName(), searchable.getSearchActivity().getClassName());
            assertEquals("solneza.vrplayer.suggestions", searchable.getSuggestAuthority());
        }
    }

    @Test
    public void typingSuggestsTheScannedNamesThatHoldIt() throws Exception {
        MainActivity main = scannedPhone();
        SearchView box = searchBox(main);
        Cursor suggestions = suggestions(box, main, "o");
        List<String> names = new ArrayList<>();
        while (suggestions.moveToNext()) names.add(suggestions.getString(suggestions.getColumnIndex("suggest_text_1")));
        // "o" is held by "Show" and by "Long" and "Voyage", so both names are expected, in this
        // order.
        assertEquals(Arrays.asList("Night Show HDTV.mp4", "The Long Voyage.mp4"), names);
    }

    @Test
    public void aSearchListsTheMatchingVideosWhichPlay() throws Exception {
        MainActivity main = scannedPhone();
        // Submitting with true sends ACTION_SEARCH, which the shadow records as the next started
        // activity instead of running it.
        searchBox(main).setQuery("night", true);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        Selected_VideoActivity results = Robolectric.buildActivity(Selected_VideoActivity.class, search).setup().get();
        AppUnderTest.layout(results);
        assertEquals("night", results.getSupportActionBar().getTitle());
        // The expected row joins name, duration and the size that the adapter's own formatSize
        // gives for the file's length, so it follows the file on disk.
        assertEquals(Arrays.asList("Night Show HDTV.mp4 1:15:00 " + com.VideoListAdapter.formatSize(new File("stubs/videos/Movies/Night Show HDTV.mp4").length(), false)), LocalLibraryTest.videoRows(results));

        // Clicking the row's video_ll must start the player on the file's absolute path.
        LocalLibraryTest.row(results, 0).findViewById(R.id.video_ll).performClick();
        VideoView_Activity player = LocalLibraryTest.started(results, VideoView_Activity.class);
        assertEquals(new File("stubs/videos/Movies/Night Show HDTV.mp4").getAbsolutePath(), shadowOf(player.videoView).getVideoPath());
    }

    @Test
    public void suggestionsReadDarkOnTheWhiteDropDownAndTheTypedTextLightOnTheBar() throws Exception {
        MainActivity main = scannedPhone();
        Intent folder = new Intent(main, VideoList_Activity.class).putExtra("folder", "Movies");
        // The query "o" is used so that the results screen's search box also has rows to show.
        Intent search = new Intent(main, Selected_VideoActivity.class).setAction(Intent.ACTION_SEARCH).putExtra(android.app.SearchManager.QUERY, "o");
        for (android.app.Activity screen : Arrays.asList(main, Robolectric.buildActivity(VideoList_Activity.class, folder).setup().get(),
                Robolectric.buildActivity(Selected_VideoActivity.class, search).setup().get())) {
            SearchView box = searchBox(screen);
            box.getSuggestionsAdapter().changeCursor(suggestions(box, screen, "o"));
            // Asking for row 0 needs at least one suggestion, and "o" yields two.
            android.view.View row = box.getSuggestionsAdapter().getView(0, null, new android.widget.FrameLayout(screen));
            // On the 0 to 255 scale of brightness, below 100 counts as dark and above 200 as
            // light.
            assertTrue(screen + " row", brightness(((android.widget.TextView) row.findViewById(android.R.id.text1)).getCurrentTextColor()) < 100);
            assertTrue(screen + " query", brightness(((android.widget.TextView) box.findViewById(R.id.search_src_text)).getCurrentTextColor()) > 200);
        }
    }

    /**
     * Averages red, green and blue and ignores alpha, so a colour of (30, 60, 90) gives 60.
     */
    static int brightness(int color) {
        return (android.graphics.Color.red(color) + android.graphics.Color.green(color) + android.graphics.Color.blue(color)) / 3;
    }
}
