/*
 * Supplies the switchMap function in the presenter's attachView: each query string emitted on the
 * search subject is mapped to the suggestions Observable from loadSuggestions.
 */
package com.raldarel.android.senukai.ui.search;

public final class SearchPresenterFunc implements rx.functions.Func1
{
    public final SearchSuggestionPresenter presenter;

    public SearchPresenterFunc(final SearchSuggestionPresenter searchSuggestionPresenter, final int kind) {
        this.presenter = searchSuggestionPresenter;
    }

    @Override
    public Object call(final Object query) {
        return SearchSuggestionPresenter.loadSuggestions(presenter, (String) query);
    }

    /**
     * Forwards a string to onSearchInputChange, so null or empty input shows controls instead of
     * suggestions.
     */
    public void onInput(final Object input) {
        presenter.onSearchInputChange((String) input);
    }

}
