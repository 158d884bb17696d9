/*
 * Fills a grid of ImageItem pictures, each cell inflated from grid_item_layout with its image
 * loaded through Picasso to fit the cell. Tapping a cell opens ZoomImageActivity with that item's
 * image value as the extra "image". The constructor also takes a GridAdpListenter and keeps it in
 * a field.
 */
package org.drarator.admin.somayya.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.drarator.admin.somayya.R;
import org.drarator.admin.somayya.activity.ZoomImageActivity;
import org.drarator.admin.somayya.model.ImageItem;

public class MyGrideViewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ImageItem> gallerylist;
    /**
     * Kept from the constructor; getView starts the zoom screen directly rather than calling this
     * listener.
     */
    private GridAdpListenter gridAdpListenter;

    public MyGrideViewAdapter(Context context, ArrayList<ImageItem> gallerylist, GridAdpListenter gridAdpListenter) {
        this.context = context;
        this.gallerylist=gallerylist;
        this.gridAdpListenter = gridAdpListenter;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return gallerylist.size();
    }

    @Override
    public Object getItem(int i) {
        return gallerylist.get(i);
    }
    @Override
    public long getItemId(int position) {
        // The id is the first index whose item equals this one, so if two entries compare equal,
        // say at positions 2 and 5, both get id 2.
        return gallerylist.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused; a new one is inflated with no parent when none is given.
            convertView= inflater.inflate(R.layout.grid_item_layout, null);
        }
        ImageView image = convertView.findViewById(R.id.grideimage);
        // The cast holds because getItem returns an element of gallerylist.
        final ImageItem item = (ImageItem) getItem(position);

        // fit() waits until the ImageView has been measured and then scales the image to its size,
        // with the placeholder shown meanwhile.
        Picasso.with(context).load(item.getImage()).placeholder(R.drawable.loading).fit().into(image);
        image.setTag(position);
        Typeface.createFromAsset(context.getAssets(),"font/times_new_roman_normal.ttf");
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured per call, so a reused cell opens the picture it was last
                // bound to.
                Intent intent = new Intent(context, ZoomImageActivity.class);
                intent.putExtra("image", item.getImage());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    // Listener for click events inside the grid view
    public interface GridAdpListenter
    {
        /**
         * Receives the ImageItem of a grid entry; callers supply an implementation through the
         * constructor.
         */
        void showPopup(ImageItem photoItem);
    }
}
