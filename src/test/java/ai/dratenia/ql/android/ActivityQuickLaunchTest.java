/*
 * Robolectric tests for ActivityQuickLaunch: it must be the package's launcher entry, and on setup
 * it must start one intent and finish at once. The intent is an assist action aimed at the target
 * package if installed, else a store page view; if nothing can handle it, no start is recorded.
 */
package ai.dratenia.ql.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityQuickLaunchTest {

    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    /**
     * Runs the activity through its lifecycle, requires that it finished itself, then returns the
     * intent it tried to start, or null if none was recorded.
     */
    private Intent launch() {
        Activity activity = Robolectric.buildActivity(ActivityQuickLaunch.class).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensActivity() {
        ActivityInfo info = pm.resolveActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("ai.dratenia.ql.android"), 0).activityInfo;
        assertEquals(ActivityQuickLaunch.class.getName(), info.name);
        assertEquals("Quick Launch", info.loadLabel(pm).toString());
    }

    @Test
    public void installedAppGetsAssistIntent() {
        PackageInfo app = new PackageInfo();
        app.packageName = "ai.dratenia.android";
        shadowOf(pm).installPackage(app);
        Intent started = launch();
        assertEquals("ai.dratenia.android.action.QL_ASSIST", started.getAction());
        assertEquals(app.packageName, started.getPackage());
        // Exact equality means no other flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertTrue(started.hasCategory(Intent.CATEGORY_DEFAULT));
    }

    @Test
    public void absentAppOpensStorePage() {
        Intent started = launch();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ai.dratenia.android", started.getDataString());
    }

    @Test
    public void unhandledIntentIsSwallowed() {
        // Makes starts with no resolvable handler throw; setup still succeeding and returning null
        // shows the activity absorbs that failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(launch());
    }
}
