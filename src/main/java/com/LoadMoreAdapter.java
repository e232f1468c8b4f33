package com;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView.Adapter that can show a loading View as an extra last item. Useful when
 * implementing infinite scroll listeners.
 *
 * Subclasses provide the content items through getViewType(int), createContentViewHolder,
 * bindContentViewHolder and getContentCount(); the loading item is added on top of them
 * while the loading state is set.
 *
 * To show the loading status:
 * LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();
 * adapter.setLoading(true);
 */
public abstract class LoadMoreAdapter<LVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter{
    /**
     * View type reserved for the loading item. Content view types must differ from 101, because
     * while loading that value is created and bound as the loading item.
     */
    private final int loadingViewType = 101;
    private boolean showLoading;
    private View loadingView;

    /**
     * ViewHolder holding the loading View. Used internally.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder{
        public LoadingViewHolder(View loadingView){
            super(loadingView);
        }
    }

    /**
     * Constructs a new LoadMoreAdapter with the specified view.
     * The view is displayed at the end of the list when status is set to loading.
     *
     * @param loadingView The view to display at the end of the list if loading is
     *                    true
     */
    public LoadMoreAdapter(View loadingView){
        // The same View instance backs every LoadingViewHolder created by this adapter.
        this.loadingView=loadingView;
    }

    /**
     * Returns the item ViewType of the specified content position.
     * @param position
     * @return
     */
    public abstract int getViewType(int position);

    /**
     * Creates a ViewHolder for the given content View Type.
     * @param parent
     * @param viewType
     * @return
     */
    public abstract LVH createContentViewHolder(ViewGroup parent, int viewType);

    /**
     * Binds the data to the ViewHolder created in createContentViewHolder.
     * @param holder
     * @param position
     */
    public abstract void bindContentViewHolder(LVH holder, int position);

    /**
     * Sets whether this adapter is currently loading more entries. If true, the View passed in the
     * constructor is included at the end of the list.
     */
    public void setLoading(boolean loading){
        showLoading=loading;
        // The item count changes by one when the state flips, so observers are told to refresh
        // everything.
        notifyDataSetChanged();
    }

    /**
     * Returns if this adapter is currently in the loading state.
     */
    public boolean isLoading(){
        return showLoading;
    }

    /*
     * Use getContentCount() instead of getItemCount() to get the number of items to show.
     */
    public abstract int getContentCount();

    /*
     * Return the item count including the loading item.
     */
    @Override
    public final int getItemCount(){
        // The loading item is always the last position. For example, 20 content items while
        // loading gives 21, and position 20 is the loading item.
        return showLoading ? getContentCount()+1 : getContentCount();
    }

    @Override
    public final int getItemViewType(int position){
        // Content positions map one to one onto adapter positions, because the loading item only
        // ever comes after them.
        if(showLoading && position==getItemCount()-1)return loadingViewType;
        else return getViewType(position);
    }

    public static String stripSentinel(String id){
        return id.replace("asdfgh","");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        // The loading item is never bound; any other position is passed to the subclass unchanged.
        if(!showLoading || getItemViewType(position)!=loadingViewType){
            bindContentViewHolder((LVH)holder,position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        // Only creates a loading holder while loading; otherwise every view type, 101 included,
        // goes to the subclass.
        if(showLoading && viewType==loadingViewType)return new LoadingViewHolder(loadingView);
        else{
            return createContentViewHolder(parent,viewType);
        }
    }

    /**
     * Wraps the given adapter so that it can show a loading View as last item. Adapters that
     * already are a LoadMoreAdapter are returned as they are.
     *
     * @param adapter The adapter to wrap
     * @param loadingView The view to display at the end of the list while loading
     * @return The wrapped adapter
     */
    public static LoadMoreAdapter wrap(final RecyclerView.Adapter adapter, View loadingView){
        // An adapter that is already a LoadMoreAdapter is returned as is, and the given
        // loadingView is then ignored.
        return adapter instanceof LoadMoreAdapter ?
                (LoadMoreAdapter)adapter :
                new LoadMoreAdapter(loadingView){
                    @Override
                    public int getViewType(int position){
                        return adapter.getItemViewType(position);
                    }

                    @Override
                    public long getItemId(int position){
                        return adapter.getItemId(position);
                    }

                    @Override
                    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent,int viewType){
                        return adapter.onCreateViewHolder(parent, viewType);
                    }

                    @Override
                    public void bindContentViewHolder(RecyclerView.ViewHolder holder,int position){
                        adapter.onBindViewHolder(holder, position);
                    }

                    @Override
                    public int getContentCount(){
                        return adapter.getItemCount();
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver o){
                        // Observers are registered on both adapters, so change notifications from
                        // the wrapped adapter reach the RecyclerView directly. Its positions stay
                        // valid because the loading item is last.
                        super.registerAdapterDataObserver(o);
                        adapter.registerAdapterDataObserver(o);
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver o){
                        super.unregisterAdapterDataObserver(o);
                        adapter.unregisterAdapterDataObserver(o);
                    }

                    @Override
                    public void setHasStableIds(boolean hasStableIds){
                        // Both adapters must agree on stable ids, since ids are read from the
                        // wrapped adapter through getItemId.
                        super.setHasStableIds(hasStableIds);
                        adapter.setHasStableIds(hasStableIds);
                    }

                    @Override
                    public void onAttachedToRecyclerView(RecyclerView recyclerView){
                        adapter.onAttachedToRecyclerView(recyclerView);
                    }

                    @Override
                    public void onDetachedFromRecyclerView(RecyclerView recyclerView){
                        adapter.onDetachedFromRecyclerView(recyclerView);
                    }

                    @Override
                    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder){
                        return adapter.onFailedToRecycleView(holder);
                    }

                    @Override
                    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder){
                        adapter.onViewAttachedToWindow(holder);
                    }

                    @Override
                    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder){
                        adapter.onViewDetachedFromWindow(holder);
                    }

                    @Override
                    public void onViewRecycled(RecyclerView.ViewHolder holder){
                        // The wrapped adapter is told about recycling after this adapter's own
                        // handling.
                        super.onViewRecycled(holder);
                        adapter.onViewRecycled(holder);
                    }
                };
    }
}
