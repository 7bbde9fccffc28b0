/*
 * Callbacks through which the presenter pushes the accumulated promotion list with its reset flag,
 * an error message that may be null, and the available filters, possibly null, with the selected
 * ids.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.advert.PromotionFilter;

import java.util.List;

public interface PromoSuggestionsView extends BaseMvpView {

    void setPromotionData(List<Promotion> promotionList, boolean refresh);

    void showError(String message);

    void openFilters(List<PromotionFilter> filters, List<Long> filterIds);
}
