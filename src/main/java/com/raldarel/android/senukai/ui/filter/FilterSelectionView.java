package com.raldarel.android.senukai.ui.filter;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.base.view.CartLinkView;
import com.raldarel.android.senukai.data.models.response.filters.Filter;

/**
 * The option list of one filter. FilterSelectionViewState pushes the saved filter and cart count
 * back through setFilter and setCartCount.
 */
public interface FilterSelectionView extends BaseMvpView, CartLinkView {

    void setFilter(Filter filter);

    Filter getFilter();

    void submit();

    void clear();
}
