package com;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * Interface allowing the generation of PropertyValuesHolders to handle Paths based on the platform
 */
interface PathValuesStrategy {
    /**
     * Implementations are selected by platform version in PathAnimatorHelper.
     */
    PropertyValuesHolder createPropertyValuesHolder(Property<?, PointF> pathProperty, Path path);

}
