/*
 * Shows a fixed list of lottery play-rule pages in a swipe-to-refresh list. Each time the view is
 * created, initData refills the shared list with title and address entries. initUI then builds the
 * adapter over that same list and binds it to the list view. Pulling to refresh loads nothing: the
 * spinner is turned off at once, as the entries never change while the fragment runs.
 */
package com.yt.lottery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yt.lottery.R;
import com.yt.lottery.adapter.PlayHelpAdapter;
import com.yt.lottery.model.PlayHelpModel;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends Fragment {
    private ListView listView;
    /**
     * Owned by the fragment and handed by reference to the adapter, so it keeps its entries
     * between view creations and is cleared before each refill.
     */
    private List<PlayHelpModel> list = new ArrayList<>();
    private PlayHelpAdapter adapter;
    private SwipeRefreshLayout srLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with the container as parent but not attached, which the fragment
        // manager does itself.
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // initData must run first so the list is already full when initUI creates the adapter over
        // it; nothing here notifies the adapter of later changes.
        initData();
        initUI(view);
        return view;
    }

    private void initUI(View view) {
        // Both views come from the fragment_help layout; if an id were missing there the lookup
        // would give null and the listener call below would fail.
        listView = (ListView) view.findViewById(R.id.listView);
        srLayout = (SwipeRefreshLayout) view.findViewById(R.id.srLayout);
        srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the pull spinner right away, since there is no data to reload.
                srLayout.setRefreshing(false);
            }
        });
        // A new adapter is made for each view and given the field list itself.
        adapter = new PlayHelpAdapter(list);
        listView.setAdapter(adapter);
    }

    /**
     * The order of the add calls is the order the rows appear on screen. Each entry gets a title
     * and a page address before it is added. The list is emptied first, because the fragment
     * outlives its view and a new view runs this again.
     */
    private void initData() {
        list.clear();
        PlayHelpModel ssqModel = new PlayHelpModel();
        // Every entry below follows the same pattern: set a title and a page address, then add it,
        // which fixes its row position.
        ssqModel.setTitle("双色球玩法");
        ssqModel.setUrl("http://icaipiao123.com/static/lottery/ssq.html");
        list.add(ssqModel);

        PlayHelpModel dltModel = new PlayHelpModel();
        dltModel.setTitle("大乐透玩法");
        dltModel.setUrl("http://icaipiao123.com/static/lottery/dlt.html");
        list.add(dltModel);

        PlayHelpModel jczqModel = new PlayHelpModel();
        jczqModel.setTitle("竞彩足球玩法");
        jczqModel.setUrl("http://icaipiao123.com/static/lottery/jczq.html");
        list.add(jczqModel);

        PlayHelpModel sfcModel = new PlayHelpModel();
        sfcModel.setTitle("胜负彩玩法");
        sfcModel.setUrl("http://icaipiao123.com/static/lottery/sfc.html");
        list.add(sfcModel);

        PlayHelpModel x3dModel = new PlayHelpModel();
        x3dModel.setTitle("3D玩法");
        x3dModel.setUrl("http://icaipiao123.com/static/lottery/x3d.html");
        list.add(x3dModel);

        PlayHelpModel qlcModel = new PlayHelpModel();
        // Here the address is set before the title; both are set before the add, so this order
        // does not change what is added.
        qlcModel.setUrl("http://icaipiao123.com/static/lottery/qlc.html");
        qlcModel.setTitle("七乐彩玩法");
        list.add(qlcModel);

        PlayHelpModel qxcModel = new PlayHelpModel();
        qxcModel.setTitle("七星彩玩法");
        qxcModel.setUrl("http://icaipiao123.com/static/lottery/qxc.html");
        list.add(qxcModel);

        PlayHelpModel pl3Model = new PlayHelpModel();
        pl3Model.setTitle("排列3玩法");
        pl3Model.setUrl("http://icaipiao123.com/static/lottery/pl3.html");
        list.add(pl3Model);

        PlayHelpModel pl5Model = new PlayHelpModel();
        pl5Model.setTitle("排列5玩法");
        pl5Model.setUrl("http://icaipiao123.com/static/lottery/pl5.html");
        list.add(pl5Model);

        PlayHelpModel kl8Model = new PlayHelpModel();
        kl8Model.setUrl("http://icaipiao123.com/static/lottery/kl8.html");
        kl8Model.setTitle("快乐8玩法");
        list.add(kl8Model);

        PlayHelpModel jclqModel = new PlayHelpModel();
        jclqModel.setUrl("http://icaipiao123.com/static/lottery/jclq.html");
        jclqModel.setTitle("竞彩篮球玩法");
        list.add(jclqModel);

        PlayHelpModel k3Model = new PlayHelpModel();
        k3Model.setUrl("http://icaipiao123.com/static/lottery/k3.html");
        k3Model.setTitle("快3玩法");
        list.add(k3Model);

        PlayHelpModel gdD11Model = new PlayHelpModel();
        gdD11Model.setUrl("http://icaipiao123.com/static/lottery/gd_d11.html");
        gdD11Model.setTitle("广东11选5玩法");
        list.add(gdD11Model);

        PlayHelpModel oldD11Model = new PlayHelpModel();
        oldD11Model.setUrl("http://icaipiao123.com/static/lottery/old_d11.html");
        oldD11Model.setTitle("老11选5玩法");
        list.add(oldD11Model);

        PlayHelpModel gxk3Model = new PlayHelpModel();
        gxk3Model.setUrl("http://icaipiao123.com/static/lottery/gxk3.html");
        gxk3Model.setTitle("新快3玩法");
        list.add(gxk3Model);

        PlayHelpModel oldk3Model = new PlayHelpModel();
        oldk3Model.setUrl("http://icaipiao123.com/static/lottery/oldk3.html");
        oldk3Model.setTitle("老快3玩法");
        list.add(oldk3Model);

        PlayHelpModel hljD11Model = new PlayHelpModel();
        hljD11Model.setUrl("http://icaipiao123.com/static/lottery/hlj_d11.html");
        hljD11Model.setTitle("好运11选5玩法");
        list.add(hljD11Model);

        // Added last, so it is the bottom row of the list.
        PlayHelpModel k2Model = new PlayHelpModel();
        k2Model.setUrl("http://icaipiao123.com/static/lottery/k2.html");
        k2Model.setTitle("快2玩法");
        list.add(k2Model);
    }
}
