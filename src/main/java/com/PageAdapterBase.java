/*
 * Base class for pager adapters, in which each ViewGroup callback forwards to a deprecated View
 * overload that subclasses may override instead. The View versions of instantiateItem and
 * destroyItem throw UnsupportedOperationException, so a subclass must override one overload of
 * each, while the other View callbacks do nothing. It also keeps a DataSetObservable for
 * registered observers and one separately set observer. By default it reports every item's
 * position as unchanged and saves no state.
 */
package com;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapterBase 
{
	private final DataSetObservable observable = new DataSetObservable();
	
    private DataSetObserver dataSetObserver;
    
    /**
     * getItemPosition returns this for every object unless a subclass overrides it.
     */
    public static final int POSITION_UNCHANGED = -1;
	
	public abstract int getCount();
	
	@Deprecated
    public void startUpdate(View container) {
    }
	
	public void startUpdate(ViewGroup container) {
        startUpdate((View) container);
    }
	 
	@Deprecated
    public Object instantiateItem(View container, int position) {
        // Reached only when a subclass overrides neither overload, because the ViewGroup version
        // forwards here.
        throw new UnsupportedOperationException(
                "Required method instantiateItem was not overridden");
    }
	
	public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((View) container, position);
    }
	
	@Deprecated
	public void destroyItem(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }
	
	public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((View) container, position, object);
    }

	public Parcelable saveState() {
        // No state is saved by default, so restoreState receives null unless a subclass overrides
        // this.
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }
    
    public void setDataSetObserver( DataSetObserver observer)
    {
        // The lock is the adapter instance itself, and only this assignment is guarded by it.
        synchronized (this) 
        {
            dataSetObserver = observer;
        }
    }
    
    public void registerDataSetObserver(DataSetObserver observer)
    {
        observable.registerObserver(observer);
    }
    
    @Deprecated
    public void finishUpdate(View container) {
        
    }

    public void finishUpdate(ViewGroup container) 
    {
        finishUpdate((View) container);
    }
    
    public int getItemPosition(Object object) 
    {
        return POSITION_UNCHANGED;
    }
    
    @Deprecated
    public void setPrimaryItem(View container, int position, Object object) {
    }

    /**
     * By default this forwards to the View overload of setPrimaryItem, which does nothing.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
    	setPrimaryItem((View) container, position, object);
    }
}
