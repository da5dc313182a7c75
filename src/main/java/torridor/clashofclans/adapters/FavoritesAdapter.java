/*
 * Lists every child under the database node "likes" as an image card, and a tap on the card or its
 * button opens MapActivity with that item's image. Call initRecyclerView first to find fav_list,
 * then setDatabase to pick the node and show a loading dialog. Next, onStartAdapter attaches a
 * FirebaseRecyclerAdapter to the list, and onStopAdapter takes it down again. The list, the
 * reference and the dialog are fields, so each call uses what the earlier calls stored.
 */
package torridor.clashofclans.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import torridor.clashofclans.MapActivity;
import torridor.clashofclans.R;
import torridor.clashofclans.SingleMap;

public class FavoritesAdapter {
    private DatabaseReference databaseReference;
    private Context context;
    private RecyclerView recyclerView;
    private String database_ref;
    private ProgressDialog progressDialog;
    public FavoritesAdapter(Context context)
    {
        this.context=context;
    }
    public void initRecyclerView(View rootView)
    {

        // initiate the recycler view
        recyclerView =  rootView.findViewById(R.id.fav_list);
        // The list's own size does not follow its item count, so adapter updates need not
        // re-measure the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        // Reverse layout with stack-from-end puts the last child in database order at the top, so
        // the list reads from the final entry back to the first.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);

        recyclerView.setLayoutManager(linearLayoutManager);
    }
    public void setDatabase()
    {
        //firebase databse refrence
        databaseReference= FirebaseDatabase.getInstance().getReference().child("likes");
        //refrence Path
        database_ref=databaseReference.getKey();

        // onDataChanged (or onStopAdapter) dismisses this dialog, so onStartAdapter has to
        // follow setDatabase. Touching outside it does not close it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Maps...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
    public void onStartAdapter()
    {
        // The Firebase adapter listens on the reference, reads each child as a SingleMap, inflates
        // single_map_view for it and calls populateViewHolder as rows are bound.
        FirebaseRecyclerAdapter<SingleMap, ViewHolder> firebaseRecyclerAdapter=new FirebaseRecyclerAdapter<SingleMap, ViewHolder>(
            SingleMap.class,
                R.layout.single_map_view,
                ViewHolder.class,
                databaseReference) {

            @Override
            protected void populateViewHolder(final ViewHolder viewHolder, final SingleMap model, final int position) {

                //set image in card view holder
                viewHolder.setImage(context,model.getImage());
                // Listeners are replaced on every bind, so a recycled holder opens the map it now
                // shows and not an earlier one.
                Button button = viewHolder.mView.findViewById(R.id.viewBtn);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // start activity to view map
                        Intent intent=new Intent(context,MapActivity.class);
                        intent.putExtra("img",model.getImage());
                        context.startActivity(intent);

                    }
                });
                // card clicked
                viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(context,MapActivity.class);
                        intent.putExtra("img",model.getImage());
                        context.startActivity(intent);

                    }
                });
            }

            @Override
            public void onDataChanged() {
                // Runs after each batch of data updates; the checks let only the first batch
                // dismiss the dialog.
                if (progressDialog!= null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
        recyclerView.setAdapter(firebaseRecyclerAdapter);
    }
    /**
     * The adapter is cast from the list and the dialog is dismissed with no null check, so
     * onStartAdapter and setDatabase must both have run before this.
     */
    public void onStopAdapter()
    {
        // Stops what onStartAdapter and setDatabase started.
        ((FirebaseRecyclerAdapter) recyclerView.getAdapter()).cleanup();
        progressDialog.dismiss();
    }
    /**
     * FirebaseRecyclerAdapter builds holders from this class, so it stays public and static with a
     * constructor taking the item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        View mView;
        public ViewHolder(View itemView) {
            super(itemView);
            mView=itemView;
        }

        // setting image in card view
        public void setImage(Context ctx,String image)
        {
            ImageView imageView = mView.findViewById(R.id.image);
            // Picasso shows town_hall10 until the image at this string loads.
            Picasso.with(ctx).load(image).placeholder(R.drawable.town_hall10).into(imageView);
        }

    }
}
