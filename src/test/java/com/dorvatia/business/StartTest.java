/*
 * Resolves the app's launcher intent through the package manager, builds that activity with
 * Robolectric through its full setup, and checks that it is MainActivity and resumed. Before
 * asserting, it prints the activity's class, its resumed state and the class of its content view,
 * so a failing run still shows what actually started.
 */
package com.dorvatia.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher intent, launched under Robolectric as this program's host. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherIntentStartsMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null if the manifest declares no launcher activity, and the test then fails on the next
        // call.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ResolveInfo target = context.getPackageManager().resolveActivity(launch, 0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity, failing
        // before any launch.
        Class<? extends Activity> type =
                Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and visible, so the activity should
        // end resumed.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // android.R.id.content is the frame holding the activity's layout; only its class name is
        // printed.
        String content = activity.findViewById(android.R.id.content).getClass().getSimpleName();
        System.out.println("started " + activity.getClass().getName()
                + (activity.isResumed() ? " RESUMED" : " not resumed") + " content=" + content);
        assertEquals(MainActivity.class, activity.getClass());
        assertTrue(activity.isResumed());
    }
}
