/*
 * A plain FrameLayout; unlike the library's layout, it does no reveal drawing itself.
 */
package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.codetail.animation.RevealViewGroup;
import io.codetail.animation.ViewRevealManager;

/**
 * Stand-in for CircularReveal's RevealFrameLayout: a FrameLayout that is a RevealViewGroup.
 */
public class RevealFrameLayout extends FrameLayout implements RevealViewGroup {
    private final ViewRevealManager manager = new ViewRevealManager();

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewRevealManager getViewRevealManager() {
        return manager;
    }
}
