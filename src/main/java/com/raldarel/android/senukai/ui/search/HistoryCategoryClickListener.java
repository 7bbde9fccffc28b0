/*
 * Routes a view click to one of two targets chosen at construction: a history-category row holder,
 * or the search activity's clear action. The kind field records which constructor ran, and so
 * which cast is valid in onClick.
 */
package com.raldarel.android.senukai.ui.search;

import android.view.View;

public final class HistoryCategoryClickListener implements View.OnClickListener
{
    /**
     * Set only by the constructors: 0 for a row holder, 1 for the activity.
     */
    public final int kind;
    public final Object target;

    public HistoryCategoryClickListener(final SearchActivity searchActivity) {
        this.kind = 1;
        this.target = searchActivity;
    }

    public HistoryCategoryClickListener(final SearchControlAdapter.HistoryCategoryViewHolder historyCategoryViewHolder) {
        this.kind = 0;
        this.target = historyCategoryViewHolder;
    }

    @Override
    public final void onClick(final View view) {
		switch (kind) {
            case 0:
                ((SearchControlAdapter.HistoryCategoryViewHolder) target).handleRowClick(view);
                return;
            // Reached for kind 1, which only the SearchActivity constructor sets.
            default:
                ((SearchActivity) target).onClearClick(view);
                return;
		}
	}

}
