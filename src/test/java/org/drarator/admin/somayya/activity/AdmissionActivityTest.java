/*
 * Drives AdmissionActivity under Robolectric against the local server that ServerTest starts
 * before each test. The screen loads its course list in the background behind a progress dialog,
 * the test fills the form through its EditTexts and spinners, and Save posts the form. Tests that
 * need courses call awaitCourses first, because the course spinner gets its adapter only when the
 * reply arrives. Calling server.stop() before or after that point covers the two failure paths.
 * Robolectric's shadows record every dialog and toast shown, and the tests read them back from
 * there.
 */
package org.drarator.admin.somayya.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.drarator.admin.somayya.R;
import org.drarator.admin.somayya.model.CourseSpinnerModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdmissionActivityTest extends ServerTest {

    /**
     * setup() runs create, start and resume, so the course request is already queued when this
     * returns.
     */
    private AdmissionActivity open() {
        return Robolectric.buildActivity(AdmissionActivity.class).setup().get();
    }

    private static Spinner spinner(AdmissionActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static void type(AdmissionActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(AdmissionActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the course spinner has an adapter. If ten seconds pass first, await returns null
     * and assertNotNull fails the test.
     */
    private Spinner awaitCourses(final AdmissionActivity activity) throws InterruptedException {
        final Spinner course = spinner(activity, R.id.course);
        assertNotNull(await(() -> course.getAdapter()));
        return course;
    }

    /**
     * Fills every text field with non-blank values. The spinners keep their defaults unless a test
     * selects others.
     */
    private static void fillForm(AdmissionActivity activity) {
        type(activity, R.id.candidateName, "Anil Patil");
        type(activity, R.id.dob, "2006-04-12");
        type(activity, R.id.mobileOne, "9876543210");
        type(activity, R.id.mobileTwo, "9123456780");
        type(activity, R.id.address, "12 Station Road, Pune");
        type(activity, R.id.admissiondetail, "First year");
        type(activity, R.id.lastinstitute, "City Junior College");
    }

    @Test
    public void opensWithToolbarUpArrowFilledSpinnersAndAProgressDialog() {
        AdmissionActivity activity = open();
        ActionBar bar = activity.getSupportActionBar();
        // Checks a flag bit: DISPLAY_HOME_AS_UP set means the up arrow is shown.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull(activity.findViewById(R.id.toolbar_layout));
        assertEquals(6, spinner(activity, R.id.religion).getCount());
        assertEquals("Hindu", spinner(activity, R.id.religion).getSelectedItem());
        Spinner category = spinner(activity, R.id.category);
        // Category entries go into a set, so a duplicate counts once; the test needs twelve
        // distinct entries, one of them OPEN.
        Set<Object> categories = new HashSet<>();
        for (int i = 0; i < category.getCount(); i++) {
            categories.add(category.getItemAtPosition(i));
        }
        assertEquals(12, categories.size());
        assertTrue(categories.contains("OPEN"));
        boolean progressShown = false;
        // getShownDialogs lists every dialog shown during the test, so this finds the progress
        // dialog even if another dialog opened after it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            progressShown |= dialog instanceof ProgressDialog;
        }
        assertTrue(progressShown);
    }

    @Test
    public void courseSpinnerHoldsTheServersCoursesAndTheDialogCloses() throws Exception {
        AdmissionActivity activity = open();
        Spinner course = awaitCourses(activity);
        // The three courses and their order come from the server's course list. The spinner item
        // is the model itself, because CourseSpinnerAdapter.getItem returns it.
        assertEquals(3, course.getCount());
        assertEquals("B.Com.", ((CourseSpinnerModel) course.getItemAtPosition(1)).getCourse());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // The server is down: no courses, and the form can't be sent without one
    @Test
    public void serverDownLeavesTheCoursesEmptyAndTheFormRefused() throws Exception {
        server.stop();
        AdmissionActivity activity = open();
        final Dialog progress = ShadowDialog.getLatestDialog();
        // await accepts only non-null values, so a dialog that is still showing maps to null. The
        // wait ends when the dialog closes, that is, once the failed request has been handled.
        assertEquals(Boolean.TRUE, await(() -> progress.isShowing() ? null : Boolean.TRUE));
        // With no reply, no adapter is ever set, and that is how the empty course list shows.
        assertNull(spinner(activity, R.id.course).getAdapter());
        fillForm(activity);
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("Please Fill The Information", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void touchingDateOfBirthOpensThePickerAndShowsThePickedDate() {
        AdmissionActivity activity = open();
        EditText dob = activity.findViewById(R.id.dob);
        // Sends only an ACTION_DOWN at (1,1), so the picker must open on the down event itself.
        long now = SystemClock.uptimeMillis();
        dob.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // DatePicker months count from 0, so month 2 is March. The field must show the picked date
        // as year, month and day, with two-digit month and day.
        picker.updateDate(2001, 2, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the click posted to the main looper before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2001-03-09", dob.getText().toString());
    }

    @Test
    public void saveWithAnEmptyFieldShowsTheToastAndSendsNothing() throws Exception {
        AdmissionActivity activity = open();
        awaitCourses(activity);
        fillForm(activity);
        // A single space, so the form must treat input that is only whitespace as empty, not just
        // input of zero length.
        type(activity, R.id.address, " ");
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("Please Fill The Information", ShadowToast.getTextOfLatestToast());
        // sending would have shown the "Wait" dialog beside the course list's one
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void saveSendsTheFormShowsTheServersReplyAndOkClearsTheFields() throws Exception {
        AdmissionActivity activity = open();
        // Position 2 of the course list, religion position 1 and category position 3 are the
        // values the assertions below expect the server to receive.
        awaitCourses(activity).setSelection(2);
        spinner(activity, R.id.religion).setSelection(1);
        spinner(activity, R.id.category).setSelection(3);
        fillForm(activity);
        activity.findViewById(R.id.saveButton).performClick();

        // A ProgressDialog is also an AlertDialog, so it is skipped. The wait ends when the dialog
        // showing the reply opens.
        AlertDialog alert = await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest instanceof ProgressDialog ? null : latest;
        });
        assertEquals(1, server.registrations.size());
        Map<String, Object> registration = server.registrations.get(0);
        assertEquals("Anil Patil", registration.get("name_of_candidate"));
        assertEquals("2006-04-12", registration.get("date_of_birth"));
        // The mobile numbers are sent with 91 put in front of the digits typed into the form.
        assertEquals("919876543210", registration.get("mobile_1"));
        assertEquals("919123456780", registration.get("mobile_2"));
        assertEquals("B.A. English", registration.get("course"));
        assertEquals("Muslim", registration.get("religion"));
        assertEquals("NT1", registration.get("category"));
        assertEquals("City Junior College", registration.get("last_institute"));

        // The alert shows the server's reply text unchanged, and the server builds that text from
        // the name and course it received.
        assertEquals("Thank you Anil Patil, your registration for B.A. English is received.",
                shadowOf(alert).getMessage().toString());
        assertEquals(R.drawable.tick, shadowOf(alert).getIconId());
        // OK must clear all seven text fields. The idle lets work posted by the click run before
        // the fields are read.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.candidateName, R.id.dob, R.id.mobileOne, R.id.mobileTwo, R.id.address,
                R.id.admissiondetail, R.id.lastinstitute}) {
            assertEquals("", text(activity, id));
        }
    }

    // The server goes down after the courses came: an error, and the form stays filled
    @Test
    public void saveWhileTheServerIsDownShowsAnErrorAndKeepsTheForm() throws Exception {
        AdmissionActivity activity = open();
        awaitCourses(activity);
        fillForm(activity);
        // The server stops after the courses arrived, so only the save request fails.
        server.stop();
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("Could not send the form, please try again", await(() -> ShadowToast.getTextOfLatestToast()));
        // The latest alert is still the progress dialog, which shows that no reply dialog opened.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertEquals("Anil Patil", text(activity, R.id.candidateName));
    }

    @Test
    public void upArrowFinishesTheForm() {
        AdmissionActivity activity = open();
        // android.R.id.home is the up arrow's menu item, and clicking it must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
