package com;

import android.support.v7.widget.RecyclerView;

/**
 * An EndlessScrollListener is used to load more items as the user scrolls through a RecyclerView.
 * When the end of the list comes near, the next page number is passed to onLoadMore(int).
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public static String requestUrl = StringCleaner.stripMarker("http://api.example/music/api.php?request=")+StringCleaner.stripMarker("");
    // The minimum amount of items to have below your current scroll position before loading more.
    private int visibleThreshold = 2;
    // The current offset index of data you have loaded
    private int currentPage = 1;
    // RecyclerViewHelper to get data about the RecyclerView state
    RecyclerViewHelper helper;
    // The total number of items in the RecyclerViews data set
    int totalItemCount;
    // The first item in the visible range
    int firstVisibleItem;
    // The number of items being viewed
    int visibleItemCount;
    // Determines if we are currently loading data
    private boolean loading;

    public EndlessScrollListener() {
    }

    public abstract void onLoadMore(int page);

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Requests the next page once the remaining items below the first visible one
     * fall within the threshold and no load is running.
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        helper = RecyclerViewHelper.create(recyclerView);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = helper.getContentCount();
        firstVisibleItem = helper.findFirstVisiblePosition();

        // Example: 20 items, 5 children and first visible 13 give 15 <= 15, which starts a load.
        // With no children, firstVisibleItem is NO_POSITION (-1), so a list of at most one item
        // also triggers a load. The count comes from the LayoutManager and includes a shown
        // loading item.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            currentPage++;

            // No further page is requested until setLoading(false) is called.
            loading = true;

            // currentPage starts at 1, so the first request asks for page 2.
            onLoadMore(currentPage);
        }
    }

}
