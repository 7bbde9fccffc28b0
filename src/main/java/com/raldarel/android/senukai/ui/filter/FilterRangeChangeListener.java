/*
 * Forwards every range bar change to the range view holder. It adds the filter and range this
 * listener was built with, so the holder knows which filter the new left and right indexes and
 * values belong to.
 */
package com.raldarel.android.senukai.ui.filter;

import com.appyvet.materialrangebar.RangeBar;
import com.raldarel.android.senukai.data.models.response.filters.Filter;

public final class FilterRangeChangeListener implements RangeBar.OnRangeBarChangeListener {
    public final FilterAdapter.RangeViewHolder holder;
    public final Filter filter;
    public final FilterHelper.Range range;

    public FilterRangeChangeListener(FilterAdapter.RangeViewHolder holder, Filter filter, FilterHelper.Range range) {
        this.holder = holder;
        this.filter = filter;
        this.range = range;
    }

    @Override
    public final void onRangeChangeListener(RangeBar rangeBar, int leftIndex, int rightIndex, String leftValue, String rightValue) {
        holder.applyRange(filter, range, rangeBar, leftIndex, rightIndex, leftValue, rightValue);
    }
}
