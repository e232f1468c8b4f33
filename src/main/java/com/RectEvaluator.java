/*
 * Interpolates each edge of a Rect linearly between a start and end Rect for animators, with
 * evaluate simply forwarding to interpolate.
 */
package com;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

class RectEvaluator implements TypeEvaluator<Rect> {

    // To conserve memory we can reuse a Rect
    private Rect reuseRect;

    public RectEvaluator() {
    }

    @Override
    public Rect evaluate(float i, Rect curr, Rect next) {
        return interpolate(i, curr, next);
    }

    public Rect interpolate(float fraction, Rect startValue, Rect endValue) {
        // Each edge moves by its delta times fraction, truncated toward zero: left 10 to 13 at 0.5
        // gives 10 + (int)1.5 = 11.
        final int left = startValue.left + (int)((endValue.left - startValue.left) * fraction);
        final int top = startValue.top + (int)((endValue.top - startValue.top) * fraction);
        final int right = startValue.right + (int)((endValue.right - startValue.right) * fraction);
        final int bottom = startValue.bottom + (int)((endValue.bottom - startValue.bottom) * fraction);

        if (reuseRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            reuseRect.set(left, top, right, bottom);
            return reuseRect;
        }
    }
}
