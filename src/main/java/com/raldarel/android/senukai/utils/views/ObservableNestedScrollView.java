/*
 * Forwards every scroll offset change of a NestedScrollView to one optional listener, after the
 * base class has handled the change.
 */
package com.raldarel.android.senukai.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableNestedScrollView extends NestedScrollView {

    /**
     * Holds a single listener: setting another replaces it, and null turns the callback off.
     */
    public OnScrollChangedListener scrollListener;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Gives the listener the new and previous offsets in pixels, with this view as the source.
        if (scrollListener != null)
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    public interface OnScrollChangedListener {
        /**
         * Receives the view as a NestedScrollView so one handler can tell several scroll views
         * apart.
         */
        void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
