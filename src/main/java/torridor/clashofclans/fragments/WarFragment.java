/*
 * Town hall war tab: setDatabase gets "th" plus the level and "war", so level 5 reads "th5".
 */
package torridor.clashofclans.fragments;

import torridor.clashofclans.adapters.MyFirebaseAdapter;

public class WarFragment extends MapListFragment {
    public WarFragment(int level) {
        this.level = level;
    }

    @Override
    protected void setDatabase(MyFirebaseAdapter adapter) {
        adapter.setDatabase("th" + level, "war");
    }
}
