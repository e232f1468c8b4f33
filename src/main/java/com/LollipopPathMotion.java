/*
 * Makes a holder that animates a PointF property straight along the given Path.
 */
package com;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class LollipopPathMotion implements PathValuesStrategy {
    @Override
    public PropertyValuesHolder createPropertyValuesHolder(
            Property<?, PointF> pathProperty, Path path) {
        // Null converter: the path already yields PointF values.
        return PropertyValuesHolder.ofObject(pathProperty, null, path);
    }
}
