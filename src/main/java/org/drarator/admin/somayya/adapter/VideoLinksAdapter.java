/*
 * Feeds an expandable list where each group is a course name and each child is one study link of
 * that course. Three maps keyed by course name hold parallel lists: the entry at a child index in
 * nameOfLink, youtubeLink and pdfLink describes the same link. Each child row shows the link name
 * and a video and a PDF button, each hidden when its URL is an empty string and otherwise opening
 * the URL with ACTION_VIEW. Group order and group count come only from courseList.
 */
package org.drarator.admin.somayya.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.drarator.admin.somayya.R;

public class VideoLinksAdapter extends BaseExpandableListAdapter {

    /**
     * Group order; each entry is also the key into the three maps.
     */
    private ArrayList<String> courseList;
    /**
     * For each course, the names of its links; this list's size sets the child count, so the other
     * two lists for the course must be at least as long.
     */
    private HashMap<String,ArrayList<String>> nameOfLink;
    /**
     * Video URLs aligned by index with nameOfLink; an empty string means the course item has no
     * video.
     */
    private HashMap<String,ArrayList<String>> youtubeLink;
    /**
     * PDF URLs aligned the same way; an empty string hides the PDF button.
     */
    private HashMap<String,ArrayList<String>> pdfLink;
    private Context _context;

    public VideoLinksAdapter(Context context, ArrayList<String> courseList,
                             HashMap<String,ArrayList<String>> nameOfLink,HashMap<String,ArrayList<String>> youtubeLink,HashMap<String,ArrayList<String>> pdfLink) {
        this._context = context;
        this.courseList = courseList;
        this.nameOfLink=nameOfLink;
        this.youtubeLink=youtubeLink;
        this.pdfLink=pdfLink;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The group index picks a course key, then the child index picks a name, e.g. courseList
        // ["A","B"] with group 1 reads nameOfLink["B"] at the child index.
        return this.nameOfLink.get(this.courseList.get(groupPosition))
                .get(childPosition);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // The child index alone is the id, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // A recycled child row keeps its old text and button visibility, which is why every branch
        // below sets both again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_link_chiled, null);
        }

        TextView name_link_tv = convertView
                .findViewById(R.id.name_link_tv);

        name_link_tv.setText(this.nameOfLink.get(this.courseList.get(groupPosition)).get(childPosition));

        Button video_link_tv = convertView
                .findViewById(R.id.video_link_tv);

        Button pdf_link_tv = convertView
                .findViewById(R.id.pdf_link_tv);


       // A course key missing from pdfLink throws here; an empty URL hides the button, and the
       // else branch restores it on a reused row that an earlier link had hidden.
       final String pdf_url=this.pdfLink.get(this.courseList.get(groupPosition)).get(childPosition);
        if(pdf_url.equalsIgnoreCase("")) {
            pdf_link_tv.setVisibility(View.GONE);
        } else{
            pdf_link_tv.setVisibility(View.VISIBLE);
        }
        // Same rule for the video button, using the URL at the same child index.
        final String video_url=this.youtubeLink.get(this.courseList.get(groupPosition)).get(childPosition);
        if(video_url.equalsIgnoreCase("")) {
            video_link_tv.setVisibility(View.GONE);
        } else{
            video_link_tv.setVisibility(View.VISIBLE);
        }
        // Each listener keeps the URL read for this child, so a reused row opens its current link.
        video_link_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(video_url));
                // No FLAG_ACTIVITY_NEW_TASK is set here, unlike the faculty adapters, so the
                // stored context must be able to start activities without it.
                _context.startActivity(i);
            }
        });

        pdf_link_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(pdf_url));
                _context.startActivity(i);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children per course come from the name list only.
        return this.nameOfLink.get(this.courseList.get(groupPosition)).size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.courseList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.courseList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_links_head, null);
        }

        TextView branch_name_tv = convertView
                .findViewById(R.id.branch_name_tv);
        // A null typeface with BOLD gives the default font in bold.
        branch_name_tv.setTypeface(null, Typeface.BOLD);
        branch_name_tv.setText(headerTitle);


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False, because group and child ids are just positions.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable through the list; taps are handled only by the two
        // buttons.
        return false;
    }
}
