/*
 * Shows the same faculty cards as FacultyAdapter, but for an AdapterView through BaseAdapter.
 * getView reuses a recycled row when one is given, looks its views up again, loads the photo
 * through Picasso and sets the name and post in a font loaded from assets, with the name in bold.
 * A tap on the card, name or post opens FacultyDetailActivity with the FacultyModel at that
 * position. Only getCount and getView read the shared list.
 */
package org.drarator.admin.somayya.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.drarator.admin.somayya.R;
import org.drarator.admin.somayya.activity.FacultyDetailActivity;
import org.drarator.admin.somayya.model.FacultyModel;

public class FacultyAdapter2 extends BaseAdapter {

    ArrayList<FacultyModel> facultyList;
    private Context context;
    private LayoutInflater inflater;

    public FacultyAdapter2(Context context, ArrayList<FacultyModel> facultyList) {
        this.context=context;
        this.facultyList = facultyList;
        // The inflater is fetched once here and reused for every new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return facultyList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is; only when none is given is faculty_row inflated, with no
        // parent, so its root takes no layout params from the list.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.faculty_row, null);
        }
        
        final FacultyModel facultymodel = facultyList.get(position);

        // There is no holder, so these four lookups run on every getView call, including for
        // reused rows.
        CardView facultyCV = convertView.findViewById(R.id.facultyCV);
        ImageView facultyImage = convertView.findViewById(R.id.faculty_image);
        TextView facultyName = convertView.findViewById(R.id.faculty_name);
        TextView facultyPost = convertView.findViewById(R.id.faculty_post);

        // Same 120x120 center crop as the RecyclerView version, so a 240x180 photo ends up as its
        // middle 120x120 px.
        Picasso.with(context).load(facultymodel.getImagestring()).placeholder(R.drawable.loading)
                .resize(120, 120).centerCrop().into(facultyImage);
        facultyName.setText(facultymodel.getFacultyname());
        facultyPost.setText(facultymodel.getFacultypost());
        // The font is loaded from the assets path on every call; that file must be present in
        // assets for this call to succeed.
        Typeface timenewromanTypeface=Typeface.createFromAsset(context.getAssets(), "font/times_new_roman_normal.ttf");
        facultyName.setTypeface(timenewromanTypeface, Typeface.BOLD);
        facultyPost.setTypeface(timenewromanTypeface);

        View.OnClickListener c = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The position captured from this getView call is right because each reuse of
                    // the row sets a new listener with the new position.
                    FacultyModel facultyModel = facultyList.get(position);
                    Intent detailIntent = new Intent(context, FacultyDetailActivity.class);
                    detailIntent.putExtra("facultyModel", facultyModel);
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(detailIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        facultyCV.setOnClickListener(c);
        facultyName.setOnClickListener(c);
        facultyPost.setOnClickListener(c);

        // The row's position is stored as an Integer tag on each clickable view.
        facultyCV.setTag(position);
        facultyName.setTag(position);
        facultyPost.setTag(position);


        return convertView;
    }
}
