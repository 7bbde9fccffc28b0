/*
 * Each constructor forwards its arguments unchanged to the matching LinearLayout constructor, so
 * the class adds no state or drawing of its own and differs from LinearLayout only by its name.
 */
package com.raldarel.android.senukai.utils.views.foreground;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * A LinearLayout that draws a foreground drawable over its children (View.setForeground).
 */
public class ForegroundLinearLayout extends LinearLayout {

    public ForegroundLinearLayout(Context context) {
        super(context);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
