package com;

/**
 * Told by DeviceOrientationHelper: 0 portrait, 1 landscape, -1 unknown or unchanged.
 */
public interface OnRotationChangedListener {
    void onRotationChanged(int orientation);
}
