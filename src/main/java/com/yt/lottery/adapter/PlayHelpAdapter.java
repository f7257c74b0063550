/*
 * Lists games by title in a ListView. Each row's click is wired through JumpUtil to open the
 * game's rules URL in WebViewActivity2, with the title on top.
 */
package com.yt.lottery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yt.lottery.R;
import com.yt.lottery.fragment.util.JumpUtil;
import com.yt.lottery.model.PlayHelpModel;

import java.util.List;

/**
 * One row per game, showing its title; a tap opens its rules page.
 */
public class PlayHelpAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. The adapter has no method to change it, so a caller that
     * edits it must notify the adapter.
     */
    private List<PlayHelpModel> list;

    public PlayHelpAdapter(List<PlayHelpModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PlayHelpModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_play_help, parent, false);
        }
        PlayHelpModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(model.getTitle());
        // Binding on every getView replaces the listener a recycled row had, so a tap opens the
        // page of the item now shown.
        JumpUtil.jumpToWebViewListen(parent.getContext(), convertView, model.getUrl(), model.getTitle());
        return convertView;
    }
}
