package com.gongwen.marqueen;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the marquee library's text factory (not served by any registry): makes one
 * single-line text row per data item.
 */
public class SimpleMF<E extends CharSequence> {
    private final Context context;
    private final List<TextView> views = new ArrayList<>();

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<E> data) {
        views.clear();
        for (E item : data) {
            TextView textView = new TextView(context);
            textView.setText(item);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            views.add(textView);
        }
    }

    List<TextView> getViews() {
        return views;
    }
}
