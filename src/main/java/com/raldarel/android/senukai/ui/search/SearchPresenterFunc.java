package com.raldarel.android.senukai.ui.search;

import com.raldarel.android.senukai.utils.TypeUtils;

public final class SearchPresenterFunc implements lg.g_2, TypeUtils.Func
{
    public final SearchSuggestionPresenter presenter;

    public SearchPresenterFunc(final SearchSuggestionPresenter searchSuggestionPresenter, final int n) {
        this.presenter = searchSuggestionPresenter;
    }

    /**
     * Used by switchMap in attachView to turn each query into a suggestion lookup.
     */
    @Override
    public Object call_2(final Object o) {
        return SearchSuggestionPresenter.loadSuggestions(presenter, (String) o);
    }

    @Override
    public void call(final Object o) {
        presenter.onSearchInputChange((String) o);
    }

}
