package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * Stand-in for the marquee library's view (not served by any registry): a ViewFlipper over the
 * factory's rows, one row at a time, flipping every FLIP_MILLIS once startFlipping() is called.
 */
public class SimpleMarqueeView extends ViewFlipper {
    public static final int FLIP_MILLIS = 3000;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_MILLIS);
    }

    public void setMarqueeFactory(SimpleMF<?> factory) {
        removeAllViews();
        for (TextView view : factory.getViews()) {
            addView(view);
        }
    }
}
