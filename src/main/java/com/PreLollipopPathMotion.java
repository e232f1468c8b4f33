/*
 * Follows the Path by animating a float from 0 to 1 on a PathProperty built from the target
 * property and Path.
 */
package com;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class PreLollipopPathMotion implements PathValuesStrategy {

    @Override
    public PropertyValuesHolder createPropertyValuesHolder(
            Property<?, PointF> pathProperty, Path path) {
        return PropertyValuesHolder.ofFloat(new PathProperty(pathProperty, path), 0, 1);
    }
}
