/*
 * Robolectric tests for the local video lists, each starting from a newly opened
 * VideoDatabaseHelper. video() inserts one row, and names() reads back the names in cursor order.
 * The tests pin the row formatters, the section queries, the per-folder sort orders, the table
 * rebuild on upgrade, and the cursor that VideoView_Activity.queryList picks for each sort value.
 */
package com;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solneza.vrplayer.VideoView_Activity;

import static org.junit.Assert.assertEquals;

/** The rules the local lists rest on: the formats, the section queries and the sort orders. */
@RunWith(RobolectricTestRunner.class)
public class LocalRulesTest {
    VideoDatabaseHelper database;

    @Before
    public void openDatabase() {
        // open() returns the helper itself, which allows the chained assignment.
        database = new VideoDatabaseHelper(RuntimeEnvironment.getApplication()).open();
    }

    /**
     * Length, date and size are stored as strings. folder_id and video_id come from hash codes, so
     * two rows with the same file name get the same video_id, like the two clip.mp4 rows in the
     * sections test.
     */
    void video(String folder, String name, long length, long size, long date) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("path", "/sdcard/" + folder + "/" + name);
        values.put("folder", folder);
        values.put("folder_id", folder.hashCode());
        values.put("video_id", name.hashCode());
        values.put("length", String.valueOf(length));
        values.put("resolution", "640x360");
        values.put("date", String.valueOf(date));
        values.put("size", String.valueOf(size));
        database.insertRow(database.videoTable, values);
    }

    /**
     * A fresh cursor sits before the first row, so the loop collects every name in the query's own
     * order.
     */
    static List<String> names(Cursor cursor) {
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) names.add(cursor.getString(cursor.getColumnIndex("name")));
        return names;
    }

    @Test
    public void durationsAndSizesAreFormattedForTheRows() {
        // Worked durations: 3725000 ms is 1 h 2 min 5 s, giving "1:02:05"; under an hour only
        // two-digit minutes and seconds show; 999 ms drops to "00:00".
        assertEquals("1:02:05", VideoListAdapter.formatDuration(3725000));
        assertEquals("01:05", VideoListAdapter.formatDuration(65000));
        assertEquals("00:00", VideoListAdapter.formatDuration(999));
        // With false the steps are 1024 and the unit is "KB" (1536/1024 = 1.5); with true they are
        // 1000 and the unit is "kB" (1500/1000 = 1.5); below one step the size prints as bytes.
        assertEquals("1023 B", VideoListAdapter.formatSize(1023, false));
        assertEquals("1.5 KB", VideoListAdapter.formatSize(1536, false));
        assertEquals("5.0 MB", VideoListAdapter.formatSize(5L * 1024 * 1024, false));
        assertEquals("1.5 kB", VideoListAdapter.formatSize(1500, true));
    }

    @Test
    public void sectionsKeepOnlyTheirVideos() {
        // Lengths of 3, 7, 60, 75 and 80 minutes and names with HDTV, YIFY, VID_ and trailer make
        // each expected list show what a section keeps. The filtered list keeps the 75-minute film
        // and the YIFY copy. Both rows named clip.mp4 yield one clip entry, and the all-videos
        // query returns 8 for 9 inserts.
        long minute = 60000;
        video("Movies", "Long film.mp4", 75 * minute, 1, 1);
        video("Movies", "Show.HDTV.mp4", 80 * minute, 1, 1);
        video("Movies", "Show.HDTV.YIFY.mp4", 80 * minute, 1, 1);
        video("Movies", "Short film.mp4", 60 * minute, 1, 1);
        video("Clips", "clip.mp4", 3 * minute, 1, 1);
        video("Clips", "VID_1.mp4", 3 * minute, 1, 1);
        video("Clips", "movie trailer.mp4", 3 * minute, 1, 1);
        video("Clips", "long clip.mp4", 7 * minute, 1, 1);
        video("Other", "clip.mp4", 3 * minute, 1, 1);

        assertEquals(Arrays.asList("Long film.mp4", "Show.HDTV.YIFY.mp4"), names(database.queryFilteredVideos()));
        assertEquals(Arrays.asList("Show.HDTV.YIFY.mp4", "Show.HDTV.mp4"), names(database.queryHdtvVideos()));
        assertEquals(Arrays.asList("clip.mp4"), names(database.queryClips()));
        assertEquals(8, names(database.queryAllVideos()).size());
    }

    @Test
    public void aFolderSortsByNameSizeDateAndLength() {
        // d.mp4 sits in another folder and must never appear. e.mp4 ties b.mp4 on length, size and
        // date, and lands after it in every order. All four orders are ascending: size
        // 100,200,300,300; date 10,20,20,30; length 1000,2000,3000,3000.
        video("Camera", "b.mp4", 3000, 300, 20);
        video("Camera", "a.mp4", 2000, 100, 30);
        video("Camera", "c.mp4", 1000, 200, 10);
        video("Other", "d.mp4", 500, 50, 5);
        video("Camera", "e.mp4", 3000, 300, 20);

        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4", "e.mp4"), names(database.queryByFolder("Camera")));
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "b.mp4", "e.mp4"), names(database.queryFolderBySize("Camera")));
        assertEquals(Arrays.asList("c.mp4", "b.mp4", "e.mp4", "a.mp4"), names(database.queryFolderByDate("Camera")));
        assertEquals(Arrays.asList("c.mp4", "a.mp4", "b.mp4", "e.mp4"), names(database.queryFolderByLength("Camera")));
    }

    @Test
    public void anUpgradeRemakesTheTablesForTheNextScan() {
        video("Camera", "a.mp4", 2000, 100, 30);
        // After the upgrade the table is empty, and a new insert is accepted and read back alone.
        database.onUpgrade(database.database, 1, 2);
        assertEquals(0, database.queryAllVideos().getCount());
        video("Camera", "b.mp4", 3000, 300, 20);
        assertEquals(Arrays.asList("b.mp4"), names(database.queryAllVideos()));
    }

    @Test
    public void thePlayerFindsTheListEachScreenShowed() {
        long minute = 60000;
        video("Camera", "b.mp4", 3 * minute, 300, 20);
        video("Camera", "a.hdtv.mp4", 90 * minute, 100, 30);
        List<List<String>> lists = new ArrayList<>();
        // Traced: sorts 1 to 4 order the Camera rows by name, size, date and length. Sort 5 falls
        // to the default and returns all videos. 6 keeps the lower-case hdtv name, 7 keeps
        // nothing, 8 keeps the 3-minute b.mp4, and 9 searches for "hdtv".
        for (int sort = 1; sort <= 9; sort++) lists.add(names(VideoView_Activity.queryList(database, sort == 9 ? "hdtv" : "Camera", sort)));
        assertEquals(Arrays.asList(
                Arrays.asList("a.hdtv.mp4", "b.mp4"), Arrays.asList("a.hdtv.mp4", "b.mp4"), Arrays.asList("b.mp4", "a.hdtv.mp4"),
                Arrays.asList("b.mp4", "a.hdtv.mp4"), Arrays.asList("a.hdtv.mp4", "b.mp4"), Arrays.asList("a.hdtv.mp4"),
                Arrays.asList(), Arrays.asList("b.mp4"), Arrays.asList("a.hdtv.mp4")), lists);
    }
}
