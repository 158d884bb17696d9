/*
 * Shows notices in a RecyclerView, one card per NoticeModel with its date and text. Both text
 * views use a font loaded from assets. The list is the caller's own, so rows reflect changes only
 * after the adapter is notified.
 */
package org.drarator.admin.somayya.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.drarator.admin.somayya.R;
import org.drarator.admin.somayya.model.NoticeModel;

public class MyNoticeAdapter extends RecyclerView.Adapter<MyNoticeAdapter.NoticeViewHolder>{

    Context context;
    /**
     * The caller's list, not a copy; its size is the row count.
     */
    ArrayList<NoticeModel> noticeArrayList;

    public MyNoticeAdapter(Context context, ArrayList<NoticeModel> noticeArrayList) {
        this.context = context;
        this.noticeArrayList = noticeArrayList;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params; RecyclerView attaches the row itself, so
        // attachToRoot is false.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_notice_row, parent, false);
        return new NoticeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {

        NoticeModel noticeModel = noticeArrayList.get(position);
        holder.noticeDate.setText(noticeModel.getNoticedate());
        holder.notice.setText(noticeModel.getNotices());
        // The font is read from assets on every bind, and the file must exist there for this to
        // succeed.
        Typeface timenewromanTypeface=Typeface.createFromAsset(context.getAssets(), "font/times_new_roman_normal.ttf");

        holder.noticeDate.setTypeface(timenewromanTypeface);
        holder.notice.setTypeface(timenewromanTypeface);

    }

    @Override
    public int getItemCount() {
        return noticeArrayList.size();
    }

    /**
     * Caches the card and its two text views so binding only sets text and font.
     */
    public static class NoticeViewHolder extends RecyclerView.ViewHolder {

        CardView noticeCV;
        TextView noticeDate, notice;

        NoticeViewHolder(View itemView) {
            super(itemView);
            noticeCV = itemView.findViewById(R.id.noticeCV);
            noticeDate = itemView.findViewById(R.id.notice_dateTV);
            notice = itemView.findViewById(R.id.currentnoticeTV);

        }
    }
}
