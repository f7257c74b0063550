/*
 * Main screen with a bottom bar of four tabs, each showing one fragment in the flContent
 * container. Tab icons and titles come from Switch. Tapping a tab calls switchPage, which adds
 * that tab's fragment under a fixed tag the first time and hides the others; uiChange then
 * recolours the bar. selectId records the open tab so onKeyDown can step back inside a web tab
 * first, and otherwise onBackPressed asks for a second press within two seconds before leaving. A
 * broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.yt.lottery.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.one.splash.AppConfig;
import com.one.splash.TipsReceiver;
import com.yt.lottery.R;
import com.yt.lottery.Switch;
import com.yt.lottery.fragment.MineFragment;
import com.yt.lottery.fragment.WebViewFragment;
import com.yt.lottery.fragment.page.KaijiangPageFragment;
import com.yt.lottery.fragment.yuansu.PlayHelpFragment;

import java.lang.ref.SoftReference;
import java.util.Set;

public class MainActivity2 extends AppCompatActivity {

    /**
     * Tab fragments stay null until switchPage first creates them or onCreate finds them restored
     * by tag; switchPage passes the tabs not chosen to replaceFragments to be hidden.
     */
    private Fragment firstFragment, secondFragment, thirdFragment, fourFragment;
    /**
     * Each switchPage call begins a new transaction here, and replaceFragments commits it.
     */
    private FragmentTransaction ft;
    /**
     * The click listeners set in initUI read all four cells when a click happens, so initUI must
     * assign every cell before any click or the first uiChange runs.
     */
    private LinearLayout llFirst, llSecond, llThird, llFour;
    private ImageView ivFirst, ivSecond, ivThird, ivFour;
    private TextView tvFirst, tvSecond, tvThird, tvFour;

    private TipsReceiver tipsReceiver;

    /**
     * Open tab, 1 to 4, set by switchPage and read by onKeyDown; it starts at 1 to match the tab
     * that initUI opens.
     */
    int selectId = 1;

    /**
     * Time of the last unconfirmed back press; a soft reference the collector has cleared counts
     * the same as no earlier press.
     */
    SoftReference<Long> fTime = null;
    /**
     * Window in milliseconds in which a second back press exits.
     */
    final long interval = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);

        // Listens for the action named by AppConfig and stays registered until onDestroy.
        tipsReceiver = new TipsReceiver();
        registerReceiver(tipsReceiver, new IntentFilter(AppConfig.INSTANCE.getMESSAGE_RECEIVED_ACTION()));
        // After a recreation the manager has restored the tab fragments; take them back by tag
        // so switchPage hides them instead of adding new ones on top.
        FragmentManager fm = getSupportFragmentManager();
        firstFragment = fm.findFragmentByTag("homeFragment");
        secondFragment = fm.findFragmentByTag("secondFragment");
        thirdFragment = fm.findFragmentByTag("thirdFragment");
        fourFragment = fm.findFragmentByTag("fourFragment");
        // initUI runs after the lookups, so its first switchPage(1) reuses a restored home
        // fragment instead of adding another.
        initUI();
    }

    /**
     * Shows showFragment, hides each non-null fragment in hideFragment, then commits ft, which
     * also commits any add queued on it by switchPage. A null ft commits nothing. Null entries are
     * skipped because tabs not yet opened have no fragment.
     */
    private void replaceFragments(FragmentTransaction ft, Fragment showFragment, Fragment... hideFragment) {
        if (ft != null) {
            ft.show(showFragment);
            for (int i = 0; i < hideFragment.length; i++) {
                Fragment fragment = hideFragment[i];
                if (fragment != null) {
                    ft.hide(fragment);
                }
            }
            ft.commit();
        }
    }

    /**
     * 主页fragment隐藏和显示
     *
     * @param index
     */
    private void switchPage(int index) {
        // An index outside 1 to 4 still updates selectId, but it matches no case, so its
        // transaction is never committed.
        selectId = index;
        ft = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 1:
                // The first visit adds the fragment under the tag onCreate looks up, and later
                // visits only show it. For example, on first launch switchPage(1) adds
                // KaijiangPageFragment as homeFragment and skips the three null fragments when
                // hiding.
                if (firstFragment == null) {
                    firstFragment = new KaijiangPageFragment();
                    ft.add(R.id.flContent, firstFragment, "homeFragment");
                }
                replaceFragments(ft, firstFragment, fourFragment, secondFragment, thirdFragment);
                break;
            case 2:
                if (secondFragment == null) {
                    secondFragment = new PlayHelpFragment();
                    ft.add(R.id.flContent, secondFragment, "secondFragment");
                }
                replaceFragments(ft, secondFragment, fourFragment, thirdFragment, firstFragment);
                break;
            case 3:
                if (thirdFragment == null) {
                    // Tab 3 is a web page whose title, margins and URL come from Switch.thirdWeb.
                    thirdFragment = WebViewFragment.newInstance(Switch.thirdWeb.getTitle(), Switch.thirdWeb.getMarginTop(), Switch.thirdWeb.getMarginBottom(), Switch.thirdWeb.getUrl());
                    ft.add(R.id.flContent, thirdFragment, "thirdFragment");

                }
                replaceFragments(ft, thirdFragment, fourFragment, firstFragment, secondFragment);
                break;
            case 4:
                if (fourFragment == null) {
                    fourFragment = new MineFragment();
                    ft.add(R.id.flContent, fourFragment, "fourFragment");
                }
                replaceFragments(ft, fourFragment, secondFragment, thirdFragment, firstFragment);
                break;
        }
    }

    /**
     * Gives the chosen cell the zhutise_2 background and every other cell zhutise; every view
     * passed must be non-null.
     */
    private void uiChange(LinearLayout select, LinearLayout... noSelect) {
        select.setBackgroundResource(R.color.zhutise_2);
        for (int i = 0; i < noSelect.length; i++) {
            noSelect[i].setBackgroundResource(R.color.zhutise);
        }
    }


    /**
     * Fills the four cells from Switch's firstWeb to fourthWeb settings, then wires each cell's
     * click to switchPage with its index and to uiChange with that cell highlighted.
     */
    private void initUI() {
        ivFirst = (ImageView) findViewById(R.id.ivFirst);
        ivFirst.setImageResource(Switch.firstWeb.getIcon());
        ivSecond = (ImageView) findViewById(R.id.ivSecond);
        ivSecond.setImageResource(Switch.secondWeb.getIcon());
        ivThird = (ImageView) findViewById(R.id.ivThird);
        ivThird.setImageResource(Switch.thirdWeb.getIcon());
        ivFour = (ImageView) findViewById(R.id.ivFour);
        ivFour.setImageResource(Switch.fourthWeb.getIcon());

        tvFirst = (TextView) findViewById(R.id.tvFirst);
        tvFirst.setText(Switch.firstWeb.getTitle());
        tvSecond = (TextView) findViewById(R.id.tvSecond);
        tvSecond.setText(Switch.secondWeb.getTitle());
        tvThird = (TextView) findViewById(R.id.tvThird);
        tvThird.setText(Switch.thirdWeb.getTitle());
        tvFour = (TextView) findViewById(R.id.tvFour);
        tvFour.setText(Switch.fourthWeb.getTitle());


        llFirst = (LinearLayout) findViewById(R.id.llFirst);
        llFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(1);
                uiChange(llFirst, llFour, llSecond, llThird);
            }
        });

        llSecond = (LinearLayout) findViewById(R.id.llSecond);
        llSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(2);
                uiChange(llSecond, llFour, llThird, llFirst);
            }
        });

        llThird = (LinearLayout) findViewById(R.id.llThird);
        llThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(3);
                uiChange(llThird, llFour, llFirst, llSecond);
            }
        });

        llFour = (LinearLayout) findViewById(R.id.llFour);
        llFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(4);
                uiChange(llFour, llSecond, llThird, llFirst);

            }
        });

        // Opens tab 1 only after all four cells are found, because uiChange uses every one of
        // them.
        switchPage(1);
        uiChange(llFirst, llFour, llSecond, llThird);

    }

    /**
     * Shows or removes each cell according to Switch.getShowTabs(); GONE takes the cell out of the
     * bar's layout instead of leaving a blank space.
     */
    private void setTabs() {
        Set<Switch.Tab> tabs = Switch.getShowTabs();


        if (tabs.contains(Switch.Tab.FIRSTWEB)) {
            llFirst.setVisibility(View.VISIBLE);
        } else {
            llFirst.setVisibility(View.GONE);
        }

        if (tabs.contains(Switch.Tab.THIRDWEB)) {
            llThird.setVisibility(View.VISIBLE);
        } else {
            llThird.setVisibility(View.GONE);
        }
        if (tabs.contains(Switch.Tab.SECONDWEB)) {
            llSecond.setVisibility(View.VISIBLE);
        } else {
            llSecond.setVisibility(View.GONE);
        }


        if (tabs.contains(Switch.Tab.FOURTHWEB)) {
            llFour.setVisibility(View.VISIBLE);
        } else {
            llFour.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The first press stores the time and shows the prompt, and a press within interval of it
        // exits through super. For example, presses at 10000 and 11500 ms differ by 1500 < 2000,
        // so the activity closes. If the second press came at 13000, the gap of 3000 would reset
        // fTime and show the prompt again.
        long currentTime = System.currentTimeMillis();
        if (fTime == null || fTime.get() == null) {
            fTime = new SoftReference<>(currentTime);
        } else {
            if (currentTime - fTime.get() < interval) {
                super.onBackPressed();
                return;
            }
            fTime = new SoftReference<>(currentTime);
        }
        Toast.makeText(this, getResources().getString(R.string.exit_confirm), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In tab 2 or 3, the back key first steps the web view back when that tab holds a
        // WebViewFragment whose hasChild() is true. Returning true consumes the key instead of
        // passing it to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // instanceof is false for a null slot or a fragment of another type, so those cases
            // fall through to super.
            if (selectId == 2 && secondFragment instanceof WebViewFragment
                    && ((WebViewFragment) secondFragment).hasChild()) {
                ((WebViewFragment) secondFragment).webViewGoBack();
                return true;
            }
            if (selectId == 3 && thirdFragment instanceof WebViewFragment
                    && ((WebViewFragment) thirdFragment).hasChild()) {
                ((WebViewFragment) thirdFragment).webViewGoBack();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(tipsReceiver);
    }
}
