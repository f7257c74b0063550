/*
 * Checks the news screens of both main activity classes and of three list fragments against a
 * local server. Expected titles and contents are looked up by item index in stubs/data/news.json.
 * Each test starts the server before it runs and stops it after; helpers build the activity or
 * host a fragment, then wait in bounded polls until rows arrive. Tests then scroll, click and pull
 * to refresh, and assertOpened builds the detail activity from the intent just started and
 * compares it with the JSON item. Paging, banner turns, marquee and confetti are all checked
 * through the shown views and adapters.
 */
package com.yt.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.youth.banner.Banner;
import com.yt.lottery.activity.LuckLotteryInfoActivity;
import com.yt.lottery.activity.MainActivity;
import com.yt.lottery.activity.MainActivity2;
import com.yt.lottery.adapter.MyRecycleViewAdapter;
import com.yt.lottery.fragment.HomeFragment;
import com.yt.lottery.fragment.MineFragment;
import com.yt.lottery.fragment.MyLotteryFragment;
import com.yt.lottery.model.LotteryItemModel;
import com.yt.lottery.zixun.FragmentInfomation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import nl.dionsegijn.konfetti.KonfettiView;
import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news screens on the stand-in server's data: category 1 is items 0-49, category 3 items 50-61.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    /** Tab bar views in Switch.Tab order. */
    private static final int[] TABS = {R.id.llNews, R.id.llPublish, R.id.llQuShi, R.id.llAnalysis, R.id.llMine,
            R.id.llAddNote, R.id.llCommunity, R.id.llMatch, R.id.llChat, R.id.llSSC};
    private StubServer server;
    private JsonArray data;
    /**
     * Set by feed or host and read by assertOpened, so one of those must run first.
     */
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = Host.startServer(null);
        // Read fresh for each test; field reads one string property of the item at the given
        // index.
        data = new Gson().fromJson(new FileReader("stubs/data/news.json"), JsonArray.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    private String field(int item, String name) {
        return data.get(item).getAsJsonObject().get(name).getAsString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The activity started next is LuckLotteryInfoActivity showing the item's title and content. */
    private void assertOpened(int item) {
        // Consumes the activity's next started intent and builds the detail screen from it, so
        // that intent's extras decide what is shown.
        Activity info = Robolectric.buildActivity(LuckLotteryInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(field(item, "title"), text(info.getWindow().getDecorView(), R.id.tvTitle));
        // Content is compared with the data passed to loadDataWithBaseURL, not with a loaded URL.
        assertEquals(field(item, "content"), shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    /** Lets background work arrive until done, for at most 10 s. */
    private static void await(BooleanSupplier done) throws Exception {
        // Runs 200 tries of 50 ms; on time-out the loop just ends, so each caller asserts its
        // count afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Host.run(50);
        }
    }

    private RecyclerView feed() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(R.id.recyclerView);
        // Returns once at least one row is attached to the feed.
        await(() -> feed.getChildCount() > 0);
        return feed;
    }

    private View row(RecyclerView feed, int position) {
        feed.scrollToPosition(position);
        // Idling lets the scroll lay out the target row; without it the holder lookup could find
        // nothing and the call would fail on itemView.
        shadowOf(Looper.getMainLooper()).idle();
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Calls the layout's own refresh listener (reflection: no getter). A pull through the public nested
     * scroll or touch API fires it only at the end of a drawn spinner animation, which Robolectric never draws.
     */
    private static void pull(View list) {
        // The list's direct parent must be the SwipeRefreshLayout, or the cast of the field fails.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(list.getParent(), "mListener").onRefresh();
    }

    private ListView host(Fragment fragment, int list) throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView view = fragment.getView().findViewById(list);
        // Waits on laid-out rows, whereas newView below waits on the adapter's count.
        await(() -> view.getChildCount() > 0);
        return view;
    }

    /** Has the fragment make a new view; returns its list once it has rows. */
    private ListView newView(Fragment fragment, int list) throws Exception {
        Host.newView(fragment);
        ListView view = fragment.getView().findViewById(list);
        await(() -> view.getCount() > 0);
        return view;
    }

    private static String title(ListView list, int position) {
        // Builds the row view straight from the adapter, so positions off screen, such as 39 after
        // paging, still yield a title.
        return text(list.getAdapter().getView(position, null, list), R.id.tvTitle);
    }

    @Test
    public void mainActivityShowsTheSwitchTabsWithNewsOpen() throws Exception {
        feed();
        for (Switch.Tab tab : Switch.Tab.values()) {
            View view = activity.findViewById(TABS[tab.ordinal()]);
            // The tab name is the assertion message; visibility follows Switch.getShowTabs, and
            // only NEWS has the selected colour at start.
            assertEquals(tab.name(), Switch.getShowTabs().contains(tab) ? View.VISIBLE : View.GONE, view.getVisibility());
            assertEquals(tab.name(), activity.getColor(tab == Switch.Tab.NEWS ? R.color.zhutise_2 : R.color.zhutise),
                    ((ColorDrawable) view.getBackground()).getColor());
        }
        Fragment home = ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(home instanceof HomeFragment && home.isVisible());

        activity.findViewById(R.id.llMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isHidden());
        // The mine page is found by its tag, and home is only hidden, so the same instance becomes
        // visible again below.
        assertTrue(((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("mineFragment") instanceof MineFragment);
        activity.findViewById(R.id.llNews).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isVisible());
    }

    @Test
    public void recreatedMainActivitiesShowOnePageOnly() {
        for (Class<? extends FragmentActivity> main : Arrays.asList(MainActivity.class, MainActivity2.class)) {
            // Recreate rebuilds the activity from saved state, and restored fragments plus newly
            // added ones must not both be visible.
            FragmentActivity recreated = Robolectric.buildActivity(main).setup().recreate().get();
            int shown = 0;
            for (Fragment f : recreated.getSupportFragmentManager().getFragments())
                if (f.getId() == R.id.flContent && !f.isHidden()) shown++;
            assertEquals(main.getSimpleName(), 1, shown);
        }
    }

    @Test
    public void aFailedLoadClosesTheLoadingDialog() throws Exception {
        int port = server.getPort();
        server.stop();
        // The server is stopped and its port used as a proxy, so every HTTP request is refused.
        System.setProperty("http.proxyHost", "127.0.0.1"); // refused: nothing listens there now
        System.setProperty("http.proxyPort", String.valueOf(port));
        for (Fragment f : new Fragment[]{HomeFragment.newInstance(1), MyLotteryFragment.newInstance(1), FragmentInfomation.newInstance(1)}) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            Dialog loading = ShadowDialog.getLatestDialog();
            // The latest dialog after the commit is taken as the fragment's loading dialog, and
            // the wait ends once the failed request closes it.
            await(() -> !loading.isShowing());
            assertFalse(f.getClass().getSimpleName(), loading.isShowing());
        }
    }

    @Test
    public void newsFeedShowsBannerMarqueeBigPictureAndItemsThatOpen() throws Exception {
        RecyclerView feed = feed();
        // Page 2 of 20 comes first: items 20-39, the first three in the banner.
        Banner banner = row(feed, 0).findViewById(R.id.banner);
        banner.performClick();
        assertOpened(20);
        // One turn every three seconds: the banner moves to items 21 and 22 and then wraps back to
        // 20, so it holds three entries.
        for (int item : new int[]{21, 22, 20}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(field(item, "title"), ((TextView) banner.getChildAt(1)).getText().toString()); // its title line
        }
        SimpleMarqueeView marquee = row(feed, 1).findViewById(R.id.simpleMarqueeView);
        assertEquals(14, marquee.getChildCount());
        assertTrue(marquee.isFlipping());

        // Rows 0 to 2 are banner, marquee and horizontal row, so position p shows item 20 + p; row
        // 3 is item 23, row 9 is item 29.
        View item = row(feed, 3);
        assertEquals(field(23, "title"), text(item, R.id.tvTitle));
        assertEquals(field(23, "description"), text(item, R.id.tvDesc));
        item.performClick();
        assertOpened(23);

        View picture = row(feed, 9);
        // A Glide request set as the tag shows that the big picture row started an image load.
        assertTrue(picture.findViewById(R.id.ivBigPic).getTag() instanceof Request);
        picture.performClick();
        assertOpened(29);
        assertEquals(field(30, "title"), text(row(feed, 10), R.id.tvTitle));

        // New data reaches the banner too: it shows and opens the new first entry, item 23.
        MyRecycleViewAdapter adapter = (MyRecycleViewAdapter) feed.getAdapter();
        List<LotteryItemModel> items = new ArrayList<>();
        // Adapter item i is data item 20 + i, so positions 3 to 19 give items 23 to 39 as the new
        // list.
        for (int i = 3; i < 20; i++) items.add(adapter.getItem(i));
        adapter.refreshList(items);
        banner = row(feed, 0).findViewById(R.id.banner);
        assertEquals(field(23, "title"), ((TextView) banner.getChildAt(1)).getText().toString());
        banner.performClick();
        assertOpened(23);
    }

    @Test
    public void horizontalRowShowsTheLastTenOfCategory3NewestFirst() throws Exception {
        // The horizontal row's adapter is set later, hence the wait on getAdapter.
        RecyclerView row = row(feed(), 2).findViewById(R.id.horizontalView).findViewById(R.id.recyclerView);
        await(() -> row.getAdapter() != null);
        RecyclerView.Adapter adapter = row.getAdapter();
        assertEquals(10, adapter.getItemCount());
        for (int position : new int[]{0, 9}) {
            // Holders are made and bound by hand, so positions are checked without scrolling;
            // position p is item 61 - p, newest first, so 9 gives 52.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(row, 0);
            adapter.onBindViewHolder(holder, position);
            assertEquals(field(61 - position, "title"), text(holder.itemView, R.id.tvTitle));
            holder.itemView.performClick();
            assertOpened(61 - position);
        }
    }

    @Test
    public void newsFeedBottomAppendsTheNextPageAndPullReplaces() throws Exception {
        RecyclerView feed = feed();
        MyRecycleViewAdapter adapter = (MyRecycleViewAdapter) feed.getAdapter();
        assertEquals(20, adapter.getItemCount());
        // Scrolling to the last of the first 20 loads the next page of 10, items 40 to 49, making
        // 30.
        feed.smoothScrollToPosition(19);
        await(() -> adapter.getItemCount() == 30);
        assertEquals(30, adapter.getItemCount());
        assertEquals(field(49, "title"), adapter.getItem(29).getTitle());
        // Pulling reloads and replaces the list, back to 20 with item 23 at position 3 again.
        pull(feed);
        await(() -> adapter.getItemCount() == 20);
        assertEquals(20, adapter.getItemCount());
        assertEquals(field(23, "title"), adapter.getItem(3).getTitle());
    }

    @Test
    public void myLotteryFragmentPagesFromPage1AndReloadPlaysConfetti() throws Exception {
        Fragment fragment = MyLotteryFragment.newInstance(1);
        ListView list = host(fragment, R.id.listview);
        KonfettiView konfetti = activity.findViewById(R.id.viewKonfetti);
        assertEquals(20, list.getCount());
        assertEquals(field(0, "title"), title(list, 0));
        // Paging starts at item 0 here, so position p is item p, such as 39 after the second page
        // of 20.
        list.getChildAt(0).performClick();
        assertOpened(0);
        list.smoothScrollToPosition(19);
        await(() -> list.getCount() == 40);
        assertEquals(40, list.getCount());
        assertEquals(field(39, "title"), title(list, 39));
        // Confetti stays idle through paging and starts only on the pull, with one particle system
        // running after it.
        assertTrue(konfetti.getActiveSystems().isEmpty());
        pull(list);
        await(() -> list.getCount() == 20);
        assertEquals(20, list.getCount());
        assertEquals(field(0, "title"), title(list, 0));
        assertEquals(1, konfetti.getActiveSystems().size());
        // A newly made view shows the reloaded first page of 20 rows again.
        assertEquals(20, newView(fragment, R.id.listview).getCount());
    }

    @Test
    public void fragmentInfomationPagesFromPage2() throws Exception {
        Fragment fragment = FragmentInfomation.newInstance(1);
        // Starts at item 20, and its second page adds only 10, so position 29 is item 49; after
        // the pull it is back to 20 rows.
        ListView list = host(fragment, R.id.listView);
        assertEquals(20, list.getCount());
        assertEquals(field(20, "title"), title(list, 0));
        list.getChildAt(0).performClick();
        assertOpened(20);
        list.smoothScrollToPosition(19);
        await(() -> list.getCount() == 30);
        assertEquals(30, list.getCount());
        assertEquals(field(49, "title"), title(list, 29));
        pull(list);
        await(() -> list.getCount() == 20);
        assertEquals(20, list.getCount());
        assertEquals(field(20, "title"), title(list, 0));
        assertEquals(20, newView(fragment, R.id.listView).getCount());
    }
}
