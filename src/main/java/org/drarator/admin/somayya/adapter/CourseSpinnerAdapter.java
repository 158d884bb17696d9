/*
 * Adapts a list of CourseSpinnerModel to a Spinner. Each row is the platform's simple spinner row
 * showing the course name, and rows handed back as convertView are reused rather than inflated
 * again.
 */
package org.drarator.admin.somayya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.drarator.admin.somayya.model.CourseSpinnerModel;

/**
 * Shows each CourseSpinnerModel's course name in a spinner. getItem returns the model itself, so
 * the spinner's selected item is the model.
 */
public class CourseSpinnerAdapter extends BaseAdapter {

    private ArrayList<CourseSpinnerModel> courseList;
    private LayoutInflater inflater;

    public CourseSpinnerAdapter(Context context, ArrayList<CourseSpinnerModel> courseList) {
        this.courseList = courseList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return courseList.size();
    }

    @Override
    public Object getItem(int position) {
        return courseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays the same only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_spinner_item is a TextView, and the cast below depends on that.
            // BaseAdapter's getDropDownView calls getView, so the open drop-down uses this same
            // row.
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        ((TextView) convertView).setText(courseList.get(position).getCourse());
        return convertView;
    }
}
