/*
 * Carries what a suggestion row click needs (the adapter, the holder, the bound item and its
 * position) and hands it to the matching SearchSuggestionAdapter method. Three constructors cover
 * product rows (kind 0), text rows (kind 1) and category rows (kind 2). The kind they set decides
 * in onClick which handler runs and how holder and item are cast. The item and position are
 * captured when the listener is created, so a click reports the values the row had when it was
 * bound.
 */
package com.raldarel.android.senukai.ui.search;

import android.view.View;

import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.search.Suggestion;

public final class SuggestionClickListener implements View.OnClickListener
{
    public final int kind;
    public final SearchSuggestionAdapter adapter;
    public final Object holder;
    public final Object item;
    /**
     * Stored as given and not re-read from the holder at click time.
     */
    public final int position;

    public SuggestionClickListener(final SearchSuggestionAdapter searchSuggestionAdapter, final SearchSuggestionAdapter.CategoryViewHolder categoryViewHolder, final Suggestion suggestion, final int n) {
        this.kind = 2;
        this.adapter = searchSuggestionAdapter;
        this.holder = categoryViewHolder;
        this.item = suggestion;
        this.position = n;
    }

    public SuggestionClickListener(final SearchSuggestionAdapter searchSuggestionAdapter, final SearchSuggestionAdapter.ProductViewHolder productViewHolder, final Product product, final int n) {
        this.kind = 0;
        this.adapter = searchSuggestionAdapter;
        this.holder = productViewHolder;
        this.item = product;
        this.position = n;
    }

    public SuggestionClickListener(final SearchSuggestionAdapter searchSuggestionAdapter, final SearchSuggestionAdapter.TextViewHolder textViewHolder, final Suggestion suggestion, final int n) {
        this.kind = 1;
        this.adapter = searchSuggestionAdapter;
        this.holder = textViewHolder;
        this.item = suggestion;
        this.position = n;
    }

    /**
     * The view argument goes through unchanged to the adapter handler.
     */
    @Override
    public final void onClick(final View view) {
		switch (kind) {
            case 0:
                adapter.onProductHolderClick((SearchSuggestionAdapter.ProductViewHolder) holder, (Product) item, position, view);
                return;
            case 1:
                adapter.onTextHolderClick((SearchSuggestionAdapter.TextViewHolder) holder, (Suggestion) item, position, view);
                return;
            // Kind 2 lands here, as would any value other than 0 and 1; the casts rely on the
            // category constructor having set holder and item.
            default:
                adapter.onCategoryHolderClick((SearchSuggestionAdapter.CategoryViewHolder) holder, (Suggestion) item, position, view);
                return;
		}
	}

}
