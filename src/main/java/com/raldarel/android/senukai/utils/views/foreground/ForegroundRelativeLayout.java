/*
 * Each constructor forwards its arguments unchanged to the matching RelativeLayout constructor, so
 * the class adds no state or drawing of its own and differs from RelativeLayout only by its name.
 */
package com.raldarel.android.senukai.utils.views.foreground;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * A RelativeLayout that draws a foreground drawable over its children (View.setForeground).
 */
public class ForegroundRelativeLayout extends RelativeLayout {

    public ForegroundRelativeLayout(Context context) {
        super(context);
    }

    public ForegroundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
