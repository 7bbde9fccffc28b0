package com.raldarel.android.senukai.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Short animations that draw the eye to a view.
 */
public class AttentionSeekers {

    /**
     * A sideways shake that settles where it started, for a field whose input was refused.
     */
    public static ObjectAnimator nope(View view) {
        float delta = Utils.convertDp2Pixels(view.getContext(), 8);
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                0f, -delta, delta, -delta, delta, -delta / 2, delta / 2, 0f)
                .setDuration(500);
    }
}
