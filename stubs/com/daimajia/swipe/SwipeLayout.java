// Stand-in for AndroidSwipeLayout's SwipeLayout (not served): the last child is the surface, the
// first the actions behind it; open slides the surface left by the actions' width, close slides it
// back. No drag gesture.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public enum Status {Middle, Open, Close}

    private Status status = Status.Close;
    private boolean swipeEnabled = true;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Status getOpenStatus() {
        return status;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void open(boolean smooth) {
        if (!swipeEnabled || getChildCount() < 2) return;
        View surface = getChildAt(getChildCount() - 1);
        float offset = -getChildAt(0).getWidth();
        if (smooth) surface.animate().translationX(offset).start();
        else surface.setTranslationX(offset);
        status = Status.Open;
    }

    public void close(boolean smooth) {
        if (getChildCount() < 1) return;
        View surface = getChildAt(getChildCount() - 1);
        if (smooth) surface.animate().translationX(0).start();
        else surface.setTranslationX(0);
        status = Status.Close;
    }
}
