/*
 * Fills the faculty detail screen from one FacultyModel that the caller put into the starting
 * Intent as a Serializable extra. Picasso fetches the photo in the background, showing the loading
 * drawable until it arrives, while the three text fields are set at once.
 */
package org.drarator.admin.somayya.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.drarator.admin.somayya.R;
import org.drarator.admin.somayya.model.FacultyModel;

/**
 * Shows the FacultyModel passed as the "facultyModel" extra: photo, name, post and description.
 */
public class FacultyDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_detail);
        // The extra must be present: getSerializableExtra gives null when it is absent, and the
        // next line then throws, so every Intent that opens this screen has to carry a
        // FacultyModel under "facultyModel".
        FacultyModel facultyModel = (FacultyModel) getIntent().getSerializableExtra("facultyModel");
        Picasso.with(this).load(facultyModel.getImagestring()).placeholder(R.drawable.loading)
                .into((ImageView) findViewById(R.id.faculty_detail_image));
        ((TextView) findViewById(R.id.faculty_detail_name)).setText(facultyModel.getFacultyname());
        ((TextView) findViewById(R.id.faculty_detail_post)).setText(facultyModel.getFacultypost());
        ((TextView) findViewById(R.id.faculty_detail_description)).setText(facultyModel.getDescription());
    }
}
