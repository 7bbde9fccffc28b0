/*
 * Presenter for the order list screen. load builds a repository query, maps its result into
 * OrdersPresentationModel and passes it to the base class's subscribe together with the
 * pull-to-refresh flag. Item taps are forwarded to the attached view so it can open the chosen
 * order.
 */
package com.raldarel.android.senukai.ui.orders;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.OrdersPresentationModel;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.repository.OrderRepository;
import com.raldarel.android.senukai.ui.lists.ListsRxFunctions;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class OrderListPresenter extends BaseRxLciPresenter<OrderListView, OrdersPresentationModel> {

  public final OrderRepository repository;

  public OrderListPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
      OrderRepository orderRepository) {
    super(analyticsLogger, dispatcher);
    this.repository = orderRepository;
  }

  @Override public InfoState getEmptyState() {
    return InfoState.from(getContext(), 4);
  }

  @Nullable
  @Override public String getScreenName() {
    return "Orders";
  }

  public void load(boolean pullToRefresh) {
    // The mapper converts the repository result into the presentation model before the base class
    // sees it, so the view receives OrdersPresentationModel and not raw orders.
    subscribe(repository.getAll(2).map(ListsRxFunctions.ordersMapper), pullToRefresh);
  }

  public void onItemSelected(Order order, int position) {
    // A tap that arrives while no view is attached is ignored rather than forwarded.
    if (isViewAttached()) {
      getView().openOrder(order);
    }
  }
}
