/*
 * Routes a touch either to a category view holder's own onTouch or to the shared Utils.handleTouch
 * helper, which receives a Context. It returns that handler's boolean unchanged, which Android
 * reads as whether the event was consumed.
 */
package com.raldarel.android.senukai.ui.advert;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.raldarel.android.senukai.utils.Utils;

public final class AdvertTouchListener implements View.OnTouchListener {
    public final Object target;
    // Selects which handler receives the touch: 0 for a view holder, 1 for a context
    public final int type;

    public AdvertTouchListener(AdvertCategoryAdapter.ViewHolder viewHolder) {
        this.type = 0;
        this.target = viewHolder;
    }

    public AdvertTouchListener(Context context) {
        this.type = 1;
        this.target = context;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return ((AdvertCategoryAdapter.ViewHolder) this.target).onTouch(view, motionEvent);
            // Every type other than 0 treats target as a Context.
            default:
                return Utils.handleTouch((Context) this.target, view, motionEvent);
        }
    }
}
