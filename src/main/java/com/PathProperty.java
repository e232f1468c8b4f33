package com;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * An implementation of {@link android.util.Property} that updates a Property matching
 * {@code Property<T, PointF>} by calculating a position along a {@link Path}.
 * @param <T> The type of the target object.
 */
class PathProperty<T> extends Property<T, Float> {
    private final Property<T, PointF> property;
    /**
     * Measures only the path's first contour, and the path is not force-closed.
     */
    private final PathMeasure pathMeasure;
    /**
     * Reused on every set() so animation frames allocate nothing. The target receives the same
     * PointF each time and must copy it if it keeps it.
     */
    private final float[] pointBuffer  = new float[2];
    private final PointF point   = new PointF();
    private float fraction;
    private final float pathLength;

    PathProperty(Property<T, PointF> property, Path path) {
        super(Float.class, property.getName());
        this.property = property;
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
    }



    @Override
    public Float get(T object) {
        return fraction;
    }

    @Override
    public void set(T object, Float value) {
        // value is a fraction of the path length. For example, with a 200px path, 0.25 puts the
        // target at distance 50. get() returns this fraction, which is 0 before the first set.
        fraction = value;
        pathMeasure.getPosTan(pathLength * value, pointBuffer, null);
        point.x = pointBuffer[0];
        point.y = pointBuffer[1];
        property.set(object, point);
    }

}
