/*
 * Each constructor forwards unchanged to the matching SwipeLayout constructor, so swipe handling
 * and any foreground drawing come from SwipeLayout and View, and the class adds no state of its
 * own.
 */
package com.raldarel.android.senukai.utils.views.foreground;

import android.content.Context;
import android.util.AttributeSet;

import com.daimajia.swipe.SwipeLayout;

/**
 * A SwipeLayout that draws a foreground drawable over its children (View.setForeground).
 */
public class ForegroundSwipeLayout extends SwipeLayout {

    public ForegroundSwipeLayout(Context context) {
        super(context);
    }

    public ForegroundSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
