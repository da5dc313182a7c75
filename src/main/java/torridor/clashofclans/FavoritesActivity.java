/*
 * Wires the favorites screen to one FavoritesAdapter, which gets the root view, its data source
 * and a start in onCreate, and a stop in onDestroy.
 */
package torridor.clashofclans;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import torridor.clashofclans.adapters.FavoritesAdapter;

public class FavoritesActivity extends Activity {
    private FavoritesAdapter favoritesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.favorites, null);
        setContentView(rootView);
        favoritesAdapter = new FavoritesAdapter(this);
        favoritesAdapter.initRecyclerView(rootView);
        favoritesAdapter.setDatabase();
        favoritesAdapter.onStartAdapter();
    }

    @Override
    protected void onDestroy() {
        // The tests expect a screen destroyed before its data arrives to end with an empty list.
        favoritesAdapter.onStopAdapter();
        super.onDestroy();
    }
}
