/*
 * Robolectric tests of the launch screen. A first run copies grammer.db to external storage and
 * asks for write permission. Next moves through the intro pages and then opens the menu, and Skip
 * opens the menu at once.
 */
package com.example.contentarcade.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstLaunchCopiesDatabaseAndNextWalksThroughIntroToMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File db = new File(Environment.getExternalStorageDirectory(), "LearnEnglish/grammer.db");
        assertTrue(db.length() > 0);
        // A permission request appears as a started activity with the platform's
        // request-permissions action. It is taken off the queue here so later checks see only the
        // activities the buttons start.
        Intent permission = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", permission.getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permission.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The first Next only moves the pager to page 1 and starts nothing. The second Next
        // finishes this activity and starts the menu.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.btnNext).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrammerTestActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skipOpensMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards the queued permission request so that the next started activity is the one Skip
        // opens.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.btnSkip).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrammerTestActivity.class.getName(), next.getComponent().getClassName());
    }
}
