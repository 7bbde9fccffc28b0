/*
 * View contract for the order items screen. The presenter and the view state both deliver the list
 * through setItems.
 */
package com.raldarel.android.senukai.ui.orders;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;

import java.util.List;

public interface OrderItemsView extends BaseMvpView {
  void setItems(List<CartItem> items);
}
