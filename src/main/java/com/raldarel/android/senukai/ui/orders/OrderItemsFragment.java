/*
 * Fragment that lists an order's cart items using the Mosby view-state pattern. The list arrives
 * in the fragment arguments. On a fresh view state it goes to the presenter, which calls setItems
 * back. setItems fills the adapter and also records the list in the view state, so a recreated
 * view can be refilled without reading the arguments again. Presenter and view state come from
 * injected lazy providers.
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

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class OrderItemsFragment
    extends BaseMvpViewStateFragment<OrderItemsView, OrderItemsPresenter>
    implements OrderItemsView {
  public OrderItemsAdapter adapter;
  public RecyclerView recyclerView;
  public Lazy<OrderItemsPresenter> presenterLazy;
  public Lazy<OrderItemsViewState> viewStateLazy;

  /**
   * Stores the list under "extra.items", the key onNewViewStateInstance reads back. The raw cast
   * requires an ArrayList.
   */
  public static OrderItemsFragment newInstance(List<CartItem> items) {
    OrderItemsFragment fragment = new OrderItemsFragment();
    Bundle args = new Bundle();
    args.putParcelableArrayList("extra.items", (ArrayList) items);
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull @Override public OrderItemsPresenter createPresenter() {
    return presenterLazy.get();
  }

  @NonNull @Override public ViewState createViewState() {
    return viewStateLazy.get();
  }

  @Override public void injectComponent(BaseActivityComponent baseActivityComponent) {
    ((OrdersInjection.Component) baseActivityComponent).inject(this);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(2131558519, container, false);
  }

  /**
   * If the arguments are missing, nothing is loaded and the list stays empty.
   */
  @Override public void onNewViewStateInstance() {
    Bundle args = getArguments();
    if (args != null) {
      presenter.load(args.getParcelableArrayList("extra.items"));
    }
  }

  /**
   * Each new view gets a new adapter, so rows appear only through later setItems calls.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView = view.findViewById(R.id.recycler_view);
    adapter = new OrderItemsAdapter();
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
  }

  /**
   * Keeping the view state in step with the adapter is what lets apply show the same list again
   * after recreation.
   */
  @Override public void setItems(List<CartItem> items) {
    adapter.set(items);
    getViewState().setItems(items);
  }

  /**
   * Narrows the base view state to OrderItemsViewState. The cast holds because createViewState
   * returns that type.
   */
  @Override public OrderItemsViewState getViewState() {
    return (OrderItemsViewState) super.getViewState();
  }
}
