/*
 * One click listener for rows of both selection adapters. The constructor picks a type code, 0 for
 * a multi-select holder and 1 for a single-select holder. onClick then casts the stored holder
 * back to that type and calls its static onClickItem with the clicked view.
 */
package com.raldarel.android.senukai.ui.filter;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final int type;
    public final Object holder;

    public SelectionClickListener(FilterMultiSelectAdapter.MultiSelectViewHolder holder) {
        this.type = 0;
        this.holder = holder;
    }

    public SelectionClickListener(FilterSingleSelectAdapter.SingleSelectViewHolder holder) {
        this.type = 1;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FilterMultiSelectAdapter.MultiSelectViewHolder.onClickItem((FilterMultiSelectAdapter.MultiSelectViewHolder) holder, view);
                break;
            }
            default: {
                FilterSingleSelectAdapter.SingleSelectViewHolder.onClickItem((FilterSingleSelectAdapter.SingleSelectViewHolder) holder, view);
                break;
            }
        }
    }
}
