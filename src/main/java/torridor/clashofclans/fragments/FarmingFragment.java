/*
 * Town hall farming tab: its list asks setDatabase for "th" plus the level and "farming", so level
 * 5 gives "th5".
 */
package torridor.clashofclans.fragments;

import torridor.clashofclans.adapters.MyFirebaseAdapter;

public class FarmingFragment extends MapListFragment {
    public FarmingFragment(int level) {
        this.level = level;
    }

    @Override
    protected void setDatabase(MyFirebaseAdapter adapter) {
        adapter.setDatabase("th" + level, "farming");
    }
}
