/*
 * Shows faculty members in a RecyclerView, one card per FacultyModel, with a photo loaded through
 * Picasso and the name and post as text. Tapping the card, the name or the post opens
 * FacultyDetailActivity with the tapped FacultyModel as the extra "facultyModel". The adapter
 * reads the list it was given directly, so the caller and the adapter share it, and rows only
 * match later changes once the adapter is notified.
 */
package org.drarator.admin.somayya.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.drarator.admin.somayya.R;
import org.drarator.admin.somayya.activity.FacultyDetailActivity;
import org.drarator.admin.somayya.model.FacultyModel;

public class FacultyAdapter extends RecyclerView.Adapter<FacultyAdapter.FacultyViewHolder>{
    /**
     * This is the caller's list, not a copy; its size is the row count, and clicks read from it
     * again at tap time.
     */
    ArrayList<FacultyModel> facultyList;
    /**
     * Used both for Picasso and for starting the detail screen, which is why the intent below adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;


    public FacultyAdapter(Context context, ArrayList<FacultyModel> facultyList) {
        this.context=context;
        this.facultyList = facultyList;
    }

    /**
     * Looks up the card's views once when the row is created, so rebinding a recycled row only
     * sets data.
     */
    public static class FacultyViewHolder extends RecyclerView.ViewHolder {

        CardView facultyCV;
        ImageView facultyImage;
        TextView facultyName,facultyPost;


        FacultyViewHolder(View itemView) {
            super(itemView);
            facultyCV = itemView.findViewById(R.id.facultyCV);
            facultyImage = itemView.findViewById(R.id.faculty_image);
            facultyName = itemView.findViewById(R.id.faculty_name);
            facultyPost = itemView.findViewById(R.id.faculty_post);

        }
    }

    @Override
    public FacultyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_row, parent, false);
        return new FacultyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FacultyViewHolder holder, int position) {
        final FacultyModel facultymodel = facultyList.get(position);
        // The placeholder shows until the load finishes; the photo is scaled to fill 120x120 px
        // and the overflow is cropped, so a 240x180 source becomes 160x120 with the middle 120 px
        // kept.
        Picasso.with(context).load(facultymodel.getImagestring()).placeholder(R.drawable.loading)
                .resize(120, 120).centerCrop().into(holder.facultyImage);
        holder.facultyName.setText(facultymodel.getFacultyname());
        holder.facultyPost.setText(facultymodel.getFacultypost());


        // A new listener is built on every bind and replaces the one from the row's earlier use.
        View.OnClickListener c = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The index is read from the holder at tap time rather than from the bound
                    // position, so the tap follows the row it is on if rows have moved since
                    // binding.
                    int index = holder.getPosition();
                    FacultyModel facultyModel = facultyList.get(index);
                    Intent detailIntent = new Intent(context, FacultyDetailActivity.class);
                    detailIntent.putExtra("facultyModel", facultyModel);
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(detailIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        holder.facultyCV.setOnClickListener(c);
        holder.facultyName.setOnClickListener(c);
        holder.facultyPost.setOnClickListener(c);

        // Each clickable view carries its holder as a tag; the listener above does not read it.
        holder.facultyCV.setTag(holder);
        holder.facultyName.setTag(holder);
        holder.facultyPost.setTag(holder);


    }
    @Override
    public int getItemCount() {
        return facultyList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
