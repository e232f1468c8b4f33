/*
 * Turns raw sensor angles into coarse rotation reports for a listener, and only while the system
 * auto-rotate setting is on. The wrapped OrientationEventListener delivers nothing until
 * startListening enables it, and stopListening turns it off again. Each callback reports 0 for an
 * upright or upside-down snap, 1 for either sideways snap, and -1 otherwise. lastRotation
 * remembers the last snap, so a repeated snap counts as unchanged.
 */
package com;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.OrientationEventListener;

/**
 * Helper class for handling orientation changes
 */
public class DeviceOrientationHelper {

    private final Context context;
    private final OrientationEventListener orientationListener;
    /**
     * Starts at -1, which matches no snap angle, so the first in-band reading is always reported.
     */
    private int lastRotation = -1;

    public DeviceOrientationHelper(Context context, final OnRotationChangedListener listener) {

        this.context = context;
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (listener == null || !isAutoRotateEnabled()) {
                    return;
                }

                if (orientation != ORIENTATION_UNKNOWN) {
                    int rotation = 0;
                    // Each snap accepts ten degrees either side with the bounds excluded: 95 maps
                    // to 90, while 45 or exactly 80 falls between bands and returns without
                    // calling the listener.
                    if (orientation > 350 || orientation < 10) {
                        rotation = 0;

                    } else if (orientation > 80 && orientation < 100) {
                        rotation = 90;

                    } else if (orientation > 170 && orientation < 190) {
                        rotation = 180;

                    } else if (orientation > 260 && orientation < 280) {
                        rotation = 270;

                    } else {
                        return;
                    }

                    // Here 0 and 180 count as different snaps even though both report 0, so
                    // turning from 0 to 180 sends 0 again.
                    if (lastRotation != rotation) {
                        lastRotation = rotation;
                        if (rotation == 0 || rotation == 180) {
                            listener.onRotationChanged(0);
                        } else {
                            listener.onRotationChanged(1);
                        }
                        return;
                    }
                }

                // Unknown orientation or unchanged rotation
                listener.onRotationChanged(-1);
            }
        };
    }

    private boolean isAutoRotateEnabled() {
        int value = 0;
        try {
            value = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(getClass().getSimpleName(), "" + e.getMessage());
        }
        // A missing setting leaves value at 0, so it counts as auto-rotate being off.
        return 1 == value;
    }

    public void startListening() {
        orientationListener.enable();
    }

    public void stopListening() {
        orientationListener.disable();
    }
}
