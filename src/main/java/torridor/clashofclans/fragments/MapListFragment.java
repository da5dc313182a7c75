/*
 * Gives every tab's view its own MyFirebaseAdapter and drives it in a fixed order: attach the
 * RecyclerView R.id.maps, let the subclass choose the data, show progress, then start; the adapter
 * stops when the view is destroyed.
 */
package torridor.clashofclans.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import torridor.clashofclans.R;
import torridor.clashofclans.adapters.MyFirebaseAdapter;

// A tab that lists the maps of one database node as cards; each subclass says which node.
public abstract class MapListFragment extends Fragment {
    /**
     * Set by the town hall constructors; builder tabs leave it 0.
     */
    protected int level;
    private MyFirebaseAdapter adapter;

    protected abstract void setDatabase(MyFirebaseAdapter adapter);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.map_list, container, false);
        adapter = new MyFirebaseAdapter(getActivity());
        adapter.initRecyclerView(rootView, R.id.maps);
        setDatabase(adapter);
        adapter.setProgress();
        adapter.onStartAdapter();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Each recreated view makes a new adapter, so this stop is needed every time.
        adapter.onStopAdapter();
        super.onDestroyView();
    }
}
