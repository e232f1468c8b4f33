package com;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Helper class for RecyclerView which provides additional information that the standard
 * RecyclerView omits.
 *
 * RecyclerViewHelper allows us to get a count of all items in the LayoutManager and the
 * position of the first visible item.
 */
public class RecyclerViewHelper {

    final RecyclerView recyclerView;
    final RecyclerView.LayoutManager layoutManager;

    /**
     * Not exposed to ensure only static create() method is used.
     * @param recyclerView The RecyclerView to base the helper off
     */
    RecyclerViewHelper(RecyclerView recyclerView){
        // The LayoutManager is captured once; a later change on the RecyclerView is not seen by
        // this helper.
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }

    /**
     * Creates the RecyclerViewHelper object for the given RecyclerView.
     * @param recyclerView
     * @return
     */
    public static RecyclerViewHelper create(RecyclerView recyclerView){
        // Fails fast here instead of on the first LayoutManager lookup.
        if(recyclerView==null)throw new NullPointerException("Recycler View is null");

        return new RecyclerViewHelper(recyclerView);
    }

    /**
     * Returns the number of items in the LayoutManager, or 0 if there is none.
     * @return
     */
    public int getContentCount(){
        return layoutManager==null ? 0 : layoutManager.getItemCount();
    }

    /**
     * Returns the adapter position of the first visible view.
     *
     * @return The adapter position of the first visible item or {@link RecyclerView#NO_POSITION} if
     * there aren't any visible items.
     */
    public int findFirstVisiblePosition() {
        // Requires a LayoutManager. Returns the first child in child order that overlaps the
        // padded area at all.
        View child = findOneVisibleChild(0, layoutManager.getChildCount(), false, true);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    /**
     * Finds a visible child between the given indices.
     * @param fromIndex Index where the search should start
     * @param toIndex Index where the search should end (exclusive)
     * @param completelyVisible True if only completely visible views should be considered
     * @param acceptPartiallyVisible True if a partially visible view may be returned when no
     *                               completely visible one is found. Only used if
     *                               completelyVisible is set.
     * @return A View that can be used a a visible child between the fromIndex and toIndex depending on
     * the provided flags. If no child can be found, returns null.
     */
    View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible,
                             boolean acceptPartiallyVisible) {

        OrientationHelper helper;
        // Anything that cannot scroll vertically is measured horizontally.
        if (layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        final int start = helper.getStartAfterPadding();
        final int end = helper.getEndAfterPadding();
        // The step direction allows searching backwards when toIndex is below fromIndex; equal
        // indices search nothing and give null.
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i+=next) {
            final View child = layoutManager.getChildAt(i);
            final int childStart = helper.getDecoratedStart(child);
            final int childEnd = helper.getDecoratedEnd(child);
            // The comparisons are strict, so a child that only touches an edge is not visible.
            // Example: with start 0 and end 100, a child spanning 90 to 120 overlaps.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        // Only the first partially visible child is kept as the fallback.
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }
        return partiallyVisible;
    }
}
