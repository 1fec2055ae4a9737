/*
 * Tests the home screen and shares three helpers with ListActivityTest: launching through the
 * manifest, counting ad log lines, and finding the topic buttons. The ad stubs log one line per
 * banner load, interstitial load and interstitial show, so counting those lines is how the tests
 * check ad traffic.
 */
package com.welvoria.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the home screen as the launcher does, through the manifest's launch intent. */
    static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start, resume and becoming visible before it
        // is returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static long adLogs(String message) {
        // Robolectric clears ShadowLog between tests, so each count covers only the current test.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }

    static ViewGroup topics(MainActivity home) {
        // The topics are siblings of the family button, so its parent holds all of them, and each
        // of its children is treated as a topic.
        return (ViewGroup) home.findViewById(R.id.family).getParent();
    }

    @Test
    public void homeScreenShowsTitleThirtyThreeLabelledButtonsInTheFontAndABanner() {
        MainActivity home = launch().get();
        assertEquals(home.getString(R.string.app_name), home.getSupportActionBar().getTitle());
        ViewGroup topics = topics(home);
        assertEquals(33, topics.getChildCount());
        Button first = (Button) topics.getChildAt(0);
        // A default button's typeface stands in for the standard font: the topics must use
        // something else.
        assertNotSame(new Button(home).getTypeface(), first.getTypeface());
        for (int i = 0; i < 33; i++) {
            Button topic = (Button) topics.getChildAt(i);
            assertFalse(topic.getText().toString().isEmpty());
            assertSame(first.getTypeface(), topic.getTypeface());
        }
        assertEquals(1, adLogs("banner load"));
    }

    @Test
    public void eachTopicOpensTheListWithItsCodeAndLabel() {
        MainActivity home = launch().get();
        ViewGroup topics = topics(home);
        for (int i = 0; i < 33; i++) {
            Button topic = (Button) topics.getChildAt(i);
            topic.performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(list_activity.class.getName(), opened.getComponent().getClassName());
            // The code is the topic's 1-based position: the first button sends 1 and the 33rd
            // sends 33.
            assertEquals(i + 1, opened.getIntExtra("code", 0));
            assertEquals(topic.getText().toString(), opened.getStringExtra("sub"));
        }
    }

    @Test
    public void oddTopicsShowTheLoadedInterstitialAndRequestAnotherEvenOnesShowNone() {
        ActivityController<MainActivity> controller = launch();
        MainActivity home = controller.get();
        // The baseline counts whatever the start-up has already loaded.
        long loads = adLogs("interstitial load");

        home.findViewById(R.id.comunicate).performClick();
        assertEquals(0, adLogs("interstitial show"));
        // With no ad shown, no new load is requested.
        assertEquals(loads, adLogs("interstitial load"));

        home.findViewById(R.id.school).performClick();
        assertEquals(1, adLogs("interstitial show"));
        // one load when the shown ad is closed, one right after show()
        assertEquals(loads + 2, adLogs("interstitial load"));

        // Each resume requests one more interstitial.
        controller.pause().resume();
        assertEquals(loads + 3, adLogs("interstitial load"));
        home.findViewById(R.id.adjective).performClick();
        // The ad loaded on resume is shown by the next odd topic, which brings the show count to
        // two.
        assertEquals(2, adLogs("interstitial show"));
    }
}
