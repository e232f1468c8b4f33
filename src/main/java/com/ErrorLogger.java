/*
 * Sends an exception's message and stack trace to the Android error log under one fixed tag.
 */
package com;

import android.util.Log;

public class ErrorLogger {
    public static void log(Exception e) {
        Log.e("VideoPlayer", String.valueOf(e.getMessage()), e);
    }
}
