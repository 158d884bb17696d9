/*
 * Presses each MainActivity button under Robolectric against the server that ServerTest starts.
 * Each test checks the list that lands in the content frame, the texts of its rows, and the screen
 * or Intent that a tap starts. press returns only once a list with drawn rows is present, so tests
 * can read rows by child index straight away.
 */
package org.drarator.admin.somayya.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.drarator.admin.somayya.R;
import org.drarator.admin.somayya.model.FacultyModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Presses a button and waits until the content area shows a list with rows. */
    @SuppressWarnings("unchecked")
    private <T extends ViewGroup> T press(MainActivity activity, int button) throws InterruptedException {
        activity.findViewById(button).performClick();
        final ViewGroup content = activity.findViewById(R.id.content);
        // Waits until the frame's first child has children of its own, because rows appear only
        // after the attached list is laid out. The cast to T is unchecked, so asking for the wrong
        // list type fails at the caller with a ClassCastException.
        T list = await(() -> content.getChildCount() > 0 && ((ViewGroup) content.getChildAt(0)).getChildCount() > 0
                ? (T) content.getChildAt(0) : null);
        assertNotNull(list);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void admissionButtonOpensTheForm() {
        MainActivity activity = start();
        activity.findViewById(R.id.admissionButton).performClick();
        // getNextStartedActivity returns the Intent that the activity tried to start; Robolectric
        // does not launch it.
        assertEquals(AdmissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListThatCannotBeLoadedSaysSoAndShowsNothing() throws Exception {
        // The server stops before the press, so the notice request fails. The error toast must
        // show and the frame must stay empty.
        server.stop();
        MainActivity activity = start();
        activity.findViewById(R.id.noticeButton).performClick();
        assertEquals("Could not load the list", await(() -> ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.content)).getChildCount());
    }

    @Test
    public void facultyListShowsMembersAndATapOpensTheMembersDetail() throws Exception {
        MainActivity activity = start();
        RecyclerView list = press(activity, R.id.facultyButton);
        // The faculty data holds two rows, and child 1 is the second drawn row.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getChildAt(1);
        assertEquals("Prof. Ravi Deshmukh", text(second, R.id.faculty_name));
        assertEquals("Head, Computer Science", text(second, R.id.faculty_post));

        // The tap must start FacultyDetailActivity with the model as a Serializable extra. The
        // test then builds that screen from the same Intent to check its texts.
        second.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacultyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Prof. Ravi Deshmukh", ((FacultyModel) detail.getSerializableExtra("facultyModel")).getFacultyname());

        FacultyDetailActivity shown = Robolectric.buildActivity(FacultyDetailActivity.class, detail).setup().get();
        assertEquals("Prof. Ravi Deshmukh", text(shown.getWindow().getDecorView(), R.id.faculty_detail_name));
        assertEquals("Head, Computer Science", text(shown.getWindow().getDecorView(), R.id.faculty_detail_post));
        assertEquals("Teaches data structures and databases.",
                text(shown.getWindow().getDecorView(), R.id.faculty_detail_description));
    }

    @Test
    public void galleryShowsEachImageAndATapShowsItFullSize() throws Exception {
        MainActivity activity = start();
        GridView grid = press(activity, R.id.galleryButton);
        // GridView.getCount counts adapter items, not the cells drawn on screen.
        assertEquals(3, grid.getCount());

        grid.getChildAt(2).performClick();
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        // The third gallery entry's URL must arrive as the "image" extra.
        assertEquals("http://college.example/images/gallery3.png", zoom.getStringExtra("image"));

        ZoomImageActivity shown = Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup().get();
        final ImageView image = shown.findViewById(R.id.zoom_image);
        // Picasso loads off the main thread, so the test polls until the ImageView has a drawable.
        assertNotNull(await(() -> image.getDrawable()));
    }

    @Test
    public void noticesShowEachDateAndTextInTheAssetFont() throws Exception {
        MainActivity activity = start();
        RecyclerView list = press(activity, R.id.noticeButton);
        View first = list.getChildAt(0);
        assertEquals("2026-12-01", text(first, R.id.notice_dateTV));
        assertEquals("Winter examinations begin on 5 January.", text(first, R.id.currentnoticeTV));
        assertEquals("2026-12-10", text(list.getChildAt(1), R.id.notice_dateTV));
        // Any typeface other than the default passes, so this only shows that the notice text uses
        // a custom font.
        assertNotEquals(Typeface.DEFAULT, ((TextView) first.findViewById(R.id.currentnoticeTV)).getTypeface());
    }

    @Test
    public void resultsShowNameRankBatchAndPercentage() throws Exception {
        MainActivity activity = start();
        RecyclerView list = press(activity, R.id.resultButton);
        View first = list.getChildAt(0);
        assertEquals("Meera Joshi", text(first, R.id.student_name));
        assertEquals("1st in university", text(first, R.id.student_rank));
        assertEquals("2025-26", text(first, R.id.student_batch));
        assertEquals("91.40%", text(first, R.id.student_percentage));
    }

    @Test
    public void videosGroupLinksByCourseHideEmptyLinksAndOpenTheVideo() throws Exception {
        MainActivity activity = start();
        ExpandableListView list = press(activity, R.id.videoButton);
        // There are two groups, in the order each course first appears in the reply.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("B.Com.", list.getExpandableListAdapter().getGroup(1));
        list.expandGroup(0);
        // Idling runs the layout that expanding group 0 posted, so its rows exist before they are
        // read by index.
        shadowOf(Looper.getMainLooper()).idle();

        // List child 0 is the expanded group's header, so that group's rows start at index 1.
        View sorting = list.getChildAt(1), recursion = list.getChildAt(2);
        assertEquals("Sorting algorithms", text(sorting, R.id.name_link_tv));
        assertEquals(View.VISIBLE, sorting.findViewById(R.id.pdf_link_tv).getVisibility());
        assertEquals("Recursion", text(recursion, R.id.name_link_tv));
        // A row without a PDF link must hide its PDF link view.
        assertEquals(View.GONE, recursion.findViewById(R.id.pdf_link_tv).getVisibility());

        recursion.findViewById(R.id.video_link_tv).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Tapping the video link must send an ACTION_VIEW Intent for that row's video URL.
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=recursion"), view.getData());
    }
}
