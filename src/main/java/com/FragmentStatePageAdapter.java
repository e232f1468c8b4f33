/*
 * A pager adapter that keeps one live Fragment per page in a list indexed by position. When a page
 * is destroyed it saves that fragment's instance state, so the new fragment getItem later supplies
 * for the same position can be restored from it. instantiateItem and destroyItem queue their add
 * and remove operations on one shared FragmentTransaction, which finishUpdate commits and runs, so
 * each batch of page changes must end with finishUpdate. saveState bundles the saved states
 * together with references to the live fragments, and restoreState rebuilds both lists from that
 * bundle.
 */
package com;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FragmentStatePageAdapter extends PageAdapterBase 
{
    private final FragmentManager fragmentManager;
    /**
     * Created on first need by instantiateItem or destroyItem. It is then reused
     * until finishUpdate, so one batch of page changes shares a single FragmentTransaction.
     */
    private FragmentTransaction pageTransaction = null;
    /**
     * Indexed by page position; a null or missing entry means there is no saved state, and the
     * list is padded with nulls as positions grow.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    /**
     * Indexed by page position; null marks a page with no live fragment, which happens after
     * destroyItem.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private Fragment currentPrimary = null;
    
    /**
     * Must return a new fragment for the position; instantiateItem calls it only when no live
     * fragment is held there.
     */
    public abstract Fragment getItem(int position);
    
    public FragmentStatePageAdapter(FragmentManager fragmentManager) 
    {
        this.fragmentManager = fragmentManager;
    }
    
    /**
     * Left empty, so unlike the base version it does not forward to the View overload.
     */
    public void startUpdate(ViewGroup container) {
        
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) 
    {
        // A fragment already held for this position is returned as is, and the pending FragmentTransaction is not
        // touched.
        if (fragments.size() > position) 
        {
            Fragment f = fragments.get(position);
            
            if (f != null) 
            {
                return f;
            }
        }
        // The transaction is opened only when a fragment actually has to be added, so pages that
        // are already held cost nothing.
        if (pageTransaction == null) 
        {
            pageTransaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        // Saved state is applied before the fragment is added, as setInitialSavedState requires; a
        // page destroyed at position 2 gets its state back when position 2 is built again.
        if (savedStates.size() > position) 
        {
            Fragment.SavedState savedState = savedStates.get(position);
            if (savedState != null) 
            {
                fragment.setInitialSavedState(savedState);
            }
        }
        // Pads with nulls so set(position) is valid; a list of size 1 at position 3 gets three
        // nulls and grows to size 4.
        while (fragments.size() <= position) 
        {
            fragments.add(null);
        }
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);

        fragments.set(position, fragment);
        // This only queues the add; the fragment is attached when finishUpdate commits.
        pageTransaction.add(container.getId(), fragment);
        
        return fragment;
    }
    
    public void destroyItem(ViewGroup container, int position, Object object) 
    {
        Fragment fragment = (Fragment) object;
        if (pageTransaction == null) 
        {
            pageTransaction = fragmentManager.beginTransaction();
        }
        while (savedStates.size() <= position) 
        {
            savedStates.add(null);
        }
        // The state is captured while the fragment is still attached, before its removal is
        // queued, and clearing the slot makes the next instantiateItem call getItem again.
        savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
        fragments.set(position, null);
        pageTransaction.remove(fragment);
    }
    
    public void finishUpdate(ViewGroup container) 
    {
        if (pageTransaction != null) 
        {
            // commitAllowingStateLoss lets the commit go ahead even after the host has saved its
            // state, and executePendingTransactions then runs it synchronously, so added fragments
            // exist when this returns.
            pageTransaction.commitAllowingStateLoss();
            pageTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }
    
    @Override
    public Parcelable saveState() 
    {
        // Returns null when there is neither saved state nor a live fragment.
        Bundle state = null;
        if (savedStates.size() > 0) 
        {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            // toArray keeps null entries in place, so array indices still match page positions.
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < fragments.size(); i++) 
        {
            Fragment f = fragments.get(i);
            if (f != null) 
            {
                if (state == null) 
                {
                    state = new Bundle();
                }
                // The key is "f" plus the position, for example "f3", and restoreState parses the
                // index back from it.
                String key = "f" + i;
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }
    
    public void restoreState(Parcelable state, ClassLoader loader) 
    {
        if (state != null) 
        {
            Bundle bundle = (Bundle) state;
            // The class loader is set before reading so that the SavedState parcelables can be
            // unmarshalled.
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            
            // Clearing both lists replaces whatever the adapter held with the bundle's contents.
            savedStates.clear();
            fragments.clear();
            if (fss != null) 
            {
                for (int i = 0; i < fss.length; i++) 
                {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterator<String> keys = bundle.keySet().iterator();
            
            while (keys.hasNext()) 
            {
                String key = keys.next();
                // Only fragment keys begin with "f"; "states" does not, so it is skipped here.
                if (key.startsWith("f")) 
                {
                    // "f3" gives index 3, and the list is padded below so slot 3 exists.
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) 
                    {
                        while (fragments.size() <= index) 
                        {
                            fragments.add(null);
                        }
                        f.setMenuVisibility(true);
                        f.setUserVisibleHint(true);
                        fragments.set(index, f);
                    }
                } 
            }
        }
    }
    
    public void setPrimaryItem(ViewGroup container, int position, Object object) 
    {
        // The shown page stays added; it is only recorded as the current one.
        currentPrimary = (Fragment)object;
    }
}
