/*
 * Shows the children of a database path chosen by the caller as image cards, each opening
 * MapActivity with its image when tapped. Call initRecyclerView with the list's view id first.
 * Then pick the path with setDatabase or SetDatabaseForBuilder, and call setProgress if a loading
 * dialog is wanted. onStartAdapter then attaches a FirebaseRecyclerAdapter, and onStopAdapter
 * removes its listener. The reference, the list and the dialog live in fields that these calls
 * share.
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

public class MyFirebaseAdapter {
    private DatabaseReference databaseReference;
    private Context context;
    private RecyclerView recyclerView;
    private String database_ref;
    private ProgressDialog progressDialog;

    public MyFirebaseAdapter(Context context)
    {
        this.context=context;
    }
    /**
     * The caller passes the id, so one class can fill different lists; the layout manager puts the
     * last child in database order at the top.
     */
    public void initRecyclerView(View rootView,int id)
    {
        // initiate the recycler view
        recyclerView =  rootView.findViewById(id);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
    // get data from the database server
    public void setDatabase(String child_one,String child_two)
    {
        // For example, setDatabase("x","y") reads the path x/y and stores "y" in database_ref.
        databaseReference= FirebaseDatabase.getInstance().getReference().child(child_one).child(child_two);
        // keepSynced makes Firebase keep a local copy of this path in sync, so the data stays
        // cached between adapter starts.
        databaseReference.keepSynced(true);
        //refrence Path
        database_ref=databaseReference.getKey();

    }
    //getting all builders data
    public void SetDatabaseForBuilder(String key)
    {
        // The path is always builder/key, so SetDatabaseForBuilder("k") stores "k" in
        // database_ref.
        databaseReference= FirebaseDatabase.getInstance().getReference().child("builder").child(key);
        databaseReference.keepSynced(true);
        //refrence Path
        database_ref=databaseReference.getKey();
    }
    /**
     * This is optional and separate from the database setup; onDataChanged and onStopAdapter both
     * check for a null dialog when it was never called.
     */
    public void setProgress()
    {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Maps...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
    public void onStartAdapter()
    {
        // Needs a reference from setDatabase or SetDatabaseForBuilder; each child under it becomes
        // a SingleMap drawn in single_map_view.
        final FirebaseRecyclerAdapter<SingleMap, ViewHolder> firebaseRecyclerAdapter=new FirebaseRecyclerAdapter<SingleMap, ViewHolder>(
            SingleMap.class,
                R.layout.single_map_view,
                ViewHolder.class,
                databaseReference) {

            @Override
            protected void populateViewHolder(final ViewHolder viewHolder, final SingleMap model, final int position) {

                //set imapge in card view holder
                viewHolder.setImage(context,model.getImage());
                // The button and the whole card both start MapActivity with the image string as
                // "img". They are set again on each bind so a recycled row opens its current item.
                Button button = viewHolder.mView.findViewById(R.id.viewBtn);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // start activity to view map
                            Intent intent = new Intent(context, MapActivity.class);
                            intent.putExtra("img", model.getImage());
                            context.startActivity(intent);
                        }
                    });
                    // card clicked
                    viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, MapActivity.class);
                            intent.putExtra("img", model.getImage());
                            context.startActivity(intent);

                        }
                    });

            }

            @Override
            public void onDataChanged() {
                // Called after each batch of updates; only the first call finds the dialog showing
                // and dismisses it.
                if (progressDialog!= null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public int getItemCount() {
                // Returns the superclass count unchanged, which is the number of children loaded
                // from the reference.
                return super.getItemCount();
            }
        };
        recyclerView.setAdapter(firebaseRecyclerAdapter);
    }
    /**
     * The cast needs onStartAdapter to have set an adapter; cleanup stops the adapter listening on
     * the database.
     */
    public void onStopAdapter()
    {
        // Stops what onStartAdapter and setProgress started.
        ((FirebaseRecyclerAdapter) recyclerView.getAdapter()).cleanup();
        if (progressDialog!= null) {
            progressDialog.dismiss();
        }
    }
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
            // The layout drawable shows while the image at this string loads.
            Picasso.with(ctx).load(image).placeholder(R.drawable.layout).into(imageView);
        }
    }
}
