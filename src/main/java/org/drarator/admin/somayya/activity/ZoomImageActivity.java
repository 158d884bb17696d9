/*
 * Loads the image whose URL came in the "image" string extra into a full-screen ImageView. Picasso
 * fetches it in the background with no placeholder, so the view stays empty until the download
 * completes.
 */
package org.drarator.admin.somayya.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import org.drarator.admin.somayya.R;

/**
 * Shows the picture at the URL passed as the "image" extra over the whole screen.
 */
public class ZoomImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        Picasso.with(this).load(getIntent().getStringExtra("image")).into((ImageView) findViewById(R.id.zoom_image));
    }
}
