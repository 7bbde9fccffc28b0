/*
 * Supplies the scroll offset and visible item positions that ImpressionManager samples on each
 * tick.
 */
package com.raldarel.android.senukai.utils.analytics.impressions;

public interface ImpressionCollector {

    public int getMovement();
    public int[] getVisiblePositions();
}
