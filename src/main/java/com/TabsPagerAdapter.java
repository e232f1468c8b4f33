package com;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;

/**
 * Four fixed tabs. Tabs 1 and 2 build the same fragment class and are told apart by the global
 * Constants.isPopularMode, which is set just before each one is created.
 */
public class TabsPagerAdapter extends FragmentStatePageAdapter {
    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int pos) {
        switch (pos) {
            case 0:
                return new CategoriesFragment();
            case 1:
                Constants.isPopularMode = false;
                return new LatestVideosFragment();
            case 2:
                Constants.isPopularMode = true;
                return new LatestVideosFragment();
            case 3:
                return new LocalVideosFragment();
        }
        // Positions outside 0–3 give null. getCount keeps the pager within that range.
        return null;
    }
}
