package torridor.clashofclans.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import torridor.clashofclans.R;
import torridor.clashofclans.adapters.MyFirebaseAdapter;

/**
 * A tab that lists the maps of one database node as cards; each subclass only says which node.
 */
public abstract class MapListFragment extends Fragment {
    // The town hall level, for the town hall tabs.
    protected int level;

    protected abstract void setDatabase(MyFirebaseAdapter adapter);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.map_list, container, false);
        MyFirebaseAdapter adapter = new MyFirebaseAdapter(getActivity());
        adapter.initRecyclerView(rootView, R.id.maps);
        setDatabase(adapter);
        adapter.setProgress();
        adapter.onStartAdapter();
        return rootView;
    }
}
