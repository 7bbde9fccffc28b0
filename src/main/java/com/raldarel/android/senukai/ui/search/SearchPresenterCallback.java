/*
 * Serves as the subscriber callback for the presenter's Rx streams, turning each emitted value
 * into a call on SearchSuggestionPresenter. The value field picks the stream. 0 is the
 * search-history list from showControls, 1 is the suggestions response from the switchMap chain in
 * attachView, and anything else is a submitted query string.
 */
package com.raldarel.android.senukai.ui.search;

import com.raldarel.android.senukai.data.models.response.search.SearchHistory;
import com.raldarel.android.senukai.data.models.response.search.SuggestionsResponse;
import com.raldarel.android.senukai.utils.TypeUtils;

import java.util.List;

public final class SearchPresenterCallback implements rx.functions.Action1, TypeUtils.Func {
	public final int value;
	public final SearchSuggestionPresenter presenter;

	public SearchPresenterCallback(final SearchSuggestionPresenter searchSuggestionPresenter, final int value) {
		this.value = value;
		this.presenter = searchSuggestionPresenter;
	}

	/**
	 * The casts are unchecked, so the emitted type must match the chosen value; a mismatch fails
	 * here with ClassCastException.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final void call(final Object result) {
		switch (this.value) {
			case 0:
				SearchSuggestionPresenter.deliverControls(presenter, (List<SearchHistory>) result);
				return;
			case 1:
				SearchSuggestionPresenter.deliverSuggestions(presenter, (SuggestionsResponse) result);
				return;
			default:
				presenter.onSearchSubmit((String) result);
				return;
		}
	}

}
