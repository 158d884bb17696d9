/*
 * An admission form screen. onCreate sets up the toolbar and status bar, then binds the views,
 * fills the religion and category spinners from fixed lists, and fetches the course list with
 * Volley while a blocking progress dialog is shown. Touching the date field opens a date picker
 * that writes yyyy-MM-dd text. Save copies every field into string fields and stops with a toast
 * if any is empty; otherwise ExecuteTask posts them as JSON on a background thread and shows the
 * server's reply in an alert whose OK button clears the text fields.
 */
package org.drarator.admin.somayya.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONObject;
import org.drarator.admin.somayya.R;
import org.drarator.admin.somayya.adapter.CourseSpinnerAdapter;
import org.drarator.admin.somayya.model.CourseSpinnerModel;
import org.drarator.admin.somayya.utils.MySingleton;
import org.drarator.admin.somayya.utils.Utils;

public class AdmissionActivity extends AppCompatActivity {
    /**
     * Bound in generateId; they stay null until it runs, so listeners and reads must come after
     * it.
     */
    private EditText nameET,dobET,moboneET,mobtwoET,addressET,admissiondetailET,lastinstituteET;
    private Spinner religionSpinner,categorySpinner,courseSpinner;
    private Button saveButton;
    private ProgressDialog progressDialog;
    private ProgressDialog pDialog;
    /**
     * Snapshot of the form taken by saveButtonOnClick; ExecuteTask reads these from its worker
     * thread, so they are assigned before the task starts.
     */
    private String name,dob,mobone,mobtwo,address,admissiondetail,lastinstitute,course,religion,category,id;
    private CheckBox declarationCB;
    private AlertDialog alertDialog;
    /**
     * One pattern is used both to parse the picker's unpadded string and to format it back with
     * zero padding.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    Date myDate = null;
    /**
     * Captured when the activity is built; onCreateDialog seeds the picker from it, so the picker
     * opens at that date.
     */
    Calendar c = Calendar.getInstance();
    private ArrayList<CourseSpinnerModel> courseArrayList;
    private String urlJsonObj = Utils.URL_GET_ADDMITION;
    /**
     * year, month and day hold the last picked date; month is zero-based, as Calendar and
     * DatePicker give it.
     */
    private int year;
    private int month;
    private int day;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home and is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        // setStatusBarColor only exists from Lollipop on and only takes effect when the window
        // draws the system bar backgrounds, hence the flag first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
        initComponents();
    }

    private void initComponents() {
        // The lookup must come first, because registerEvents attaches listeners to the views that
        // generateId finds.
        generateId();
        registerEvents();
    }



    private void registerEvents() {
        // A touch listener fires on several events per tap, not once. showDialog keeps one managed
        // dialog per id, so repeated calls reshow the same picker. Returning false lets the
        // EditText still handle the touch.
        dobET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dobOnClick(v);
                return false;
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveButtonOnClick(v);
            }
        });
    }

    /**
     * Each value is trimmed, so input made only of spaces counts as empty in the check below.
     */
    private void saveButtonOnClick(View v) {
        name = nameET.getText().toString().trim();
        dob = dobET.getText().toString().trim();
        mobone  = moboneET.getText().toString().trim();
        mobtwo = mobtwoET.getText().toString().trim();
        address = addressET.getText().toString().trim();
        admissiondetail = admissiondetailET.getText().toString().trim();
        lastinstitute=lastinstituteET.getText().toString().trim();
        // The course spinner's items are CourseSpinnerModel objects supplied by
        // CourseSpinnerAdapter.
        CourseSpinnerModel model=(CourseSpinnerModel)courseSpinner.getSelectedItem();
        // no course is selected when the course list failed to load
        course = model != null ? model.getCourse() : "";
        religion=religionSpinner.getSelectedItem().toString().trim();
        category=categorySpinner.getSelectedItem().toString().trim();
        // A single empty field blocks sending. For example, a name of "  " trims to "" and shows
        // the toast instead of starting the task.
        if(name.equals("")||dob.equals("")||mobone.equals("")||mobtwo.equals("")||address.equals("")||admissiondetail.equals("")
                ||lastinstitute.equals("")||course.equals("")||religion.equals("")||category.equals("")) {
            Toast.makeText(this, "Please Fill The Information", Toast.LENGTH_LONG).show();
        } else {
            // A fresh task is built on every click because an AsyncTask instance can run only
            // once.
            new ExecuteTask().execute();
        }
    }

    private void dobOnClick(View v) {
        // Activity-managed dialog: the id is passed to onCreateDialog, which ignores it and always
        // builds the date picker.
        showDialog(DATE_DIALOG_ID);
    }
    static final int DATE_DIALOG_ID = 998;

    @Override
    @SuppressWarnings("deprecation")
    protected Dialog onCreateDialog(int id) {
        // For a managed dialog this runs only on first creation, so later picks are not used to
        // reseed the picker.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(this, datePickerListener, year, month, day);
    }

    private DatePickerDialog.OnDateSetListener datePickerListener  = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            // Picker months start at zero, hence month+1. Example: 2001, 0, 5 builds "2001-1-5",
            // which parses and formats to "2001-01-05".
            String s= year+"-"+(month+1)+"-"+day;
            try {
                myDate = df.parse(s);
                dobET.setText(df.format(myDate));
            } catch (ParseException e) {
                // If parsing fails, the date field keeps its previous text.
                e.printStackTrace();
            }
        }
    };


    private void generateId() {
        nameET=findViewById(R.id.candidateName);
        dobET=findViewById(R.id.dob);
        moboneET=findViewById(R.id.mobileOne);
        mobtwoET=findViewById(R.id.mobileTwo);
        addressET=findViewById(R.id.address);
        admissiondetailET=findViewById(R.id.admissiondetail);
        lastinstituteET=findViewById(R.id.lastinstitute);
        religionSpinner=findViewById(R.id.religion);
        categorySpinner=findViewById(R.id.category);
        courseSpinner=findViewById(R.id.course);
        saveButton=findViewById(R.id.saveButton);

        // Fixed choices; the spinner shows the first entry as the default selection.
        List<String> religionlist = new ArrayList<String>();
        religionlist.add("Hindu");
        religionlist.add("Muslim");
        religionlist.add("Buddha");
        religionlist.add("Sikh");
        religionlist.add("Christian");
        religionlist.add("Jain");
        ArrayAdapter<String> religionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, religionlist);
        religionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        religionSpinner.setAdapter(religionAdapter);
        List<String> categorylist = new ArrayList<String>();
        categorylist.add("OPEN");
        categorylist.add("SC");
        categorylist.add("ST");
        categorylist.add("NT1");
        categorylist.add("NT2");
        categorylist.add("NT3");
        categorylist.add("NT4");
        categorylist.add("VJ");
        categorylist.add("SBC");
        categorylist.add("OBC");
        categorylist.add("PH");
        categorylist.add("DEF");
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categorylist);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(categoryAdapter);
        // Must exist before makeJsonObjectRequest, which shows it. Being non-cancelable, it blocks
        // the screen until the course request succeeds or fails.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        // Created empty before the request so onResponse can append to it.
        courseArrayList=new ArrayList<CourseSpinnerModel>();
        makeJsonObjectRequest();
    }

    private void showpDialog() {
        // The isShowing guards make show and hide safe to call repeatedly.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    private void makeJsonObjectRequest() {

        showpDialog();
        // Volley calls both listeners on the main thread, so they can update the views directly.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                urlJsonObj, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Expects {"course":[{"id":…,"course":…}]}. A missing key or a wrong
                            // type throws and lands in the catch, leaving the spinner without an
                            // adapter. hidepDialog still runs afterwards.
                            JSONArray jsonArray = response.getJSONArray("course");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String course = jsonObject.getString("course");
                                courseArrayList.add(new CourseSpinnerModel(id, course));
                            }
                            // The adapter is attached only after every entry has been parsed.
                            CourseSpinnerAdapter courseAdapter = new CourseSpinnerAdapter(getApplicationContext(), courseArrayList);
                            courseAdapter.notifyDataSetChanged();
                            courseSpinner.setAdapter(courseAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        hidepDialog();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the course spinner stays empty; save then sees no selection,
                // course becomes "", and the form is blocked.
                hidepDialog();
            }
        });
        // The request is queued through MySingleton, which runs it and calls back the listeners
        // above.
        MySingleton.getInstance(this).addToRequestQueue(jsonObjReq);
    }
    /**
     * An inner class, so it reads the form snapshot and views straight from the enclosing
     * activity.
     */
    class ExecuteTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground; onPostExecute dismisses this dialog.
            progressDialog = ProgressDialog.show(AdmissionActivity.this, "Wait", "");
        }

        @Override
        protected String doInBackground(String... strings) {
            // Holds the response body on success and becomes null on any exception; onPostExecute
            // uses null to choose the error toast.
            String return_text ="";
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost("http://college.example/onlineregistration.php");
                // Builds the body {"onlinereg":[{…}]}: a one-element array that wraps the form
                // fields.
                JSONObject mainJsonObject = new JSONObject();
                JSONArray mainJsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name_of_candidate", name);
                jsonObject.put("date_of_birth", dob);
                // "91" is put before each mobile number, so "9876543210" is sent as
                // "919876543210".
                jsonObject.put("mobile_1", "91"+mobone);
                jsonObject.put("mobile_2", "91"+mobtwo);
                jsonObject.put("address", address);
                jsonObject.put("religion", religion);
                jsonObject.put("category", category);
                jsonObject.put("course", course);
                jsonObject.put("admission_details", admissiondetail);
                jsonObject.put("last_institute", lastinstitute);
                mainJsonArray.put(jsonObject);
                mainJsonObject.put("onlinereg", mainJsonArray);
                Log.e("Mainjsonobject", ""+mainJsonObject);
                StringEntity ent = new StringEntity(mainJsonObject.toString());
                httpPost.setEntity(ent);
                httpPost.setHeader(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
                // A blocking call, which is why it runs in doInBackground; Android forbids network
                // work on the main thread.
                HttpResponse httpResponse = httpClient.execute(httpPost);
                InputStream is = httpResponse.getEntity().getContent();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                StringBuffer sb = new StringBuffer();
                String line = null;
                // readLine drops line breaks, so a multi-line reply is joined into one string.
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                bufferedReader.close();
                httpClient.getConnectionManager().shutdown();
                return_text=sb.toString();
                Log.d("data", sb.toString());

            } catch (Exception exception) {
                exception.printStackTrace();
                return_text = null;
            }
            return return_text;
        }

        @Override
        protected void onPostExecute(String s) {
            // The wait dialog is closed before either outcome is shown.
            progressDialog.dismiss();
            if (s == null) {
                Toast.makeText(AdmissionActivity.this, "Could not send the form, please try again", Toast.LENGTH_LONG).show();
                return;
            }
            try {

                alertDialog = new AlertDialog.Builder(AdmissionActivity.this).create();
                alertDialog.setTitle("Alert Dialog");
                // The server's raw reply is shown as the message, unparsed.
                alertDialog.setMessage(s);
                alertDialog.setIcon(R.drawable.tick);
                Log.e("Response", s);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the text fields are cleared; the spinner selections and the stored
                        // year, month and day stay as they were.
                        nameET.setText("");
                        dobET.setText("");
                        moboneET.setText("");
                        mobtwoET.setText("");
                        addressET.setText("");
                        admissiondetailET.setText("");
                        lastinstituteET.setText("");
                    }
                });
                alertDialog.show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
