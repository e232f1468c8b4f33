/*
 * Answers search-suggestion queries read-only from a local SQLite table, while insert, delete and
 * update change nothing. onCreate builds the database helper once, and each query call asks that
 * helper for a readable database.
 */
package solneza.vrplayer;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.VideoDatabaseHelper;

/**
 * Search suggestions for the search box: the names in VideoDatabaseHelper's suggestions table that
 * hold the typed text, asked for as .../search_suggest_query/TEXT.
 */
public class SuggestionProvider extends ContentProvider {
    private VideoDatabaseHelper database;

    @Override
    public boolean onCreate() {
        database = new VideoDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String typed = uri.getLastPathSegment();
        // A URI ending in the suggest path itself means nothing was typed, so the pattern becomes
        // %% and every row matches.
        if (typed == null || typed.equals(SearchManager.SUGGEST_URI_PATH_QUERY)) typed = "";
        // Rows are sorted by the suggestion text. The limit parameter from the URI is passed
        // through as is, and when it is absent the null means no LIMIT clause. A % or _ in the
        // typed text acts as a LIKE wildcard.
        return database.getReadableDatabase().query(database.suggestionsTable,
                new String[]{"_id", SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_QUERY},
                SearchManager.SUGGEST_COLUMN_TEXT_1 + " LIKE ?", new String[]{"%" + typed + "%"},
                null, null, SearchManager.SUGGEST_COLUMN_TEXT_1, uri.getQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT));
    }

    @Override
    public String getType(Uri uri) {
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
