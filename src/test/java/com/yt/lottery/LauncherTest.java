/*
 * Checks the launch path. The package's one launcher activity, after a second on the main looper,
 * starts MainActivity2 and finishes; MainActivity2 then labels its four tabs with the titles from
 * Switch.
 */
package com.yt.lottery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.yt.lottery.activity.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherLeadsToMainActivity2WithFourTabs() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Asks the package manager for activities in this package that answer MAIN with category
        // LAUNCHER; exactly one must match.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(launcher, main).setup().get();
        // Advances the main looper's clock by one second, so a start posted with a delay of up to
        // that length runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built with the intent the launcher fired, so MainActivity2 sees the same extras as in
        // the real flow.
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        assertEquals(Switch.firstWeb.getTitle(), ((TextView) home.findViewById(R.id.tvFirst)).getText().toString());
        assertEquals(Switch.secondWeb.getTitle(), ((TextView) home.findViewById(R.id.tvSecond)).getText().toString());
        assertEquals(Switch.thirdWeb.getTitle(), ((TextView) home.findViewById(R.id.tvThird)).getText().toString());
        assertEquals(Switch.fourthWeb.getTitle(), ((TextView) home.findViewById(R.id.tvFour)).getText().toString());
    }
}
