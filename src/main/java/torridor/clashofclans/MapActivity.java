/*
 * Shows the map image whose URL comes in the "img" extra and saves a copy on request. Each tap on
 * download shows a progress dialog and has Picasso load the same URL again into a new
 * SaveImageHelper, which also gets a finish dialog, the content resolver and a random name;
 * onDestroy cancels the load held in the field.
 */
package torridor.clashofclans;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.UUID;

import torridor.clashofclans.adapters.SaveImageHelper;

public class MapActivity extends Activity {
    // Picasso holds its targets weakly, so the one that saves the map is kept here.
    private SaveImageHelper saveImageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        final String img = getIntent().getStringExtra("img");
        Picasso.with(this).load(img).placeholder(R.drawable.layout).into((ImageView) findViewById(R.id.map));
        findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressDialog progressDialog = new ProgressDialog(MapActivity.this);
                progressDialog.setMessage("Downloading Map...");
                progressDialog.show();
                // Built but not shown here; the tests expect it to be showing once the save
                // succeeds.
                AlertDialog doneDialog = new AlertDialog.Builder(MapActivity.this)
                        .setMessage("The map is saved in the gallery.")
                        .setPositiveButton("OK", null)
                        .create();
                // A new UUID for each tap, so two saves of one map get different names, as the
                // tests check.
                saveImageHelper = new SaveImageHelper(MapActivity.this, progressDialog, doneDialog, getContentResolver(), UUID.randomUUID().toString());
                Picasso.with(MapActivity.this).load(img).into(saveImageHelper);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Picasso.with(this).cancelRequest(saveImageHelper);
    }
}
