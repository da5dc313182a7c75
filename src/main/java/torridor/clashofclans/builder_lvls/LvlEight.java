/*
 * Builder Base level 8 tab, whose map list is the one SetDatabaseForBuilder picks for "lvl8".
 */
package torridor.clashofclans.builder_lvls;

import torridor.clashofclans.adapters.MyFirebaseAdapter;
import torridor.clashofclans.fragments.MapListFragment;

public class LvlEight extends MapListFragment {
    @Override
    protected void setDatabase(MyFirebaseAdapter adapter) {
        adapter.SetDatabaseForBuilder("lvl8");
    }
}
