/*
 * Exercises smaller parts of the app, each on its own bare or main activity. It covers the two web
 * fragments' first URLs, the two-button dialog's callbacks and the update dialog's download, run
 * once against a local server and once against a refused proxy. It also covers default-user
 * creation and the tip broadcast receiver of both main activities. Tests that start a server stop
 * it in a finally block, and the main looper is idled so posted work is done before toasts and
 * dialog state are read.
 */
package com.yt.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.one.splash.AppConfig;
import com.one.splash.TipsReceiver;
import com.yt.lottery.activity.MainActivity;
import com.yt.lottery.activity.MainActivity2;
import com.yt.lottery.createdata.CreateUserData;
import com.yt.lottery.fragment.other.Fragment1;
import com.yt.lottery.fragment.other.Fragment2;
import com.yt.lottery.utils.UIUtil.DoubleBtnDialog;
import com.yt.lottery.utils.UIUtil.UpdateAppDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

    @Test
    public void fragment1AndFragment2LoadTheirPages() {
        assertEquals("http://5.9188.com/#type=url&p=kj/index.html", loadedUrl(new Fragment1()));
        assertEquals("http://m1.aibo123.com/zx/", loadedUrl(new Fragment2()));
    }

    private static String loadedUrl(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The web view is found in the activity because commitNow has already created the
        // fragment's view.
        return shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void doubleBtnDialogShowsItsTextsCancelClosesConfirmCallsBack() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final int[] confirmed = {0};
        new DoubleBtnDialog(activity, "版本更新", "修复了bug", () -> confirmed[0]++).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("修复了bug", ((TextView) dialog.findViewById(R.id.tvDesc)).getText().toString());
        // Confirm runs the callback but leaves the dialog open; cancel closes it once the looper
        // idles and does not call back.
        dialog.findViewById(R.id.tvMakeSure).performClick();
        assertEquals(1, confirmed[0]);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void updateDialogDownloadsWithProgressRefusesUnsignedPackageAndToastsFailedDownload() throws Exception {
        File pkg = new File("target/resources.ap_");
        // The downloaded bytes are expected at this path under external storage, with the same
        // length as the served file.
        File apk = new File(Environment.getExternalStorageDirectory(), "nice/new.apk");
        StubServer server = Host.startServer(pkg);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        try {
            new UpdateAppDialog(activity).show();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ProgressBar bar = dialog.findViewById(R.id.progressBar);
            // Up to 3000 steps: sleeps 10 ms while the looper is idle, otherwise runs one queued
            // task, until the bar first leaves 0.
            for (int i = 0; i < 3000 && bar.getProgress() == 0; i++) {
                if (shadowOf(Looper.getMainLooper()).isIdle()) {
                    Thread.sleep(10);
                } else {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                }
            }
            assertEquals(pkg.length(), apk.length());
            // At that point the whole file is written but the bar is still below 100; half a
            // second later it reaches 100, the file no longer exists, the dialog is closed and the
            // failure toast shows.
            assertTrue(bar.getProgress() < 100);
            Host.run(500);
            assertEquals(100, bar.getProgress());
            assertFalse(apk.exists());
            assertFalse(dialog.isShowing());
            assertEquals("安装包下载失败", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }

        ShadowToast.reset();
        // Sends requests through the stopped server's port as a proxy, so the download is refused
        // and the same toast appears within two seconds.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
        try {
            new UpdateAppDialog(activity).show();
            Host.run(2000);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("安装包下载失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Cleared in finally so that the proxy does not carry over into later tests.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void createDefaultUserCallsListenerOnceThenToastsTheSignUpError() {
        final int[] created = {0};
        // The first call runs the listener once and toasts nothing; a second call for the same
        // default user fails, does not run the listener again, and toasts the sign-up error text.
        CreateUserData.createDefaultUser(() -> created[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, created[0]);
        assertNull(ShadowToast.getTextOfLatestToast());
        CreateUserData.createDefaultUser(() -> created[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, created[0]);
        assertEquals("Username has already been taken.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothMainActivitiesReceiveTipsUntilDestroyed() throws Exception {
        StubServer server = Host.startServer(null);
        try {
            assertTips(Robolectric.buildActivity(MainActivity.class).setup());
            assertTips(Robolectric.buildActivity(MainActivity2.class).setup());
        } finally {
            server.stop();
        }
    }

    private static void assertTips(ActivityController<? extends Activity> controller) {
        // The action comes from the app config, and the message extra is the text the receiver
        // toasts.
        Intent tip = new Intent(AppConfig.INSTANCE.getMESSAGE_RECEIVED_ACTION()).putExtra(TipsReceiver.KEY_MESSAGE, "开奖提醒");
        ShadowToast.reset();
        controller.get().sendBroadcast(tip);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开奖提醒", ShadowToast.getTextOfLatestToast());
        // After destroy, a broadcast sent from the application context must not reach the
        // receiver, so nothing is toasted.
        controller.destroy();
        ShadowToast.reset();
        controller.get().getApplicationContext().sendBroadcast(tip);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
