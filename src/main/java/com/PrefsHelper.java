/*
 * Wraps the default SharedPreferences for int values: getInt yields 0 for a missing key, and
 * putInt rejects a null key with NullPointerException before writing with apply.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
    private String prefix;
    private SharedPreferences prefs;

    public PrefsHelper(Context context) {
        prefix = "";
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getInt(String str) {
        return prefs.getInt(str, 0);
    }

    public void putInt(String str, int value) {
        checkKey(str);
        prefs.edit().putInt(str, value).apply();
    }

    public void checkKey(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
    }
}
