/*
 * Builds the home screen and loads each list only when its button is pressed. Every button but
 * Admission goes through loadOnClick, and each press queues a GET on the shared MySingleton queue.
 * Volley calls back on the main thread with a JSON object, and the button's ListLoader reads the
 * array under its key, builds the models and puts a new list view into the content frame through
 * showView. A failed request only shows a toast. A reply without the key, or with a row missing a
 * field, is only logged, so the frame keeps what it showed before.
 */
package org.drarator.admin.somayya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.drarator.admin.somayya.R;
import org.drarator.admin.somayya.adapter.FacultyAdapter;
import org.drarator.admin.somayya.adapter.MyGrideViewAdapter;
import org.drarator.admin.somayya.adapter.MyNoticeAdapter;
import org.drarator.admin.somayya.adapter.ResultAdapter;
import org.drarator.admin.somayya.adapter.VideoLinksAdapter;
import org.drarator.admin.somayya.model.FacultyModel;
import org.drarator.admin.somayya.model.ImageItem;
import org.drarator.admin.somayya.model.NoticeModel;
import org.drarator.admin.somayya.model.ResultModel;
import org.drarator.admin.somayya.utils.MySingleton;
import org.drarator.admin.somayya.utils.Utils;

/**
 * The app's start: a button for each part of the app over one content area. Admission opens the
 * form; each other button loads its list from the college server and shows it in the content area.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The one container that every list is shown in. It is set in onCreate before any button can
     * be pressed, and showView empties it before each new list.
     */
    private FrameLayout content;

    /**
     * Builds the models of one loaded list and shows them.
     */
    private interface ListLoader {
        /**
         * A JSONException thrown here drops the whole list, since makeJsonObjectRequest only
         * prints it; for example, one row missing a field is enough.
         */
        void show(JSONArray items) throws JSONException;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        content = findViewById(R.id.content);

        findViewById(R.id.admissionButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AdmissionActivity.class));
            }
        });

        // Each faculty row needs all four fields as strings, because getString throws on a missing
        // one.
        loadOnClick(R.id.facultyButton, Utils.URL_GET_FACULTY, "faculty", new ListLoader() {
            @Override
            public void show(JSONArray items) throws JSONException {
                ArrayList<FacultyModel> facultyList = new ArrayList<FacultyModel>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject o = items.getJSONObject(i);
                    facultyList.add(new FacultyModel(o.getString("imagestring"), o.getString("facultyname"),
                            o.getString("facultypost"), o.getString("description")));
                }
                showRecyclerView(new FacultyAdapter(MainActivity.this, facultyList));
            }
        });

        loadOnClick(R.id.galleryButton, Utils.URL_GET_GALLERY, "gallery", new ListLoader() {
            @Override
            public void show(JSONArray items) throws JSONException {
                ArrayList<ImageItem> gallerylist = new ArrayList<ImageItem>();
                for (int i = 0; i < items.length(); i++) {
                    gallerylist.add(new ImageItem(items.getJSONObject(i).getString("image")));
                }
                GridView gridView = new GridView(MainActivity.this);
                // The grid is built in code, not from a layout, so its three columns are set here.
                gridView.setNumColumns(3);
                gridView.setAdapter(new MyGrideViewAdapter(MainActivity.this, gallerylist, null));
                showView(gridView);
            }
        });

        loadOnClick(R.id.noticeButton, Utils.URL_GET_NOTICE, "notice", new ListLoader() {
            @Override
            public void show(JSONArray items) throws JSONException {
                ArrayList<NoticeModel> noticeArrayList = new ArrayList<NoticeModel>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject o = items.getJSONObject(i);
                    noticeArrayList.add(new NoticeModel(o.getString("id"), o.getString("noticedate"),
                            o.getString("notices"), o.getString("created")));
                }
                showRecyclerView(new MyNoticeAdapter(MainActivity.this, noticeArrayList));
            }
        });

        loadOnClick(R.id.resultButton, Utils.URL_GET_RESULT, "result", new ListLoader() {
            @Override
            public void show(JSONArray items) throws JSONException {
                ArrayList<ResultModel> resultList = new ArrayList<ResultModel>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject o = items.getJSONObject(i);
                    resultList.add(new ResultModel(o.getString("resulturl"), o.getString("candidatename"),
                            o.getString("rank"), o.getString("batch"), o.getString("percentage")));
                }
                showRecyclerView(new ResultAdapter(MainActivity.this, resultList));
            }
        });

        loadOnClick(R.id.videoButton, Utils.URL_GET_VIDEO, "video", new ListLoader() {
            @Override
            public void show(JSONArray items) throws JSONException {
                // Rows are grouped by course, in the order each course first appears.
                ArrayList<String> courseList = new ArrayList<String>();
                // The three maps share the course as key, and a course's three lists grow
                // together, so index n of each list belongs to the same row. For example, rows (A,
                // x), (B, y), (A, z) give courseList [A, B] and, for A, names [x, z].
                HashMap<String, ArrayList<String>> nameOfLink = new HashMap<String, ArrayList<String>>();
                HashMap<String, ArrayList<String>> youtubeLink = new HashMap<String, ArrayList<String>>();
                HashMap<String, ArrayList<String>> pdfLink = new HashMap<String, ArrayList<String>>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject o = items.getJSONObject(i);
                    String course = o.getString("course");
                    // Only nameOfLink decides whether a course is new. The other two maps get
                    // their lists at the same moment, so the get calls below never return null.
                    if (!nameOfLink.containsKey(course)) {
                        courseList.add(course);
                        nameOfLink.put(course, new ArrayList<String>());
                        youtubeLink.put(course, new ArrayList<String>());
                        pdfLink.put(course, new ArrayList<String>());
                    }
                    nameOfLink.get(course).add(o.getString("name"));
                    // optString does not throw when the field is absent, unlike getString, so a
                    // row without a video or PDF link still keeps its place in all three lists.
                    youtubeLink.get(course).add(o.optString("youtube"));
                    pdfLink.get(course).add(o.optString("pdf"));
                }
                ExpandableListView listView = new ExpandableListView(MainActivity.this);
                listView.setAdapter(new VideoLinksAdapter(MainActivity.this, courseList, nameOfLink, youtubeLink, pdfLink));
                showView(listView);
            }
        });
    }

    /**
     * Each call builds a new RecyclerView with a vertical LinearLayoutManager, because a
     * RecyclerView with no layout manager lays out no rows.
     */
    private void showRecyclerView(RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showView(recyclerView);
    }

    private void showView(View view) {
        // Removing first keeps at most one list in the frame, so pressing buttons in turn replaces
        // the list instead of stacking them.
        content.removeAllViews();
        content.addView(view);
    }

    /**
     * Makes the button load the array under key from url and hand it to loader.
     */
    private void loadOnClick(int button, final String url, final String key, final ListLoader loader) {
        // This only sets the listener. Nothing loads until the button is pressed, and every press
        // sends a fresh request.
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeJsonObjectRequest(url, key, loader);
            }
        });
    }

    /**
     * Loads the array under key from url through the app's one request queue and hands it to loader.
     */
    private void makeJsonObjectRequest(String url, final String key, final ListLoader loader) {
        // The null body makes this a plain GET. The reply must be a JSON object with the array
        // inside it under key, for example {"faculty":[...]} for the faculty button.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getJSONArray throws when key is absent or does not hold an array.
                            // The catch then only logs, so the user sees neither a list nor a
                            // toast.
                            loader.show(response.getJSONArray(key));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, error statuses and replies that are not a JSON object all end
                // here, and the content frame keeps its previous list.
                Toast.makeText(MainActivity.this, "Could not load the list", Toast.LENGTH_LONG).show();
            }
        });
        // The queue is made only on the first getInstance call, and from the application context,
        // so passing the activity here does not keep the activity alive.
        MySingleton.getInstance(this).addToRequestQueue(jsonObjReq);
    }
}
