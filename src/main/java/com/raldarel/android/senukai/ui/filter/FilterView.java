/*
 * Defines how the filter presenter drives its view. The presenter reads and writes the current
 * Operation and Filters and asks the view to submit or clear. Through CartLinkView the view also
 * gets setCartCount, which FilterViewState calls.
 */
package com.raldarel.android.senukai.ui.filter;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.base.view.CartLinkView;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.filters.Operation;

public interface FilterView extends BaseMvpView, CartLinkView {

    void setOperation(Operation operation);

    Operation getOperation();

    Filters getFilters();

    void setFilters(Filters filters);

    void submit();

    void clear();
}
