/*
 * Shows student results in a RecyclerView, one card per ResultModel with an image loaded through
 * Picasso, the candidate's name, rank, batch and percentage. The rank is rendered as HTML, so
 * markup in it shows as styled text, while the other fields are set as plain text. All four text
 * views use a font loaded from assets.
 */
package org.drarator.admin.somayya.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.drarator.admin.somayya.R;
import org.drarator.admin.somayya.model.ResultModel;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
    /**
     * The caller's list, not a copy; its size is the row count.
     */
    ArrayList<ResultModel> resultList;
    private Context context;

    public ResultAdapter(Context context, ArrayList<ResultModel> resultList) {
        this.context=context;
        this.resultList = resultList;
    }

    /**
     * Holds the card's views so each rebind avoids repeated lookups.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {

        CardView resultCV;
        TextView student_name, student_rank, student_batch, student_percentage;
        ImageView result_imageView;


        ResultViewHolder(View itemView) {
            super(itemView);
            resultCV = itemView.findViewById(R.id.resultCV);
            student_name = itemView.findViewById(R.id.student_name);
            result_imageView = itemView.findViewById(R.id.result_imageView);
            student_rank = itemView.findViewById(R.id.student_rank);
            student_batch = itemView.findViewById(R.id.student_batch);
            student_percentage = itemView.findViewById(R.id.student_percentage);
        }
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params while attachToRoot stays false, since RecyclerView
        // adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_row, parent, false);
        return new ResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ResultViewHolder holder, int position) {
        final ResultModel resultModel = resultList.get(position);
        // The font is loaded from assets on each bind; the file must be present for this call to
        // succeed.
        Typeface timenewromanTypeface=Typeface.createFromAsset(context.getAssets(), "font/times_new_roman_normal.ttf");

        // fit() scales the image to the measured size of result_imageView, showing the placeholder
        // until the load ends.
        Picasso.with(context).load(resultModel.getResulturl()).placeholder(R.drawable.loading).fit().into(holder.result_imageView);
        holder.student_name.setText(resultModel.getCandidatename());
        // The rank string is parsed as HTML, so a value like "1<sup>st</sup>" shows "st" raised
        // and entities such as &amp; become plain characters.
        holder.student_rank.setText(Html.fromHtml(resultModel.getRank()));
        holder.student_batch.setText(resultModel.getBatch());
        // Percentage is set as the stored string with no formatting or added sign.
        holder.student_percentage.setText(resultModel.getPercentage());

        holder.student_name.setTypeface(timenewromanTypeface);
        holder.student_rank.setTypeface(timenewromanTypeface);
        holder.student_batch.setTypeface(timenewromanTypeface);
        holder.student_percentage.setTypeface(timenewromanTypeface);

    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return resultList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
