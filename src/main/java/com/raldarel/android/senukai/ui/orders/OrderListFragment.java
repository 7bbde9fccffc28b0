/*
 * Fragment showing the order list, with pull-to-refresh and loading, content and error handling
 * from its base class. loadData hands loading to the presenter. Results come back through setData,
 * which keeps the presentation model for getData and hasData and pushes its orders into the
 * adapter. A tapped row goes from the adapter's listener through selectItem to the presenter.
 * openOrder starts the details screen for a given order.
 */
package com.raldarel.android.senukai.ui.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.lci.BaseLciRefreshFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.OrdersPresentationModel;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

public class OrderListFragment
    extends BaseLciRefreshFragment<SwipeRefreshLayout, OrdersPresentationModel, OrderListView,
    OrderListPresenter> implements OrderListView {
  public OrderListAdapter adapter;
  public RecyclerView recyclerView;
  /**
   * Starts as an empty model, so hasData and getData work before the first load finishes.
   */
  public OrdersPresentationModel data;
  public Lazy<OrderListPresenter> presenterLazy;
  public Lazy<OrderListViewState> viewStateLazy;

  public OrderListFragment() {
    data = OrdersPresentationModel.empty();
  }

  public static OrderListFragment newInstance() {
    return new OrderListFragment();
  }

  /**
   * The content view (R.id.contentView, inherited from the base fragment) is the refresh layout.
   */
  @Override
  public SwipeRefreshLayout getSwipeRefreshView() {
    return contentView;
  }

  @Override public boolean hasData() {
    return data.hasData();
  }

  @Override public void injectComponent(BaseActivityComponent baseActivityComponent) {
    ((OrdersInjection.Component) baseActivityComponent).inject(this);
  }

  @Override public void loadData(boolean pullToRefresh) {
    // pullToRefresh goes to the presenter unchanged, so it can tell a swipe refresh from a plain
    // load.
    presenter.load(pullToRefresh);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(2131558520, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView = view.findViewById(R.id.recycler_view);
    // The listener goes through selectItem, so each tap reaches the presenter with both the order
    // and its row position.
    adapter = new OrderListAdapter(this::selectItem);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
  }

  @Override public void openOrder(Order order) {
    startActivity(OrderDetailsActivity.getIntent(getContext(), order));
  }

  public static void handleOrderSelected(OrderListFragment fragment, Order item, int position) {
    fragment.selectItem(item, position);
  }

  /**
   * If the row is gone by the time of the tap, this receives null and -1 and passes them to the
   * presenter unchanged.
   */
  private void selectItem(Order item, int position) {
    presenter.onItemSelected(item, position);
  }

  @NonNull @Override public OrderListPresenter createPresenter() {
    return presenterLazy.get();
  }

  @NonNull @Override public LciViewState<OrdersPresentationModel, OrderListView> createViewState() {
    return viewStateLazy.get();
  }

  @Override public OrdersPresentationModel getData() {
    return data;
  }

  /**
   * The adapter copies the orders, while data keeps the whole model for getData and hasData.
   */
  @Override public void setData(OrdersPresentationModel data) {
    this.data = data;
    adapter.set(data.getOrders());
  }
}
