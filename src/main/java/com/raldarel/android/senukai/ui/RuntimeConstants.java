/*
 * Converts a fixed set of dp sizes to pixels once, using the context given to the constructor, and
 * serves the stored results through getters.
 */
package com.raldarel.android.senukai.ui;

import android.content.Context;

import com.raldarel.android.senukai.utils.Utils;

/**
 * Constants that can only be determined at runtime.
 * All dimensions provided in pixels.
 */
public class RuntimeConstants {
    public final int oneDp;
    public final int eightDp;
    public final int twelveDp;
    public final int sixteenDp;
    public final int fiftySixDp;
    public final int seventyTwoDp;

    /**
     * The values are computed only here, so they do not follow later density changes; create a new
     * instance to get values for a different context.
     */
    public RuntimeConstants(Context context) {
        this.oneDp = Utils.convertDp2Pixels(context, 1);
        this.eightDp = Utils.convertDp2Pixels(context, 8);
        this.twelveDp = Utils.convertDp2Pixels(context, 12);
        this.sixteenDp = Utils.convertDp2Pixels(context, 16);
        this.fiftySixDp = Utils.convertDp2Pixels(context, 56);
        this.seventyTwoDp = Utils.convertDp2Pixels(context, 72);
    }

    public int getOneDP() {
        return oneDp;
    }

    public int get8DP() {
        return eightDp;
    }

    public int get12DP() {
        return twelveDp;
    }

    public int get16DP() {
        return sixteenDp;
    }

    public int get56DP() {
        return fiftySixDp;
    }

    public int get72DP() {
        return seventyTwoDp;
    }
}
