/*
 * Renders chat messages in a ListView and places each bubble by its sender. addMsg appends to the
 * list given to the constructor and redraws.
 */
package com.yt.lottery.fragment.other;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.lottery.R;

import java.util.List;

/**
 * Chat rows: the user's messages on the right in the theme colour, the service's on the left.
 */
public class ChatAdapter extends BaseAdapter {
    private List<ChatBean> list;
    private Context context;

    public ChatAdapter(List<ChatBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void addMsg(ChatBean bean) {
        // This adds to the caller's own list, so the caller sees the new message as well.
        list.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ChatBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat_item, parent, false);
        }
        ChatBean bean = getItem(position);
        ((LinearLayout) convertView).setGravity(bean.isMe() ? Gravity.END : Gravity.START);
        TextView tvMsg = (TextView) convertView.findViewById(R.id.tvMsg);
        tvMsg.setText(bean.getText());
        // Side, background and text colour are all set on every bind, so a recycled row takes on
        // the look of its new message.
        tvMsg.setBackgroundResource(bean.isMe() ? R.color.zhutise : R.color.chat_service);
        tvMsg.setTextColor(context.getResources().getColor(bean.isMe() ? R.color.white : R.color.text_dark));
        return convertView;
    }
}
