/*
 * Binds a clicked row to the data item it shows and forwards the click to that row's holder. Two
 * pairings share this type. A history-suggestion holder with a SearchHistory entry (kind 0) fills
 * the query. A suggestion-list text holder with a Suggestion (kind 1) commits it.
 */
package com.raldarel.android.senukai.ui.search;

import android.view.View;

import com.raldarel.android.senukai.data.models.response.search.SearchHistory;
import com.raldarel.android.senukai.data.models.response.search.Suggestion;

public final class HistorySuggestionClickListener implements View.OnClickListener
{
    /**
     * Fixed by the constructor, and holder and item are both cast by it in onClick, so all three
     * must come from the same constructor call.
     */
    public final int kind;
    public final Object holder;
    public final Object item;

    public HistorySuggestionClickListener(final SearchControlAdapter.HistorySuggestionViewHolder historySuggestionViewHolder, final SearchHistory searchHistory) {
        this.kind = 0;
        this.holder = historySuggestionViewHolder;
        this.item = searchHistory;
    }

    public HistorySuggestionClickListener(final SearchSuggestionAdapter.TextViewHolder textViewHolder, final Suggestion suggestion) {
        this.kind = 1;
        this.holder = textViewHolder;
        this.item = suggestion;
    }

    @Override
    public final void onClick(final View view) {
		switch (kind) {
            case 0:
                ((SearchControlAdapter.HistorySuggestionViewHolder) holder).fillQuery((SearchHistory) item, view);
                return;
            // Any kind other than 0 lands here, and only the Suggestion constructor produces one.
            default:
                ((SearchSuggestionAdapter.TextViewHolder) holder).handleCommitClick((Suggestion) item, view);
                return;
		}
	}

}
