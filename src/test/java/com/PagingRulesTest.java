/*
 * Robolectric tests for the paged lists: the footer that LoadMoreAdapter adds while loading, the
 * once-per-load page request of EndlessScrollListener, and LoadMoreHelper wiring both onto one
 * RecyclerView. Rows supplies fixed 50 px rows, and layout() sizes a list to 100×200 px so that
 * four rows are visible.
 */
package com;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules the paged lists rest on: the loading footer, the end-of-list trigger and the helper. */
@RunWith(RobolectricTestRunner.class)
public class PagingRulesTest {
    final Context context = RuntimeEnvironment.getApplication();

    /** Rows of 50 px, count of them. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The count is mutable so a test can grow the data before finishing a load.
         */
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    RecyclerView list() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        return list;
    }

    /**
     * A list not attached to a screen gets no size of its own, and without this pass the layout
     * manager has no visible children for the scroll listener to inspect.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);
    }

    @Test
    public void theLoadingFooterIsOneMoreLastItemOnlyWhileLoading() {
        View footer = new View(context);
        LoadMoreAdapter adapter = LoadMoreAdapter.wrap(new Rows(3), footer);
        // Wrapping an adapter that is already a LoadMoreAdapter returns it unchanged.
        assertSame(adapter, LoadMoreAdapter.wrap(adapter, new View(context)));
        assertEquals(3, adapter.getItemCount());
        adapter.setLoading(true);
        assertEquals(4, adapter.getItemCount());
        // While loading, the extra last position has view type 101, and Rows keeps the default
        // type 0. With 3 rows the count goes from 3 to 4 and back.
        assertEquals(101, adapter.getItemViewType(3));
        assertEquals(0, adapter.getItemViewType(2));
        RecyclerView list = list();
        assertSame(footer, adapter.onCreateViewHolder(list, 101).itemView);
        adapter.setLoading(false);
        assertEquals(3, adapter.getItemCount());
        // Once loading ends, asking for type 101 no longer returns the footer view.
        assertNotSame(footer, adapter.onCreateViewHolder(list, 101).itemView);
    }

    @Test
    public void theNextPageIsAskedNearTheEndOnceUntilLoadingEnds() {
        final List<Integer> pages = new ArrayList<>();
        EndlessScrollListener listener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                pages.add(page);
            }
        };
        RecyclerView list = list();
        list.setAdapter(new Rows(20));
        layout(list);
        // At the top of 20 rows only four are visible, so no page is requested.
        listener.onScrolled(list, 0, 0);
        assertTrue(pages.isEmpty());

        list.scrollToPosition(19);
        layout(list);
        listener.onScrolled(list, 0, 10);
        listener.onScrolled(list, 0, 10);
        // The second scroll at the end adds nothing because the listener is still loading. The
        // first request is page 2, and after setLoading(false) the next scroll asks for page 3.
        assertEquals(2, (int) pages.get(0));
        assertEquals(1, pages.size());
        listener.setLoading(false);
        listener.onScrolled(list, 0, 10);
        assertEquals(3, (int) pages.get(1));
    }

    @Test
    public void theHelperShowsTheFooterWhileAPageLoadsAndOneHelperServesAList() {
        RecyclerView list = list();
        // Shown on a screen, as the helper posts its page requests to the list.
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(list);
        View footer = new View(context);
        LoadMoreHelper helper = LoadMoreHelper.attach(list, footer);
        // Attaching to the same list again returns the first helper.
        assertSame(helper, LoadMoreHelper.attach(list, new View(context)));
        Rows rows = new Rows(20);
        helper.wrapAdapter(rows);
        final List<Integer> pages = new ArrayList<>();
        helper.setLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                pages.add(page);
            }
        });
        layout(list);
        // 20 rows of 50 px make 1000 px of content, so the first scroll reaches the end and the
        // second triggers the request. Idling the main looper runs the posted request.
        list.scrollBy(0, 2000);
        list.scrollBy(0, 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.size());
        LoadMoreAdapter wrapper = (LoadMoreAdapter) list.getAdapter();
        assertTrue(wrapper.isLoading());
        // 21 is the 20 rows plus the loading footer.
        assertEquals(21, wrapper.getItemCount());

        // Growing the data to 30 and finishing the load drops the footer, so the count is 30.
        rows.count = 30;
        helper.finishLoading();
        assertFalse(wrapper.isLoading());
        assertEquals(30, wrapper.getItemCount());
    }
}
