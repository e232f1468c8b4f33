package com;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

/**
 * Used to create PropertyValuesHolders with Paths. Before Lollipop the Path is followed through
 * a float property from 0 to 1; from Lollipop on the Path is passed to the PropertyValuesHolder
 * directly.
 */
class PathAnimatorHelper {

    /**
     * Chosen once when the class loads, based on the running platform version.
     */
    private final static PathValuesStrategy IMPL = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
        new LollipopPathMotion() : new PreLollipopPathMotion();

    static PropertyValuesHolder createPropertyValuesHolder(Property<?, PointF> pathProperty,
                                                           Path path) {
        // The returned holder animates pathProperty along path on every platform version.
        return IMPL.createPropertyValuesHolder(pathProperty, path);
    }
}
