/*
 * Wires the courier step's screen to its presenter. Views are looked up in onCreateView, listeners
 * and the address adapter are attached in onViewCreated, and the presenter, taken from an injected
 * Lazy, handles the taps. The delivery address is always read from the host activity's checkout
 * order, never from a field here, so canContinue and the checked row follow whatever the checkout
 * holds. The advance button is moved by translation after layout and on each scroll so it floats
 * over the content.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.ui.address.AddressCreationActivity;
import com.raldarel.android.senukai.ui.address.AddressSelectionAdapter;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.checkout.CheckoutView;
import com.raldarel.android.senukai.ui.checkout.payment.CheckoutCallbackDispatcher;
import com.raldarel.android.senukai.utils.ViewUtils;
import com.raldarel.android.senukai.utils.views.ObservableNestedScrollView;

import java.util.List;

import dagger.Lazy;

/**
 * The courier delivery step: the delivery address is chosen from the saved courier addresses (or
 * a new one is created), then the advance button moves the checkout on. The addresses and the
 * chosen one are read from the checkout and the repository again on each new view state.
 */
public class CourierDeliveryFragment
    extends BaseViewStateFragment<CourierDeliveryView, CourierDeliveryPresenter>
    implements CourierDeliveryView {

  /**
   * Request code that onActivityResult matches to recognise the address creation result.
   */
  private static final int REQ_CREATE_ADDRESS = 1003;

  /**
   * Must be injected before createPresenter runs; the first get() builds the presenter.
   */
  public Lazy<CourierDeliveryPresenter> presenterProvider;

  /**
   * Created in onCreate rather than with the view, so it outlives a recreated view and keeps its
   * rows.
   */
  public AddressSelectionAdapter addressAdapter;
  public RecyclerView addressesRecycler;
  public View addAddressLayout;
  public View contentContainer;
  public View bottomBar;
  public Button advanceButton;
  public ObservableNestedScrollView scrollView;

  public static CourierDeliveryFragment newInstance() {
    return new CourierDeliveryFragment();
  }

  public static boolean canContinue(CourierDeliveryFragment fragment) {
    return fragment.canContinue();
  }

  /**
   * Goes through the presenter, so it must only be called once the presenter exists.
   */
  public static void onAddressSelected(CourierDeliveryFragment fragment, Address address) {
    fragment.presenter.onAddressSelected(address);
  }

  /** The advance button. */
  public static void handleClick(CourierDeliveryFragment fragment, View view) {
    fragment.presenter.advance();
  }

  /** The add-address card. */
  public static void handleSecondaryClick(CourierDeliveryFragment fragment, View view) {
    fragment.presenter.onAddAddress();
  }

  public static void onScrollChanged(CourierDeliveryFragment fragment,
      NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
    fragment.adjustPosition(y);
  }

  // The button follows the bar while the bar is inside the visible area, otherwise it sticks to
  // the area's bottom.
  private void adjustPosition(int scrollY) {
    // Example: container bottom 1000, bar top 1400 and bottom 1500. At scrollY 600 the bar's
    // bottom is at 900, inside the area, so the button moves to 1400 - 600 = 800. At scrollY 200
    // it is at 1300, outside, so the button sits at 1000 minus its own height.
    int areaBottom = contentContainer.getBottom();
    if ((bottomBar.getBottom() - scrollY) < areaBottom) {
      advanceButton.setTranslationY(bottomBar.getTop() - scrollY);
    } else {
      advanceButton.setTranslationY(areaBottom - advanceButton.getHeight());
    }
  }

  @Nullable
  private Address getShippingAddress() {
    // The host activity must implement CheckoutView; an order that isn't there yet means no
    // address.
    Order order = ((CheckoutView) getActivity()).getData().getOrder();
    return order != null ? order.getShippingAddress() : null;
  }

  @Override
  public boolean canContinue() {
    return getShippingAddress() != null;
  }

  @NonNull
  @Override
  public CourierDeliveryPresenter createPresenter() {
    // Uses the injected Lazy, so this fragment always gets the same presenter.
    return presenterProvider.get();
  }

  /** Nothing of its own to keep: each new view state reads the checkout and reloads. */
  @NonNull
  @Override
  public ViewState<CourierDeliveryView> createViewState() {
    return (view, retained) -> {
    };
  }

  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((CheckoutInjection.Component) component).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addressAdapter = new AddressSelectionAdapter(new CourierDeliveryCallbacks(this, 0));
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_courier_delivery, container, false);
    contentContainer = view.findViewById(R.id.content_container);
    scrollView = view.findViewById(R.id.scroll_view);
    addressesRecycler = view.findViewById(R.id.addresses_recycler);
    addAddressLayout = view.findViewById(R.id.add_address_layout);
    bottomBar = view.findViewById(R.id.bottom_bar);
    advanceButton = view.findViewById(R.id.advance_button);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    addressesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    addressesRecycler.setAdapter(addressAdapter);
    addAddressLayout.setOnClickListener(new ShippingClickListener(this, 1));
    advanceButton.setOnClickListener(new ShippingClickListener(this, 0));
    scrollView.setOnScrollChangedListener(new CheckoutCallbackDispatcher(this));
    // Positions the button once the layout pass has given the scroll view, bar and container their
    // bounds; before layout their positions read as zero.
    ViewUtils.onGlobalLayoutListener(scrollView, () -> {
      adjustPosition(scrollView.getScrollY());
      return false;
    });
  }

  @Override
  public void onNewViewStateInstance() {
    // Loading is asynchronous: the checked row is set from the order at once, and setAddresses
    // marks it again after it replaces the rows.
    presenter.loadAddresses();
    // false, because this only reflects the checkout's current address, not a new user choice.
    setAddress(getShippingAddress(), false);
    presenter.checkCanAdvance();
  }

  @Override
  public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    super.onViewStateInstanceRestored(instanceStateRetained);
    presenter.loadAddresses();
    setAddress(getShippingAddress(), false);
    // Same steps as for a new state, run after the base class has restored.
    presenter.checkCanAdvance();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQ_CREATE_ADDRESS && resultCode == Activity.RESULT_OK) {
      // Extracted only when the result is OK. The new address is added to the list at once and
      // then selected, which also sends it to the checkout.
      Address address = data.getParcelableExtra("result.address");
      addressAdapter.add(address);
      presenter.onAddressSelected(address);
    }
  }

  @Override
  public void openNewAddressCreation() {
    startActivityForResult(AddressCreationActivity.getIntent(getContext(), 1,
        getString(R.string.address_creation_fragment_title)), REQ_CREATE_ADDRESS);
  }

  @Override
  public void setAddresses(List<Address> addresses) {
    addressAdapter.set(addresses);
    Address address = getShippingAddress();
    if (address != null) {
      // The selection is taken from the order again after the rows are replaced; notifyChange is
      // false since nothing new was chosen.
      addressAdapter.setSelected(address.getId(), false);
    }
    boolean any = addresses != null && !addresses.isEmpty();
    // The recycler is hidden when the list is null or empty.
    addressesRecycler.setVisibility(any ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setAddress(Address address, boolean notifyChange) {
    // -1 stands for no selected address when the checkout has none.
    addressAdapter.setSelected(address != null ? address.getId() : -1, notifyChange);
  }

  @Override
  public void setAdvanceEnabled(boolean canContinue) {
    advanceButton.setEnabled(canContinue);
  }
}
