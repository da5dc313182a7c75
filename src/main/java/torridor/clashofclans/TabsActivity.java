/*
 * Shows a pager of map-list tabs chosen by the intent's "type" and "level" extras.
 */
package torridor.clashofclans;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import torridor.clashofclans.adapters.TabPagerAdapter;

public class TabsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabs);
        String type = getIntent().getStringExtra("type");
        // Any type but "builder" gets 4 tabs; a missing "type" throws NullPointerException here,
        // and builder intents carry no level, so level is 0.
        int count = type.equals("builder") ? 6 : 4;
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getIntent().getIntExtra("level", 0), type, count));
    }
}
