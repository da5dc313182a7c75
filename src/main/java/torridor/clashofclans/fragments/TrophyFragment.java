/*
 * Town hall trophy tab: its list's data is chosen by "th" plus the level and "trophy", as "th9"
 * for level 9.
 */
package torridor.clashofclans.fragments;

import torridor.clashofclans.adapters.MyFirebaseAdapter;

public class TrophyFragment extends MapListFragment {
    public TrophyFragment(int level) {
        this.level = level;
    }

    @Override
    protected void setDatabase(MyFirebaseAdapter adapter) {
        adapter.setDatabase("th" + level, "trophy");
    }
}
