/*
 * Shows a menu list built from the menu string array and opens the screen for the tapped row, then
 * starts loading one native ad into the native_ad_container layout.
 */
package torridor.clashofclans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import torridor.clashofclans.adapters.NativeAdAdapter;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ListView menu = findViewById(R.id.menu);
        menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.menu)));
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu reads Favorites, Builder Base, then Town Hall 3 to 12.
                Intent intent = new Intent(MainActivity.this, position == 0 ? FavoritesActivity.class : TabsActivity.class);
                // Every row that opens TabsActivity puts a "type" extra, which TabsActivity reads
                // with no null check; row 0 opens FavoritesActivity with no extras.
                if (position == 1) {
                    intent.putExtra("type", "builder");
                } else if (position > 1) {
                    // Position 2 gives level 3 and position 11 gives level 12, so the order of the
                    // menu array and this offset must change together.
                    intent.putExtra("type", "th").putExtra("level", position + 1);
                }
                startActivity(intent);
            }
        });
        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        new NativeAdAdapter(nativeAdContainer, getString(R.string.native_ad_placement_id), this).initAd();
    }
}
