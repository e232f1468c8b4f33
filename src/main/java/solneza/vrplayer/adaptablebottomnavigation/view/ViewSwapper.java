package solneza.vrplayer.adaptablebottomnavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.PageAdapterBase;

/**
 * Shows one page of a PageAdapterBase at a time. The page left is handed back to the adapter
 * through destroyItem, which keeps its state for when it is shown again; the page shown is set as
 * the primary item.
 */
public class ViewSwapper extends FrameLayout {
    private PageAdapterBase adapter;
    private int currentPosition = -1;
    private Object currentItem;

    public ViewSwapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PageAdapterBase adapter) {
        this.adapter = adapter;
        currentPosition = -1;
        currentItem = null;
        showItemAt(0);
    }

    public void showItemAt(int position) {
        if (position == currentPosition) return;
        adapter.startUpdate(this);
        if (currentItem != null) adapter.destroyItem(this, currentPosition, currentItem);
        currentItem = adapter.instantiateItem(this, position);
        currentPosition = position;
        adapter.setPrimaryItem(this, position, currentItem);
        adapter.finishUpdate(this);
    }
}
