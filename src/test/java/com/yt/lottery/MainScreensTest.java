/*
 * Drives the second main activity under Robolectric, built fresh for each test, through its four
 * tabs and their pages. The tests check which fragment shows and how the tabs are coloured. They
 * also check which web page each row opens and with what title, how settings rows show progress
 * dialogs and toasts, and how back presses walk web history before exiting. The helpers build on
 * each other: tab clicks a tab and idles the main looper, shown requires exactly one unhidden
 * fragment in the content frame, and opens clicks rows in triples and checks each started intent.
 * Background work such as image loading and delayed toasts is awaited in bounded loops over
 * Host.run.
 */
package com.yt.lottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.youth.banner.Banner;
import com.yt.lottery.activity.AboutInfoActivity;
import com.yt.lottery.activity.HelpActivity;
import com.yt.lottery.activity.MainActivity;
import com.yt.lottery.activity.MainActivity2;
import com.yt.lottery.activity.WebViewActivity2;
import com.yt.lottery.fragment.HelpFragment;
import com.yt.lottery.fragment.MineFragment;
import com.yt.lottery.fragment.WebViewFragment;
import com.yt.lottery.fragment.page.KaijiangPageFragment;
import com.yt.lottery.fragment.yuansu.PlayHelpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own activity; setup runs
     * create, start and resume, so the first tab's page is already showing.
     */
    private final MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();

    private static void idle() {
        // Runs every task already queued on the paused main looper, so fragment transactions and
        // handlers posted by a click take effect before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a tab of main and returns the one page then shown. */
    private View tab(int id) {
        main.findViewById(id).performClick();
        // Idling lets the tab's fragment transaction commit; shown then fails unless exactly one
        // page is visible.
        idle();
        return shown().getView();
    }

    private Fragment shown() {
        List<Fragment> shown = new ArrayList<>();
        // Only fragments placed in the content frame count, so child fragments are ignored; hidden
        // ones belong to tabs not currently chosen.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.flContent && !f.isHidden()) shown.add(f);
        // Fails both when a tab switch leaves two pages visible and when it leaves none.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static Intent click(Activity a, View root, int id) {
        root.findViewById(id).performClick();
        // Pops the next recorded started intent, so each call consumes one; if the click started
        // nothing the result is null and the caller fails on getComponent.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks each (view id, title, url end) row in root; each must open WVA2 with its page. */
    private static Intent opens(Activity a, View root, Object... rows) {
        Intent next = null;
        // Rows are read in triples, so rows.length must be a multiple of three; nine arguments,
        // for example, give clicks at i = 0, 3 and 6, and the intent from the last one is
        // returned.
        for (int i = 0; i < rows.length; i += 3) {
            next = click(a, root, (Integer) rows[i]);
            assertEquals(WebViewActivity2.class.getName(), next.getComponent().getClassName());
            assertEquals(rows[i + 1], next.getStringExtra(WebViewActivity2.INTENT_TITLE));
            // Only the end of the URL is compared, so the part before it is not pinned down by
            // this check.
            assertTrue(next.getStringExtra(WebViewActivity2.INTENT_URL).endsWith((String) rows[i + 2]));
        }
        return next;
    }

    @Test
    public void eachTabShowsItsOwnPageMadeOnceAndColoursItsTab() {
        int[] tabs = {R.id.llFirst, R.id.llSecond, R.id.llThird, R.id.llFour};
        Class<?>[] pages = {KaijiangPageFragment.class, PlayHelpFragment.class, WebViewFragment.class, MineFragment.class};
        Fragment[] made = new Fragment[4];
        // The first round records the fragment each tab shows, and the second asserts the same
        // instance reappears, proving pages are hidden and shown rather than made again.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 4; i++) {
                tab(tabs[i]);
                if (round == 0) made[i] = shown();
                assertSame(made[i], shown());
                assertEquals(pages[i], made[i].getClass());
                // Exactly the chosen tab must carry the zhutise_2 background, and the other three
                // zhutise.
                for (int j = 0; j < 4; j++)
                    assertEquals(main.getColor(i == j ? R.color.zhutise_2 : R.color.zhutise),
                            ((ColorDrawable) main.findViewById(tabs[j]).getBackground()).getColor());
            }
        }
    }

    private static Drawable loaded(ImageView view, Drawable old) throws InterruptedException {
        // Polls at most 100 times of 100 ms, about ten seconds, until the view holds a drawable
        // other than old; passing null as old waits for any first image.
        for (int i = 0; i < 100 && (view.getDrawable() == null || view.getDrawable() == old); i++) Host.run(100);
        assertNotNull(view.getDrawable());
        assertNotSame(old, view.getDrawable());
        return view.getDrawable();
    }

    @Test
    public void kaijiangPageShowsBannerNoticesTilesAndTrends() throws Exception {
        Banner banner = main.findViewById(R.id.banner);
        ImageView image = (ImageView) banner.getChildAt(0);
        Drawable first = loaded(image, null);
        int item = banner.getCurrentItem();
        // Advancing the paused looper three seconds should turn the banner once; expecting 1 -
        // item means it alternates between positions 0 and 1, so 0 moves to 1 and 1 to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1 - item, banner.getCurrentItem());
        // After the turn, the same ImageView must load a picture different from the first one.
        loaded(image, first);

        // Has the child fragment in flLaba make a new view, so the marquee found next belongs to
        // that newly made view.
        Host.newView(shown().getChildFragmentManager().findFragmentById(R.id.flLaba));
        SimpleMarqueeView notices = main.findViewById(R.id.simpleMarqueeView);
        assertTrue(notices.isFlipping());
        assertEquals(14, notices.getChildCount());
        assertEquals("通知：周日意甲联赛7场比赛推迟", ((TextView) notices.getCurrentView()).getText().toString());

        // Twelve rows in all: seven draw tiles and five trend rows, each checked for its title and
        // URL end.
        opens(main, shown().getView(),
                R.id.ivSXW, "11选5往期开奖", "in_=28", R.id.ivSSC, "时时彩往期开奖", "in_=3",
                R.id.ivKS, "快三往期开奖", "in_=32", R.id.ivTD, "3D往期开奖", "in_=1",
                R.id.ivQXC, "七星彩往期开奖", "in_=18", R.id.ivQLC, "七乐彩往期开奖", "in_=17",
                R.id.ivPLW, "排列5往期开奖", "in_=13",
                R.id.llSSC, "时时彩趋势图", "bounsCode.htm?lotteryid=3", R.id.llSSQ, "双色球趋势图", "ssq_bouns.htm",
                R.id.llDLT, "大乐透趋势图", "dlt_bouns.htm", R.id.llKS, "快3趋势图", "lotteryid=34",
                R.id.llSXW, "11选5趋势图", "lotteryid=10");
    }

    @Test
    public void classroomRowsOpenTheirPagesWhereBackWalksHistoryThenCloses() {
        // Eight rows on the second tab; the last one, llKS, yields the intent that is reused below
        // to build the page.
        Intent last = opens(main, tab(R.id.llSecond),
                R.id.llDLT, "大乐透玩法", "/dlt.html", R.id.llSSQ, "双色球玩法", "/ssq.html",
                R.id.llQCL, "七彩乐玩法", "/qlc.html", R.id.llTD, "3D玩法", "/x3d.html",
                R.id.llSFC, "胜负彩玩法", "/sfc.html", R.id.llQXC, "七星彩玩法", "/qxc.html",
                R.id.llSXW, "11选5玩法", "/gd_d11.html", R.id.llKS, "快三玩法", "/k3.html");

        // Building the page from that intent checks that its extras drive both the title bar and
        // the first load.
        WebViewActivity2 page = Robolectric.buildActivity(WebViewActivity2.class, last).setup().get();
        assertEquals("快三玩法", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://icaipiao123.com/static/lottery/k3.html", shadowOf(web).getLastLoadedUrl());
        // Two history entries give the WebView somewhere to go back to, so the back icon calls
        // goBack instead of finishing.
        shadowOf(web).pushEntryToHistory("http://icaipiao123.com/static/lottery/k3.html");
        shadowOf(web).pushEntryToHistory("http://icaipiao123.com/static/lottery/link.html");
        page.findViewById(R.id.ivBack).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // The system back press then finishes the page, which the back icon did not do.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void trendTabLoadsThirdWebWithItsMarginsAndBackKeyWalksItsHistory() {
        View page = tab(R.id.llThird);
        assertEquals(Switch.thirdWeb.getTitle(), ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals(Switch.thirdWeb.getUrl(), shadowOf(web).getLastLoadedUrl());
        float dp = main.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) web.getLayoutParams();
        // Margins are given in dp, converted by density and truncated; a 50 dp margin at density
        // 1.5, for example, expects 75 px.
        assertEquals((int) (Switch.thirdWeb.getMarginTop() * dp), params.topMargin);
        assertEquals((int) (Switch.thirdWeb.getMarginBottom() * dp), params.bottomMargin);

        shadowOf(web).pushEntryToHistory(Switch.thirdWeb.getUrl());
        shadowOf(web).pushEntryToHistory("http://lotto.sina.cn/trend/ssq");
        // Each press is a down and an up event. The first goes back in web history with no toast;
        // the second leaves the goBack count at 1 and shows the exit-confirm toast instead.
        for (int press = 1; press <= 2; press++) {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertEquals(press == 1 ? null : main.getString(R.string.exit_confirm), ShadowToast.getTextOfLatestToast());
        }
    }

    /** Clicks a row that shows a progress dialog; after one second the dialog goes, msg toasts. */
    private static void progressThenToast(View row, String msg) throws InterruptedException {
        // Clears earlier toasts so that the null check below sees only this row's result.
        ShadowToast.reset();
        row.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Half a second in, before the one-second delay is up, no toast may have appeared yet.
        Host.run(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Then polls up to 100 times of 100 ms for the toast; by the time it shows, the progress
        // dialog must be closed.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) Host.run(100);
        assertEquals(msg, ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
    }

    @Test
    public void settingsRowsDoWhatTheySay() throws Exception {
        View page = tab(R.id.llFour);
        opens(main, page, R.id.llFenxi, "预测分析", "news/index.html", R.id.llQushi, "趋势", "chart/index.htm");
        assertEquals(HelpActivity.class.getName(), click(main, page, R.id.llHelp).getComponent().getClassName());
        Intent about = click(main, page, R.id.llAbout);
        assertEquals(AboutInfoActivity.class.getName(), about.getComponent().getClassName());
        AboutInfoActivity info = Robolectric.buildActivity(AboutInfoActivity.class, about).setup().get();
        assertEquals("版本 1.0", ((TextView) info.findViewById(R.id.tvVersion)).getText().toString());
        info.findViewById(R.id.ivBack).performClick();
        assertTrue(info.isFinishing());

        progressThenToast(page.findViewById(R.id.llError), "上传成功");
        progressThenToast(page.findViewById(R.id.llVersion), "当前已经是最新版本");
        // After the reset, the latest dialog must be the confirmation, which is also the latest
        // alert dialog.
        ShadowDialog.reset();
        page.findViewById(R.id.llClean).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("清除缓存", shadowOf(ask).getTitle().toString());
        assertSame(ask, ShadowDialog.getLatestDialog());
        // The positive button starts the same progress-then-toast flow, and the confirmation is
        // gone afterwards.
        progressThenToast(ask.getButton(DialogInterface.BUTTON_POSITIVE), "清理完毕");
        assertFalse(ask.isShowing());

        page.findViewById(R.id.llExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingSettingsWithinASecondOfARowClosesItsDialogAndToastsNothing() throws Exception {
        View page = tab(R.id.llFour);
        ShadowToast.reset();
        page.findViewById(R.id.llError).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Removes the settings page within the second, then runs 1.5 s, so the delayed work must
        // neither toast nor leave the dialog open once the fragment is gone.
        main.getSupportFragmentManager().beginTransaction().remove(shown()).commitNow();
        Host.run(1500);
        assertFalse(progress.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkTheCheckingRowsOnlyToast() {
        // Makes the connectivity service report a disconnected Wi-Fi network as the active one.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        View page = tab(R.id.llFour);
        for (int row : new int[]{R.id.llError, R.id.llVersion, R.id.llClean}) {
            ShadowToast.reset();
            page.findViewById(row).performClick();
            assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        }
        // Null here means none of the three rows showed any dialog, only the toast.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void helpListsTheEighteenGamesInOrderAndRowsOpenTheirPages() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The same list is checked in two hosts: the help activity and a bare activity holding
        // HelpFragment directly.
        Fragment helpFragment = new HelpFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, helpFragment).commitNow();
        Host.newView(helpFragment);
        idle();
        // Every name is followed by a comma, so replace adds the suffix to all eighteen; this
        // matches the builder below, which appends a comma after each title.
        String games = "双色球,大乐透,竞彩足球,胜负彩,3D,七乐彩,七星彩,排列3,排列5,快乐8,竞彩篮球,快3,广东11选5,老11选5,新快3,老快3,好运11选5,快2,";
        for (Activity a : new Activity[]{help, host}) {
            ListView list = a.findViewById(R.id.listView);
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < list.getCount(); i++)
                titles.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvTitle)).getText()).append(',');
            assertEquals(games.replace(",", "玩法,"), titles.toString());
            // Child 2 is the third row, so it must open the third game's page.
            list.getChildAt(2).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals("竞彩足球玩法", next.getStringExtra(WebViewActivity2.INTENT_TITLE));
            assertEquals("http://icaipiao123.com/static/lottery/jczq.html", next.getStringExtra(WebViewActivity2.INTENT_URL));
        }
        help.findViewById(R.id.ivBack).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsLeavesBothMainActivities() throws Exception {
        // The server runs for the whole test and is stopped in finally even when an assertion
        // fails.
        StubServer server = Host.startServer(new File("pom.xml"));
        try {
            Activity[] mains = {main, Robolectric.buildActivity(MainActivity.class).setup().get()};
            String exit = main.getString(R.string.exit_confirm);
            for (Activity a : mains) {
                ShadowToast.reset();
                a.onBackPressed();
                assertEquals(exit, ShadowToast.getTextOfLatestToast());
            }
            // Waits in real time past two seconds, so the first presses lapse; each activity's
            // next press toasts again, and only a second press inside the window finishes it.
            Thread.sleep(2100);
            for (Activity a : mains) {
                ShadowToast.reset();
                a.onBackPressed();
                assertEquals(exit, ShadowToast.getTextOfLatestToast());
                assertFalse(a.isFinishing());
                a.onBackPressed();
                assertTrue(a.isFinishing());
            }
        } finally {
            server.stop();
        }
    }
}
