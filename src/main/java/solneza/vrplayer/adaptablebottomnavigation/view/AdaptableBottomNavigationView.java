/*
 * Links a bottom navigation bar to a ViewSwapper: when a menu item is selected, the bar finds that
 * item's index in the menu and asks the swapper to show the page at that index.
 */
package solneza.vrplayer.adaptablebottomnavigation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Bottom navigation whose menu items pick the pages of a ViewSwapper, item i showing page i.
 */
public class AdaptableBottomNavigationView extends BottomNavigationView {

    public AdaptableBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This replaces any earlier item-selected listener. The swapper needs an adapter before the
     * first tap, because showItemAt calls into it.
     */
    public void setupWithViewSwapper(final ViewSwapper viewSwapper) {
        setOnNavigationItemSelectedListener(new OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Menu menu = getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    // Items are matched by identity. Returning true lets the bar mark the tapped
                    // item as selected.
                    if (menu.getItem(i) == item) viewSwapper.showItemAt(i);
                }
                return true;
            }
        });
    }
}
