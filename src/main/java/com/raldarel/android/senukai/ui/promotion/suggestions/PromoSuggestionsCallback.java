/*
 * Implements the sheet's OnApplyFiltersListener by delegation: the presenter and type are fixed at
 * construction, and each onApplyFilters call goes straight to that same presenter.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import com.raldarel.android.senukai.data.models.response.advert.PromotionFilter;
import com.raldarel.android.senukai.ui.promotion.filter.PromotionFilterBottomSheetDialogFragment;

import java.util.List;

/**
 * Hands the filters applied in the promotion filter sheet to the suggestions presenter.
 */
public final class PromoSuggestionsCallback
        implements PromotionFilterBottomSheetDialogFragment.OnApplyFiltersListener {
    public final PromoSuggestionsPresenter presenter;
    public final int type;

    public PromoSuggestionsCallback(PromoSuggestionsPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onApplyFilters(List<PromotionFilter> filters) {
        // The list is passed on as received, with no copy or null check.
        presenter.setSelectedFilters(filters);
    }
}
