/*
 * Town hall hybrid tab: level 7 makes the list ask setDatabase for "th7" and "hybrid".
 */
package torridor.clashofclans.fragments;

import torridor.clashofclans.adapters.MyFirebaseAdapter;

public class HaybirdFragment extends MapListFragment {
    public HaybirdFragment(int level) {
        this.level = level;
    }

    @Override
    protected void setDatabase(MyFirebaseAdapter adapter) {
        adapter.setDatabase("th" + level, "hybrid");
    }
}
