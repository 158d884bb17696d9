/*
 * Checks under Robolectric that CommonUtilities.displayMessage sends a broadcast with a fixed
 * action, carrying the text in the "message" extra.
 */
package org.drarator.admin.somayya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilitiesTest {

    @Test
    public void displayMessageBroadcastsTheMessageToTheUi() {
        Application app = RuntimeEnvironment.getApplication();
        CommonUtilities.displayMessage(app, "Fees are due on Monday");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Takes the last recorded broadcast, so any broadcasts sent earlier in the test do not
        // affect the check.
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("org.drarator.admin.somayya.DISPLAY_MESSAGE", intent.getAction());
        assertEquals("Fees are due on Monday", intent.getStringExtra("message"));
    }
}
