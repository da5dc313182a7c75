/*
 * A Picasso Target that saves a loaded bitmap to the device image gallery and then swaps one
 * dialog for another. On success it dismisses the progress dialog, shows the second dialog and a
 * toast. On failure it dismisses the progress dialog and shows an error toast.
 */
package torridor.clashofclans.adapters;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;

public class SaveImageHelper implements Target {
    private Context context;
    /**
     * The first dialog and the resolver are held weakly, so this target does not keep them alive;
     * the context and mDialog are held strongly.
     */
    private WeakReference<AlertDialog> alertDialogWeakReference;
    private WeakReference<ContentResolver> contentResolverWeakReference;
    private AlertDialog mDialog;
    private String name;

    /**
     * dialog is the one dismissed when the load ends, mDialog the one shown after a successful
     * save, and name the gallery title.
     */
    public SaveImageHelper(Context context, AlertDialog dialog, AlertDialog mDialog,ContentResolver contentResolver,String name) {
        this.context = context;
        this.alertDialogWeakReference = new WeakReference<>(dialog);
        this.contentResolverWeakReference = new WeakReference<>(contentResolver);
        this.mDialog=mDialog;
        this.name=name;

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        ContentResolver resolver  = contentResolverWeakReference.get();
        AlertDialog dialog = alertDialogWeakReference.get();
        // If the resolver has been collected, nothing happens at all, with no toast and no dialog
        // change.
        if (resolver != null) {
            // insertImage returns null when the save fails, and that case goes to the failure
            // path.
            if (MediaStore.Images.Media.insertImage(resolver,bitmap,name,"COCMap") == null) {
                onBitmapFailed(null);
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            mDialog.show();
            Toast.makeText(context, "Download Done! , Map Saved In Gallery", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        AlertDialog dialog = alertDialogWeakReference.get();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Runs for Picasso load errors and for a failed gallery insert, the latter with a null
        // drawable.
        Toast.makeText(context, "Error: Something Went Wrong!", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
