/*
 * Routes touch events to one of two static handlers chosen by the constructor. A plain View target
 * goes to Utils.handleTouch, and a SwipeLockPager target goes to SwipeLockPager.handleTouch.
 */
package com.raldarel.android.senukai.utils;

import android.view.MotionEvent;
import android.view.View;

import com.raldarel.android.senukai.utils.views.imageslider.SwipeLockPager;

public final class TouchForwarder implements View.OnTouchListener {

    /**
     * Set only by the constructor, to 0 for a View and 1 for a SwipeLockPager. It matches the type
     * stored in target, so the cast in onTouch succeeds.
     */
    public final int mode;
    public final Object target;

    public TouchForwarder(View target) {
        this.mode = 0;
        this.target = target;
    }

    public TouchForwarder(SwipeLockPager target) {
        this.mode = 1;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                return Utils.handleTouch((View)target, v, event);

            default:
                return SwipeLockPager.handleTouch((SwipeLockPager)target, v, event);
        }
    }
}
