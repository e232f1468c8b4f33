/*
 * Abstract maker of a Path from start, end and maximum times plus fov.
 */
package com;

import android.graphics.Path;

public abstract class PathFactory {

    public abstract Path createPath(float startTime, float endTime, float maxTime, float fov);
}
