/*
 * Tells whether the app may modify system settings.
 */
package com;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Helper for checking write settings permission
 */
public class WriteSettingsUtils
{
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean canWriteSettings(Context context){
        // Returns true below Marshmallow, and the short-circuit keeps the API 23 canWrite call
        // from running on older devices.
        return !(VersionUtils.isAtLeastMarshmallow()) || Settings.System.canWrite(context);
    }
}
