/*
 * Binds a click to one filter item and the view holder that shows it. The constructor used fixes
 * the action: a parent holder's click notifies a filter click, and a child holder's click removes
 * the item.
 */
package com.raldarel.android.senukai.ui.filter;

import android.view.View;

public final class FilterItemClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Stored as Object because it holds either holder kind. The type code decides the cast in
     * onClick, so it must match the constructor that set it.
     */
    public final Object holder;
    public final FilterAdapter.FilterItem item;

    public FilterItemClickListener(FilterAdapter.ParentViewHolder holder, FilterAdapter.FilterItem item) {
        this.type = 1;
        this.holder = holder;
        this.item = item;
    }

    public FilterItemClickListener(FilterAdapter.ChildViewHolder holder, FilterAdapter.FilterItem item) {
        this.type = 0;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ((FilterAdapter.ChildViewHolder) holder).removeItem(item, view);
                break;
            }
            default: {
                ((FilterAdapter.ParentViewHolder) holder).notifyFilterClick(item, view);
                break;
            }
        }
    }
}
