/*
 * Hosts a bottom tab bar that swaps pages in one content container by showing one fragment and
 * hiding all the others, and creates each page the first time it is opened. onCreate registers a
 * broadcast receiver and recovers, by tag, the fragments the manager restored. initUI then binds
 * the tab views, setTabs hides the tabs the Switch configuration leaves out, and setDefaultSelect
 * opens the configured first page. Each tab click pairs switchPage, which records the page index
 * in selectId and commits a show/hide transaction, with uiChange, which recolors the tab
 * backgrounds. The back key first steps back inside some web pages, then needs a second press
 * within two seconds before the activity finishes.
 */
package com.yt.lottery.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jpeng.jpspringmenu.SpringMenu;
import com.one.splash.AppConfig;
import com.one.splash.TipsReceiver;
import com.yt.lottery.R;
import com.yt.lottery.Switch;
import com.yt.lottery.fragment.HomeFragment;
import com.yt.lottery.fragment.MineFragment;
import com.yt.lottery.fragment.WebViewFragment;
import com.yt.lottery.fragment.other.ChatFragment;
import com.yt.lottery.utils.UIUtil.DoubleBtnDialog;
import com.yt.lottery.utils.UIUtil.UpdateAppDialog;

import java.lang.ref.SoftReference;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

    /**
     * Read only by dispatchTouchEvent, which hands it every touch event while Switch.isShowMenu()
     * is true.
     */
    private SpringMenu menu;

    private LinearLayout llMenu; // 导航菜单

    // 底部按钮
    private LinearLayout llNews, llFirstWeb, llThirdWeb, llSecendWeb, llFiveWeb;

    /**
     * More tab containers. With the row above they make the ten tabs that uiChange recolors and
     * setTabs shows or hides.
     */
    private LinearLayout llAddNote, llMine, llMatch, llChat, llCommunity;

    // 当前fragment标识
    private int selectId = 0;


    /**
     * Each stays null until its tab is first opened or is restored by onCreate. replaceFragments
     * skips null entries, so an unopened tab needs no special handling.
     */
    private Fragment homeFragment, firstWebFragment, thirdWebFragment, secendWebFragment, mineFragment, fiveWebFragment, chatFragment, addNoteFragment,fourWebFragment, communityFragment;

    /**
     * Holds the transaction begun by the latest switchPage call. Each call replaces it with a
     * fresh one, and replaceFragments commits it.
     */
    private FragmentTransaction ft;
    private TextView tvFirst, tvSecond, tvThird, tvFour, tvFive;
    private ImageView ivFirst, ivSecond, ivThird, ivFour, ivFive;

    /**
     * Created and registered in onCreate for the action AppConfig supplies, and unregistered in
     * onDestroy.
     */
    private TipsReceiver tipsReceiver;


    /**
     * Kept in a field so the confirm callback can dismiss the same dialog it belongs to.
     */
    private DoubleBtnDialog dbd;
    private UpdateAppDialog uad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tipsReceiver = new TipsReceiver();
        registerReceiver(tipsReceiver, new IntentFilter(AppConfig.INSTANCE.getMESSAGE_RECEIVED_ACTION()));
        // After a recreation the manager has restored the tab fragments; take them back by tag
        // so switchPage hides them instead of adding new ones on top.
        FragmentManager fm = getSupportFragmentManager();
        // These tag strings must match the ones given to ft.add in switchPage. Otherwise the field
        // stays null and a restored fragment is never hidden by later tab switches.
        homeFragment = fm.findFragmentByTag("homeFragment");
        firstWebFragment = fm.findFragmentByTag("firstWebFragment");
        thirdWebFragment = fm.findFragmentByTag("thirdWebFragment");
        secendWebFragment = fm.findFragmentByTag("secendWebFragment");
        mineFragment = fm.findFragmentByTag("mineFragment");
        fourWebFragment = fm.findFragmentByTag("fourWebFragment");
        chatFragment = fm.findFragmentByTag("chatFragment");
        fiveWebFragment = fm.findFragmentByTag("fiveWebFragment");
        // Must run after the lookups above, because initUI ends in setDefaultSelect, which calls
        // switchPage. With the fields still null, switchPage would add a second copy of a restored
        // page.
        initUI();

    }

    /**
     * Builds a two-button dialog. Confirming opens the update dialog first and then dismisses this
     * one, so the two are never both missing from the screen.
     */
    private void showDialog() {
        dbd = new DoubleBtnDialog(this, "版本更新", "修复了bug", new DoubleBtnDialog.OnClickBtn() {
            @Override
            public void onClickMakeSure() {
                updateDialog();
                dbd.dismiss();
            }
        });
        dbd.show();
    }

    private void updateDialog() {
        uad = new UpdateAppDialog(this);
        uad.show();
    }

    /**
     * Shows showFragment and hides every non-null fragment in hideFragment, then commits, all as
     * one transaction. Null entries are the pages that have not been created yet, so callers can
     * pass every fragment field without checking. A null ft skips everything, including the
     * commit.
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
     * Page indexes: 0 home, 1 firstWeb, 2 thirdWeb, 3 secendWeb, 4 mine, 7 fourWeb, 8 chat, 9
     * fiveWeb. The note and community tabs pass 5 and 6, which reach default and change only
     * selectId.
     */
    private void switchPage(int index) {
        selectId = index;
        // A transaction is begun for every index, including those with no case.
        ft = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance(1);
                    // The add and the show/hide calls share this transaction, so the new page
                    // appears already visible and the previous page is hidden in the same commit.
                    ft.add(R.id.flContent, homeFragment, "homeFragment");
                }
                // The hide list names every other fragment field. Whichever page was visible
                // before is therefore hidden, whatever tab it belonged to.
                replaceFragments(ft, homeFragment, fiveWebFragment, fourWebFragment, chatFragment, firstWebFragment, secendWebFragment, thirdWebFragment, mineFragment, addNoteFragment, communityFragment);
                break;
            case 1:
                if (firstWebFragment == null) {
                    firstWebFragment = WebViewFragment.newInstance(Switch.firstWeb.getTitle(), Switch.firstWeb.getMarginTop(),
                            Switch.firstWeb.getMarginBottom(), Switch.firstWeb.getUrl());
                    ft.add(R.id.flContent, firstWebFragment, "firstWebFragment");
                }
                replaceFragments(ft, firstWebFragment, fiveWebFragment, fourWebFragment, chatFragment, homeFragment, secendWebFragment, thirdWebFragment, mineFragment, addNoteFragment, communityFragment);
                break;
            case 2:
                if (thirdWebFragment == null) {
                    thirdWebFragment = WebViewFragment.newInstance(Switch.thirdWeb.getTitle(), Switch.thirdWeb.getMarginTop(),
                            Switch.thirdWeb.getMarginBottom(), Switch.thirdWeb.getUrl());
                    ft.add(R.id.flContent, thirdWebFragment, "thirdWebFragment");
                }
                replaceFragments(ft, thirdWebFragment, fiveWebFragment, fourWebFragment,chatFragment, firstWebFragment, homeFragment, secendWebFragment, mineFragment, addNoteFragment, communityFragment);
                break;
            case 3:
                if (secendWebFragment == null) {
                    secendWebFragment = WebViewFragment.newInstance(Switch.secondWeb.getTitle(), Switch.secondWeb.getMarginTop(),
                            Switch.secondWeb.getMarginBottom(), Switch.secondWeb.getUrl());
                    ft.add(R.id.flContent, secendWebFragment, "secendWebFragment");
                }
                replaceFragments(ft, secendWebFragment, fiveWebFragment, fourWebFragment, chatFragment, thirdWebFragment, firstWebFragment, homeFragment, mineFragment, addNoteFragment, communityFragment);
                break;
            case 4:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                    ft.add(R.id.flContent, mineFragment, "mineFragment");

                }
                replaceFragments(ft, mineFragment, fiveWebFragment, fourWebFragment, chatFragment, secendWebFragment, thirdWebFragment, firstWebFragment, homeFragment, addNoteFragment, communityFragment);
                break;
            case 7:
                if (fourWebFragment == null) {
                    fourWebFragment = WebViewFragment.newInstance(Switch.fourthWeb.getTitle(), Switch.fourthWeb.getMarginTop(),
                            Switch.fourthWeb.getMarginBottom(), Switch.fourthWeb.getUrl());
                    ft.add(R.id.flContent, fourWebFragment, "fourWebFragment");
                }
                // The argument order differs from the other cases, but only membership matters:
                // each case hides all fragments except the one it shows.
                replaceFragments(ft, fourWebFragment, fiveWebFragment, chatFragment,communityFragment, addNoteFragment, mineFragment, secendWebFragment, thirdWebFragment, firstWebFragment, homeFragment);
                break;
            case 8:
                if (chatFragment == null) {
                    chatFragment = new ChatFragment();
                    ft.add(R.id.flContent, chatFragment, "chatFragment");
                }
                replaceFragments(ft, chatFragment,fiveWebFragment, fourWebFragment, communityFragment, addNoteFragment, mineFragment, secendWebFragment, thirdWebFragment, firstWebFragment, homeFragment);
                break;
            case 9:
                if (fiveWebFragment == null) {
                    fiveWebFragment = WebViewFragment.newInstance(Switch.fifthWeb.getTitle(), Switch.fifthWeb.getMarginTop(),
                            Switch.fifthWeb.getMarginBottom(), Switch.fifthWeb.getUrl());
                    ft.add(R.id.flContent, fiveWebFragment, "fiveWebFragment");
                }
                replaceFragments(ft, fiveWebFragment, thirdWebFragment, fourWebFragment, chatFragment, firstWebFragment, homeFragment, secendWebFragment,mineFragment, addNoteFragment, communityFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Callers pass all ten tab containers with the chosen one first, so exactly one keeps the
     * highlight color. Every argument must already be bound by initUI.
     */
    private void uiChange(LinearLayout select, LinearLayout... noSelect) {
        select.setBackgroundResource(R.color.zhutise_2);
        for (int i = 0; i < noSelect.length; i++) {
            noSelect[i].setBackgroundResource(R.color.zhutise);
        }
    }

    /**
     * The click handlers read the tab fields when clicked, not when created. Fields assigned later
     * in this method are therefore set before any tap can arrive.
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
        ivFive = (ImageView) findViewById(R.id.ivFive);
        ivFive.setImageResource(Switch.fifthWeb.getIcon());

        tvFirst = (TextView) findViewById(R.id.tvFirst);
        tvFirst.setText(Switch.firstWeb.getTitle());
        tvSecond = (TextView) findViewById(R.id.tvSecond);
        tvSecond.setText(Switch.secondWeb.getTitle());
        tvThird = (TextView) findViewById(R.id.tvThird);
        tvThird.setText(Switch.thirdWeb.getTitle());
        tvFour = (TextView) findViewById(R.id.tvFour);
        tvFour.setText(Switch.fourthWeb.getTitle());
        tvFive = (TextView) findViewById(R.id.tvFive);
        tvFive.setText(Switch.fifthWeb.getTitle());

        llNews = (LinearLayout) findViewById(R.id.llNews);
        llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(0);
                uiChange(llNews, llFiveWeb,llMatch, llChat, llSecendWeb, llFirstWeb, llThirdWeb, llMine, llAddNote, llCommunity);
            }
        });
        // The view ids do not follow the field names, for example llFirstWeb binds R.id.llPublish.
        // A new tab must match the id in the layout, not the field name.
        llFirstWeb = (LinearLayout) findViewById(R.id.llPublish);
        llFirstWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(1);
                uiChange(llFirstWeb,llFiveWeb,llMatch,llChat,llNews, llSecendWeb, llThirdWeb, llMine, llAddNote, llCommunity);
            }
        });
        llThirdWeb = (LinearLayout) findViewById(R.id.llQuShi);
        llThirdWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(2);
                uiChange(llThirdWeb,llFiveWeb,llMatch, llChat, llFirstWeb, llNews, llSecendWeb, llMine, llAddNote, llCommunity);
            }
        });
        llSecendWeb = (LinearLayout) findViewById(R.id.llAnalysis);
        llSecendWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(3);
                uiChange(llSecendWeb,llFiveWeb,llMatch, llChat, llThirdWeb, llFirstWeb, llNews, llMine, llAddNote, llCommunity);
            }
        });
        llMine = (LinearLayout) findViewById(R.id.llMine);
        llMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(4);
                uiChange(llMine,llFiveWeb, llMatch, llChat,llSecendWeb, llThirdWeb, llFirstWeb, llNews, llAddNote, llCommunity);
            }
        });
        llAddNote = (LinearLayout) findViewById(R.id.llAddNote);
        llAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(5);
                uiChange(llAddNote,llFiveWeb, llMatch, llChat,llMine, llSecendWeb, llThirdWeb, llFirstWeb, llNews, llCommunity);
            }
        });
        llCommunity = (LinearLayout) findViewById(R.id.llCommunity);
        llCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(6);
                uiChange(llCommunity,llFiveWeb, llMatch, llChat,llAddNote,llMine, llSecendWeb, llThirdWeb, llFirstWeb, llNews);
            }
        });
        llMatch = (LinearLayout) findViewById(R.id.llMatch);
        llMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(7);
                uiChange(llMatch,llFiveWeb, llChat,llCommunity,llAddNote,llMine, llSecendWeb, llThirdWeb, llFirstWeb, llNews);
            }
        });
        llChat = (LinearLayout) findViewById(R.id.llChat);
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(8);
                uiChange(llChat,llFiveWeb, llMatch, llCommunity,llAddNote,llMine, llSecendWeb, llThirdWeb, llFirstWeb, llNews);
            }
        });
        llFiveWeb = (LinearLayout) findViewById(R.id.llSSC);
        llFiveWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(9);
                uiChange(llFiveWeb,llChat, llMatch, llCommunity,llAddNote,llMine, llSecendWeb, llThirdWeb, llFirstWeb, llNews);
            }
        });
        // Runs last because setDefaultSelect, which setTabs calls, passes every tab field to
        // uiChange and needs them all bound.
        setTabs();
    }

    /**
     * A tab absent from Switch.getShowTabs() is set GONE, which also removes its space from the
     * row. It stays bound and is still recolored by uiChange.
     */
    private void setTabs() {
        Set<Switch.Tab> tabs = Switch.getShowTabs();
        if (tabs.contains(Switch.Tab.NEWS)) {
            llNews.setVisibility(View.VISIBLE);
        } else {
            llNews.setVisibility(View.GONE);
        }

        if (tabs.contains(Switch.Tab.FIRSTWEB)) {
            llFirstWeb.setVisibility(View.VISIBLE);
        } else {
            llFirstWeb.setVisibility(View.GONE);
        }

        if (tabs.contains(Switch.Tab.THIRDWEB)) {
            llThirdWeb.setVisibility(View.VISIBLE);
        } else {
            llThirdWeb.setVisibility(View.GONE);
        }

        if (tabs.contains(Switch.Tab.SECONDWEB)) {
            llSecendWeb.setVisibility(View.VISIBLE);
        } else {
            llSecendWeb.setVisibility(View.GONE);
        }

        if (tabs.contains(Switch.Tab.MINE)) {
            llMine.setVisibility(View.VISIBLE);
        } else {
            llMine.setVisibility(View.GONE);
        }
        if (tabs.contains(Switch.Tab.NOTE)) {
            llAddNote.setVisibility(View.VISIBLE);
        } else {
            llAddNote.setVisibility(View.GONE);
        }
        if (tabs.contains(Switch.Tab.NOTE)) {
            llAddNote.setVisibility(View.VISIBLE);
        } else {
            llAddNote.setVisibility(View.GONE);
        }
        if (tabs.contains(Switch.Tab.COMMUNITY)) {
            llCommunity.setVisibility(View.VISIBLE);
        } else {
            llCommunity.setVisibility(View.GONE);
        }
        if (tabs.contains(Switch.Tab.FOURTHWEB)) {
            llMatch.setVisibility(View.VISIBLE);
        } else {
            llMatch.setVisibility(View.GONE);
        }
        if (tabs.contains(Switch.Tab.CHAT)) {
            llChat.setVisibility(View.VISIBLE);
        } else {
            llChat.setVisibility(View.GONE);
        }
        if (tabs.contains(Switch.Tab.FIFTHWEB)) {
            llFiveWeb.setVisibility(View.VISIBLE);
        } else {
            llFiveWeb.setVisibility(View.GONE);
        }
        // Runs even when the default tab was hidden above, since nothing here checks the tab set.
        setDefaultSelect();
    }

    private void setDefaultSelect() {
        // Each case sets the colors first and then opens the same page index that the matching
        // tab's click handler uses. The order of the two calls is reversed from the click
        // handlers, which makes no difference because they touch separate state.
        switch (Switch.defaultSelect) {
            case NEWS:
                uiChange(llNews,llFiveWeb, llMatch, llChat,llCommunity, llAddNote, llMine, llSecendWeb, llThirdWeb, llFirstWeb);
                switchPage(0);
                break;
            case FIRSTWEB:
                uiChange(llFirstWeb,llFiveWeb, llNews, llMatch, llChat,llCommunity, llAddNote, llMine, llSecendWeb, llThirdWeb);
                switchPage(1);
                break;
            case THIRDWEB:
                uiChange(llThirdWeb,llFiveWeb, llFirstWeb, llNews, llMatch, llChat,llCommunity, llAddNote, llMine, llSecendWeb);
                switchPage(2);
                break;
            case SECONDWEB:
                uiChange(llSecendWeb,llFiveWeb, llThirdWeb, llFirstWeb, llNews, llMatch, llChat,llCommunity, llAddNote, llMine);
                switchPage(3);
                break;
            case MINE:
                uiChange(llMine,llFiveWeb, llSecendWeb, llThirdWeb, llFirstWeb, llNews, llMatch, llChat,llCommunity, llAddNote);
                switchPage(4);
                break;
            case NOTE:
                uiChange(llAddNote,llFiveWeb, llMine, llSecendWeb, llThirdWeb, llFirstWeb, llNews, llMatch, llChat,llCommunity);
                switchPage(5);
                break;
            case COMMUNITY:
                uiChange(llCommunity,llFiveWeb, llAddNote, llMine, llSecendWeb, llThirdWeb, llFirstWeb, llNews, llMatch, llChat);
                switchPage(6);
                break;
            case FOURTHWEB:
                uiChange(llMatch,llFiveWeb, llCommunity,llAddNote, llMine, llSecendWeb, llThirdWeb, llFirstWeb, llNews, llChat);
                switchPage(7);
                break;
            case CHAT:
                uiChange(llChat,llFiveWeb, llMatch, llCommunity,llAddNote, llMine, llSecendWeb, llThirdWeb, llFirstWeb, llNews);
                switchPage(8);
                break;
            case FIFTHWEB:
                uiChange(llFiveWeb,llChat, llMatch, llCommunity,llAddNote, llMine, llSecendWeb, llThirdWeb, llFirstWeb, llNews);
                switchPage(9);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sends the whole event stream either to menu or to the normal dispatch. When menu takes
        // it, the result menu returns is what the system sees.
        return Switch.isShowMenu() ? menu.dispatchTouchEvent(ev) : super.dispatchTouchEvent(ev);
    }

    /**
     * Time of the last back press that showed the exit toast. It is held softly, so if the
     * collector clears it, the next press counts as a first press again.
     */
    SoftReference<Long> fTime = null;
    /**
     * Milliseconds within which a second back press finishes the activity.
     */
    final long interval = 2000;

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 stores 10000 and shows the toast. A press at 11500 gives 1500
        // < 2000 and exits. A press at 12500 instead gives 2500, so it stores 12500 and shows the
        // toast again.
        long currentTime = System.currentTimeMillis();
        // get() is called twice. A clear between the two calls would make the second call return
        // null, and unboxing null in the subtraction would throw.
        if (fTime != null && fTime.get() != null) {
            if (currentTime - fTime.get() < interval) {
                super.onBackPressed();
                return;
            } else {
                fTime = new SoftReference<Long>(currentTime);
            }
        } else {
            fTime = new SoftReference<Long>(currentTime);
        }
        Toast.makeText(this, getResources().getString(R.string.exit_confirm), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only pages 1, 2 and 3 are checked. The web pages at 7 and 9 go straight to the
            // default handling.
            if (selectId == 1) {
                // instanceof is false for null, so a page never opened falls through without a
                // call. hasChild decides whether the web view steps back instead of the activity.
                if (firstWebFragment instanceof WebViewFragment && ((WebViewFragment) firstWebFragment).hasChild()) {
                    ((WebViewFragment) firstWebFragment).webViewGoBack();
                    // Returning true consumes the key-down, so this press does not reach
                    // onBackPressed and the exit timer is not started.
                    return true;
                }
            } else if (selectId == 2) {
                if (thirdWebFragment instanceof WebViewFragment && ((WebViewFragment) thirdWebFragment).hasChild()) {
                    ((WebViewFragment) thirdWebFragment).webViewGoBack();
                    return true;
                }
            } else if (selectId == 3) {
                if (secendWebFragment instanceof WebViewFragment && ((WebViewFragment) secendWebFragment).hasChild()) {
                    ((WebViewFragment) secendWebFragment).webViewGoBack();
                    return true;
                }
            }
        }
        // Lets the platform treat the key as a normal back press, which reaches onBackPressed and
        // its two-press exit check.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate, so each activity instance registers and
        // releases the receiver once.
        unregisterReceiver(tipsReceiver);
    }
}
