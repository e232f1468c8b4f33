/*
 * Adds endless scrolling to a RecyclerView. It wraps the view's adapter in a LoadMoreAdapter that
 * shows a footer view, and installs an EndlessScrollListener whose load-more signal is passed on
 * to the registered listener. A load starts only when the helper is enabled, a listener is set and
 * the wrapper is not already loading; the wrapper is marked as loading first, and finishLoading
 * clears that flag and the scroll listener's. A static list of weak references lets attach return
 * the existing helper for a RecyclerView instead of adding a second scroll listener.
 */
package com;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Helper class for RecyclerView to attach instant load more items.
 */
public class LoadMoreHelper {

    private OnLoadMoreListener loadMoreListener;
    private final EndlessScrollListener scrollListener;
    private RecyclerView recyclerView;
    private View footerView;

    private LoadMoreAdapter wrapperAdapter;

    /**
     * Weak references let helpers be collected together with their views; attach prunes cleared
     * entries as it searches.
     */
    private static ArrayList<WeakReference<LoadMoreHelper>> instances;

    private boolean enabled = true;

    private LoadMoreHelper(final RecyclerView recyclerView, View footerView) {
        this.recyclerView = recyclerView;
        this.footerView = footerView;

        // When the view already has a plain adapter it is wrapped here; wrapAdapter must have been
        // given a non-null adapter before the first load signal, because the posted check reads
        // wrapperAdapter.
        RecyclerView.Adapter iAdapter = recyclerView.getAdapter();
        if (!(iAdapter instanceof LoadMoreAdapter)) {
            wrapAdapter(iAdapter);
        }
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(final int current_page) {
                // Posting moves the check and the adapter update to a later pass on the main
                // thread, outside the scroll callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is set before the listener runs, so any further signal arriving
                        // before finishLoading is ignored.
                        if (enabled && loadMoreListener != null && !wrapperAdapter.isLoading()) {
                            wrapperAdapter.setLoading(true);
                            loadMoreListener.onLoadMore(current_page);
                        }
                    }
                });
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    public static LoadMoreHelper attach(RecyclerView recyclerView, View footerView) {
        if(instances == null){
            instances = new ArrayList<>();
        }else {
            // Cleared entries are removed in place, and i-- keeps the index on the element that
            // shifted into the removed slot.
            for(int i=0; i<instances.size(); i++){
                WeakReference<LoadMoreHelper> ref = instances.get(i);
                LoadMoreHelper instance = ref.get();
                if(instance != null && instance.getRecyclerView() != null){
                    // A match returns the existing helper unchanged, and the footerView passed to
                    // this call is not used.
                    if(instance.getRecyclerView().equals(recyclerView)){
                        return instance;
                    }
                }else{
                    instances.remove(i);
                    i--;
                }
            }
        }

        LoadMoreHelper helper = new LoadMoreHelper(recyclerView, footerView);
        instances.add(new WeakReference<>(helper));
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            helper.wrapAdapter(adapter);
        }
        return helper;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void wrapAdapter(RecyclerView.Adapter iAdapter) {
        if (iAdapter == null) {
            return;
        }

        if (iAdapter instanceof LoadMoreAdapter) {
            recyclerView.setAdapter(iAdapter);
        }
        recyclerView.setAdapter(LoadMoreAdapter.wrap(iAdapter, footerView));
        // The wrapper is read back from the view so that it refers to whatever
        // LoadMoreAdapter.wrap produced.
        wrapperAdapter = (LoadMoreAdapter) recyclerView.getAdapter();
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Must be called after each successful load; until then the loading guard stops any further
     * load from starting.
     */
    public void finishLoading() {
        this.wrapperAdapter.setLoading(false);
        this.scrollListener.setLoading(false);
    }

    public interface OnLoadMoreListener{
        void onLoadMore(int current_page);
    }
}
