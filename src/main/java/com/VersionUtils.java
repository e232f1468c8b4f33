/*
 * Reports whether the device runs Android 6.0 (API 23) or later.
 */
package com;

import android.os.Build;

/**
 * Version utility methods
 */
public class VersionUtils {

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
