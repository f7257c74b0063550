/*
 * Shows a fixed list of lottery rule help entries, each pairing a title with a page URL. onCreate
 * sets the layout, has initData fill the list field with models, then has initUI bind that list to
 * a ListView through PlayHelpAdapter. A back image closes the screen. No item-click listener is
 * set on the ListView here.
 */
package com.yt.lottery.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.yt.lottery.R;
import com.yt.lottery.adapter.PlayHelpAdapter;
import com.yt.lottery.model.PlayHelpModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩法帮助说明
 */
public class HelpActivity extends BaseActivity {

    /**
     * Assigned in initUI, so it stays null until onCreate has called that method.
     */
    private ListView listView ;
    /**
     * Starts empty for each new instance, so a recreated activity rebuilds its entries without
     * duplicating them.
     */
    private List<PlayHelpModel> list = new ArrayList<>();
    /**
     * Built from the same list object that initData fills.
     */
    private PlayHelpAdapter adapter ;

    /**
     * initData must run before initUI so that the list already holds every entry when the adapter
     * is created; no change notification is sent afterwards.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initData();
        initUI();
    }

    private void initUI() {
        // Closing through finish() removes this screen and returns to the previous one in the back
        // stack.
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = (ListView) findViewById(R.id.listView);
        adapter = new PlayHelpAdapter(list);
        listView.setAdapter(adapter);

    }

    /**
     * Adds 18 entries, and insertion order is the order the adapter receives them. Some blocks set
     * the URL before the title, which makes no difference because each model is fully set before
     * it is added.
     */
    private void initData() {
        PlayHelpModel ssq = new PlayHelpModel();
        ssq.setTitle("双色球玩法");
        ssq.setUrl("http://icaipiao123.com/static/lottery/ssq.html");
        list.add(ssq);

        PlayHelpModel dlt = new PlayHelpModel();
        dlt.setTitle("大乐透玩法");
        dlt.setUrl("http://icaipiao123.com/static/lottery/dlt.html");
        list.add(dlt);

        PlayHelpModel jczq = new PlayHelpModel();
        jczq.setTitle("竞彩足球玩法");
        jczq.setUrl("http://icaipiao123.com/static/lottery/jczq.html");
        list.add(jczq);

        PlayHelpModel sfc = new PlayHelpModel();
        sfc.setTitle("胜负彩玩法");
        sfc.setUrl("http://icaipiao123.com/static/lottery/sfc.html");
        list.add(sfc);

        PlayHelpModel x3d = new PlayHelpModel();
        x3d.setTitle("3D玩法");
        x3d.setUrl("http://icaipiao123.com/static/lottery/x3d.html");
        list.add(x3d);

        PlayHelpModel qlc = new PlayHelpModel();
        qlc.setUrl("http://icaipiao123.com/static/lottery/qlc.html");
        qlc.setTitle("七乐彩玩法");
        list.add(qlc);

        PlayHelpModel qxc = new PlayHelpModel();
        qxc.setTitle("七星彩玩法");
        qxc.setUrl("http://icaipiao123.com/static/lottery/qxc.html");
        list.add(qxc);

        PlayHelpModel pl3 = new PlayHelpModel();
        pl3.setTitle("排列3玩法");
        pl3.setUrl("http://icaipiao123.com/static/lottery/pl3.html");
        list.add(pl3);

        PlayHelpModel pl5 = new PlayHelpModel();
        pl5.setTitle("排列5玩法");
        pl5.setUrl("http://icaipiao123.com/static/lottery/pl5.html");
        list.add(pl5);

        // From here the remaining entries set the URL before the title, still before each add.
        PlayHelpModel kl8 = new PlayHelpModel();
        kl8.setUrl("http://icaipiao123.com/static/lottery/kl8.html");
        kl8.setTitle("快乐8玩法");
        list.add(kl8);

        PlayHelpModel jclq = new PlayHelpModel();
        jclq.setUrl("http://icaipiao123.com/static/lottery/jclq.html");
        jclq.setTitle("竞彩篮球玩法");
        list.add(jclq);

        PlayHelpModel k3 = new PlayHelpModel();
        k3.setUrl("http://icaipiao123.com/static/lottery/k3.html");
        k3.setTitle("快3玩法");
        list.add(k3);

        PlayHelpModel gdD11 = new PlayHelpModel();
        gdD11.setUrl("http://icaipiao123.com/static/lottery/gd_d11.html");
        gdD11.setTitle("广东11选5玩法");
        list.add(gdD11);

        PlayHelpModel oldD11 = new PlayHelpModel();
        oldD11.setUrl("http://icaipiao123.com/static/lottery/old_d11.html");
        oldD11.setTitle("老11选5玩法");
        list.add(oldD11);

        PlayHelpModel gxk3 = new PlayHelpModel();
        gxk3.setUrl("http://icaipiao123.com/static/lottery/gxk3.html");
        gxk3.setTitle("新快3玩法");
        list.add(gxk3);

        PlayHelpModel oldk3 = new PlayHelpModel();
        oldk3.setUrl("http://icaipiao123.com/static/lottery/oldk3.html");
        oldk3.setTitle("老快3玩法");
        list.add(oldk3);

        PlayHelpModel hljD11 = new PlayHelpModel();
        hljD11.setUrl("http://icaipiao123.com/static/lottery/hlj_d11.html");
        hljD11.setTitle("好运11选5玩法");
        list.add(hljD11);

        // The last entry added, so it ends up at the end of the list.
        PlayHelpModel k2 = new PlayHelpModel();
        k2.setUrl("http://icaipiao123.com/static/lottery/k2.html");
        k2.setTitle("快2玩法");
        list.add(k2);
    }
}
