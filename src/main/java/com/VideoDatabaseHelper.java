/*
 * Stores scanned video metadata in a video table and also keeps a search suggestions table.
 * Callers must call open() before any insert or query, because those use the database field that
 * open() sets, and close() closes that same handle. Queries return raw Cursors that the caller
 * must close. Five of them use GROUP BY name to return one row per name. The three folder-sort
 * queries keep duplicates.
 */
package com;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoDatabaseHelper extends SQLiteOpenHelper {

    public static String DB_NAME = "VideoPlayer.db";
    /**
     * Renaming either table without raising the version leaves existing installs with the old
     * name, because onCreate runs only when the file is first created.
     */
    public String videoTable = "Video_Info";
    public String suggestionsTable = "suggessionss";

    public VideoDatabaseHelper(Context context) {
        // Version 1; raising it makes SQLiteOpenHelper call onUpgrade on the next open.
        super(context, DB_NAME, null, 1);
    }
    SQLiteDatabase database;

    @Override
    public void close() {
        // Closes only the handle from open(); before open() the field is still null and this
        // throws NullPointerException.
        database.close();
    }

    public VideoDatabaseHelper open() {
        database = getWritableDatabase();
        return this;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The declared type "string" contains none of SQLite's affinity keywords, so these columns
        // get NUMERIC affinity: text such as "4200000" is stored as a number, which lets the
        // length and size filters and ORDER BY compare numerically.
        db.execSQL("create table " + videoTable + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,name string not null, path string not null, folder string not null, folder_id string not null, video_id string not null, length string not null, resolution string not null, date string not null, size string not null);");
        // Both text columns are unique, so inserting an already present suggestion fails the
        // constraint.
        db.execSQL("create table " + suggestionsTable + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,suggest_text_1 string not null unique,suggest_intent_query string not null unique,intent_extra_data_key long not null);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Both tables are rebuilt by every scan, so they are dropped and made again.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + videoTable);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + suggestionsTable);
        onCreate(sqLiteDatabase);
    }

    public long insertRow(String table, ContentValues contentValues) {
        // Returns the new row id, or -1 when the insert fails, for example on a unique constraint.
        return database.insert(table, null, contentValues);
    }

    public Cursor queryAllVideos() {
        return database.rawQuery("select * from " + videoTable + " GROUP BY name;", null);
    }

    public Cursor queryFilteredVideos() {
        // VideoListAdapter.formatDuration reads length as milliseconds, so 4200000 is 70 minutes;
        // names containing hdtv are dropped unless they also match the second pattern, and SQLite
        // LIKE ignores ASCII case.
        return database.rawQuery("select * from " + videoTable + " where length > 4200000 AND (name NOT LIKE '%hdtv%' OR name LIKE '%yify%') GROUP BY name;", null);
    }

    public Cursor searchByName(String q) {
        // q is bound as a parameter, but any % or _ inside it still acts as a LIKE wildcard; no
        // grouping, so duplicate names all appear.
        return database.rawQuery("select * from " + videoTable + " where name LIKE ?;", new String[]{"%" + q + "%"});
    }

    public Cursor queryHdtvVideos() {
        return database.rawQuery("select * from " + videoTable + " where name LIKE '%hdtv%' GROUP BY name;", null);
    }

    public Cursor queryClips() {
        // Keeps lengths strictly between 120000 and 420000 ms, i.e. 2 to 7 minutes, and drops
        // names starting with VID or containing either word.
        return database.rawQuery("select * from " + videoTable + " where length > 120000 AND length < 420000 AND name NOT LIKE 'VID%' AND name NOT LIKE '%trailer%' AND name NOT LIKE '%teaser%' GROUP BY name;", null);
    }

    public Cursor queryFolders() {
        // Returns only the folder column, one row per distinct folder.
        return database.rawQuery("select folder from " + videoTable + " GROUP BY folder;", null);
    }

    public Cursor queryByFolder(String name) {
        // String.valueOf turns a null name into the text "null", which then matches only a folder
        // literally named so.
        return database.rawQuery("select * from " + videoTable + " where folder = ? GROUP BY name;", new String[]{String.valueOf(name)});
    }

    public Cursor queryFolderByLength(String name) {
        // Sorted by length, smallest first. The size and date variants below sort by their columns.
        return database.rawQuery("select * from " + videoTable + " where folder = ? ORDER BY length;", new String[]{String.valueOf(name)});
    }

    public Cursor queryFolderBySize(String name) {
        return database.rawQuery("select * from " + videoTable + " where folder = ? ORDER BY size;", new String[]{String.valueOf(name)});
    }

    public Cursor queryFolderByDate(String name) {
        return database.rawQuery("select * from " + videoTable + " where folder = ? ORDER BY date;", new String[]{String.valueOf(name)});
    }

    public void deleteAllFrom(String tableName) {
        // Empties the table but keeps it; AUTOINCREMENT ids continue from the old maximum, and
        // tableName is concatenated, so pass one of the two table fields.
        database.execSQL("DELETE FROM " + tableName + ";");
    }
}
