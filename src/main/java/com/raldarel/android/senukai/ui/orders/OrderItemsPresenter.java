/*
 * Presenter that passes a given cart item list straight to the attached view. If no view is
 * attached, the list is dropped, and a later attach receives nothing from this call.
 */
package com.raldarel.android.senukai.ui.orders;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.List;

public class OrderItemsPresenter extends BasePresenter<OrderItemsView> {
  public OrderItemsPresenter(AnalyticsLogger analyticsLogger) {
    super(analyticsLogger);
  }

  public void load(List<CartItem> items) {
    if (isViewAttached()) {
      getView().setItems(items);
    }
  }
}
