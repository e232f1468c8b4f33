/*
 * The main screen switches content with a bottom navigation bar and offers a search action in the
 * menu. onCreate gives the ViewSwapper a TabsPagerAdapter backed by the support fragment manager,
 * then binds the navigation bar to that swapper. Submitting a query writes it to
 * Constants.pendingTag and opens SearchingVideoActivity, which reads that field to build its
 * request.
 */
package solneza.vrplayer.Classes;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.TabsPagerAdapter;
import com.Constants;
import android.support.v7.app.AppCompatActivity;

import solneza.vrplayer.R;
import solneza.vrplayer.adaptablebottomnavigation.view.AdaptableBottomNavigationView;
import solneza.vrplayer.adaptablebottomnavigation.view.ViewSwapper;

public class MainClass extends AppCompatActivity {
    private TabsPagerAdapter pagerAdapter;
    private ViewSwapper viewSwapper;
    private AdaptableBottomNavigationView bottomNavigation;
    private SearchView searchView;
    private MenuItem searchMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_class);
        bottomNavigation = (AdaptableBottomNavigationView)findViewById(R.id.view_bottom_navigation);
        viewSwapper = (ViewSwapper)findViewById(R.id.view_swapper);
        pagerAdapter=new TabsPagerAdapter(getSupportFragmentManager());
        // The swapper gets its adapter before setupWithViewSwapper binds the navigation bar to it.
        viewSwapper.setAdapter(pagerAdapter);
        bottomNavigation.setupWithViewSwapper(viewSwapper);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        // The search configuration is looked up for this activity's own component.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query travels through a static field rather than an intent extra.
                Constants.pendingTag=query;
                Intent intent=new Intent(MainClass.this,SearchingVideoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Returning false leaves the SearchView free to run its default submit handling as
                // well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone triggers nothing; only a submit starts a search.
                return false;
            }
        });
        return true;
    }
}
