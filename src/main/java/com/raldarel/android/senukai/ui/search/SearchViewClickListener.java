/*
 * Forwards a click to one of three targets picked by the constructor: a control row holder (value
 * 0), a history-suggestion row holder (value 1), or the search activity's voice handler (value 2).
 * The value field fixes which cast in onClick is valid for target.
 */
package com.raldarel.android.senukai.ui.search;

import android.view.View;

public final class SearchViewClickListener implements View.OnClickListener {
	public final int value;
	public final Object target;

	public SearchViewClickListener(final SearchActivity searchActivity) {
		this.value = 2;
		this.target = searchActivity;
	}

	public SearchViewClickListener(final SearchControlAdapter.ControlViewHolder controlViewHolder) {
		this.value = 0;
		this.target = controlViewHolder;
	}

	public SearchViewClickListener(final SearchControlAdapter.HistorySuggestionViewHolder historySuggestionViewHolder) {
		this.value = 1;
		this.target = historySuggestionViewHolder;
	}

	@Override
	public final void onClick(final View view) {
		switch (value) {
			case 0:
				((SearchControlAdapter.ControlViewHolder) target).handleRowClick(view);
				return;
			case 1:
				((SearchControlAdapter.HistorySuggestionViewHolder) target).handleRowClick(view);
				return;
			// Reached for value 2, and for any value other than 0 and 1.
			default:
				((SearchActivity) target).onVoiceClick(view);
				return;
		}
	}

}
