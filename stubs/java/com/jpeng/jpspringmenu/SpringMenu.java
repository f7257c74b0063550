package com.jpeng.jpspringmenu;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the spring side menu library (not served by any registry): a plain container whose
 * inherited dispatchTouchEvent is the one member the app calls.
 */
public class SpringMenu extends FrameLayout {
    public SpringMenu(Context context) {
        super(context);
    }
}
