/*
 * Shows the payment methods and the billing addresses with confirm and cancel buttons that are
 * moved over the scrolling content. Neither choice is stored here: every read goes through the
 * hosting activity's Checkout, so the screen shows whatever the checkout holds. Taps go to the
 * presenter. The address and bank screens are started for a result, and onActivityResult turns
 * their answers into presenter calls. The presenter calls back through setAddresses,
 * setAdvanceEnabled and the open methods.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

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
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.ui.address.AddressCreationActivity;
import com.raldarel.android.senukai.ui.address.AddressEditActivity;
import com.raldarel.android.senukai.ui.address.AddressSelectionAdapter;
import com.raldarel.android.senukai.ui.categories.ListenerDispatcher;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.checkout.CheckoutView;
import com.raldarel.android.senukai.utils.ViewUtils;
import com.raldarel.android.senukai.utils.views.ObservableNestedScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dagger.Lazy;

/**
 * The payment step: a payment option (the bank links fold into one, whose bank is picked on its
 * own screen) and the billing address, then confirm moves the checkout on and cancel goes back.
 * Both choices are read from the checkout on each new view state.
 */
public class BillPaymentFragment extends BaseViewStateFragment<BillPaymentView, BillPaymentPresenter>
    implements BillPaymentView {

  /**
   * The request codes tell onActivityResult which started screen is answering, so they must stay
   * distinct from each other.
   */
  private static final int REQ_SELECT_BANK = 1004;
  private static final int REQ_CREATE_ADDRESS = 1005;
  private static final int REQ_EDIT_ADDRESS = 1006;

  /**
   * The presenter is only built when createPresenter first calls get.
   */
  public Lazy<BillPaymentPresenter> presenterProvider;

  public PaymentMethodSelectionAdapter methodAdapter;
  public AddressSelectionAdapter addressAdapter;
  public RecyclerView methodsRecycler;
  public RecyclerView addressesRecycler;
  public View addAddressLayout;
  public View editAddressButton;
  public View contentContainer;
  public View bottomBar;
  public Button confirmButton;
  public Button cancelButton;
  public ObservableNestedScrollView scrollView;

  public static BillPaymentFragment newInstance() {
    return new BillPaymentFragment();
  }

  /**
   * The static handlers take the fragment as an explicit argument instead of using this. Both the
   * address tap and the edit tap ask the presenter to edit the current billing address, and the
   * presenter ignores a null address.
   */
  public static void onAddressClick(BillPaymentFragment fragment, View view) {
    fragment.presenter.onEditAddress(fragment.getBillingAddress());
  }

  public static void onAddAddressClick(BillPaymentFragment fragment, View view) {
    fragment.presenter.onAddAddress();
  }

  public static void onEditAddressClick(BillPaymentFragment fragment, View view) {
    fragment.presenter.onEditAddress(fragment.getBillingAddress());
  }

  public static boolean isFormValid(BillPaymentFragment fragment) {
    return fragment.canContinue();
  }

  public static void onAddressSelected(BillPaymentFragment fragment, Address address) {
    fragment.presenter.selectBillingAddress(address);
  }

  public static void onConfirmClick(BillPaymentFragment fragment, View view) {
    fragment.presenter.advance();
  }

  public static void onCancelClick(BillPaymentFragment fragment, View view) {
    fragment.presenter.cancel();
  }

  public static void handleScrollChanged(BillPaymentFragment fragment, NestedScrollView scrollView,
      int x, int y, int oldX, int oldY) {
    fragment.adjustPosition(y);
  }

  // The buttons follow the bar while the bar is inside the visible area, otherwise they stick to
  // the area's bottom.
  private void adjustPosition(int scrollY) {
    // The two buttons share one parent, and that parent is the view that gets moved.
    View buttons = (View) confirmButton.getParent();
    int areaBottom = contentContainer.getBottom();
    // Example with the bar's top at 1400, its bottom at 1500, scroll at 400 and the area bottom at
    // 1200: 1500-400=1100 is below 1200, so the translation is 1400-400=1000. At scroll 200,
    // 1500-200=1300 is not below 1200, so with buttons 120 tall the translation is 1200-120=1080.
    if ((bottomBar.getBottom() - scrollY) < areaBottom) {
      buttons.setTranslationY(bottomBar.getTop() - scrollY);
    } else {
      buttons.setTranslationY(areaBottom - buttons.getHeight());
    }
  }

  @NonNull
  private Checkout getCheckout() {
    // The hosting activity must implement CheckoutView; any other host fails here with a
    // ClassCastException.
    return ((CheckoutView) getActivity()).getData();
  }

  @Nullable
  private Address getBillingAddress() {
    // With no order yet, nothing has been chosen, so this getter and the next both return null.
    Order order = getCheckout().getOrder();
    return order != null ? order.getBillingAddress() : null;
  }

  @Nullable
  private PaymentMethod getPaymentMethod() {
    Order order = getCheckout().getOrder();
    return order != null ? order.getPaymentMethod() : null;
  }

  private List<PaymentMethod> getPaymentMethods() {
    List<PaymentMethod> methods = getCheckout().getPaymentMethods();
    // A null list from the checkout becomes an empty one, so the adapter and the bank link filter
    // can iterate without a null check.
    return methods != null ? methods : Collections.emptyList();
  }

  @Override
  public boolean canContinue() {
    // Confirm needs both a payment method and a billing address in the order. The presenter reads
    // this for the button state and again before advancing.
    return getPaymentMethod() != null && getBillingAddress() != null;
  }

  @NonNull
  @Override
  public BillPaymentPresenter createPresenter() {
    return presenterProvider.get();
  }

  /** Nothing of its own to keep: each new view state reads the checkout and reloads. */
  @NonNull
  @Override
  public ViewState<BillPaymentView> createViewState() {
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
    // The adapters are made once per fragment, not once per view, and are attached to the new
    // recyclers in onViewCreated. The method callback passes the full method list so the presenter
    // can gather every bank link.
    methodAdapter = new PaymentMethodSelectionAdapter(
        method -> presenter.onPaymentOptionSelected(method, getPaymentMethods()));
    addressAdapter = new AddressSelectionAdapter(new BillPaymentAddressListener(this, 0));
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_bill_payment, container, false);
    contentContainer = view.findViewById(R.id.content_container);
    scrollView = view.findViewById(R.id.scroll_view);
    methodsRecycler = view.findViewById(R.id.payment_methods_recycler);
    addressesRecycler = view.findViewById(R.id.addresses_recycler);
    addAddressLayout = view.findViewById(R.id.add_address_layout);
    editAddressButton = view.findViewById(R.id.edit_address_button);
    bottomBar = view.findViewById(R.id.bottom_bar);
    confirmButton = view.findViewById(R.id.confirm_button);
    cancelButton = view.findViewById(R.id.cancel_button);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    methodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    methodsRecycler.setAdapter(methodAdapter);
    addressesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    addressesRecycler.setAdapter(addressAdapter);
    addAddressLayout.setOnClickListener(new BillPaymentClickListener(this, 1));
    editAddressButton.setOnClickListener(new BillPaymentClickListener(this, 2));
    confirmButton.setOnClickListener(new BankLinkClickListener(this, 0));
    cancelButton.setOnClickListener(new BankLinkClickListener(this, 1));
    scrollView.setOnScrollChangedListener(new ListenerDispatcher(this));
    // This runs after layout, when the container, the bar and the buttons have been measured;
    // before layout their bounds read zero and the placement would be wrong.
    ViewUtils.onGlobalLayoutListener(scrollView, () -> {
      adjustPosition(scrollView.getScrollY());
      return false;
    });
  }

  private void showChoices() {
    PaymentMethod method = getPaymentMethod();
    // With no chosen method, 0 is passed as the selected id; with no billing address, -1 is
    // passed. The edit button only shows when there is an address to edit.
    methodAdapter.setItems(getPaymentMethods(), method != null ? method.getId() : 0);
    Address address = getBillingAddress();
    addressAdapter.setSelected(address != null ? address.getId() : -1, false);
    editAddressButton.setVisibility(address != null ? View.VISIBLE : View.GONE);
    // Ends by refreshing the confirm button, because the choices just shown decide whether it is
    // enabled.
    presenter.checkCanAdvance();
  }

  @Override
  public void onNewViewStateInstance() {
    // The address list is fetched anew each time, while the choices read from the checkout are
    // shown at once, before the list arrives.
    presenter.loadAddresses();
    showChoices();
  }

  @Override
  public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    super.onViewStateInstanceRestored(instanceStateRetained);
    presenter.loadAddresses();
    showChoices();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed screen changes nothing.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case REQ_SELECT_BANK:
        PaymentMethod bank = data.getParcelableExtra("result.payment.method");
        // The list is marked with the chosen bank before the update is dispatched, so the
        // selection follows that bank at once.
        methodAdapter.setItems(getPaymentMethods(), bank.getId());
        presenter.selectPaymentMethod(bank);
        break;
      case REQ_CREATE_ADDRESS:
      case REQ_EDIT_ADDRESS:
        Address address = data.getParcelableExtra("result.address");
        // The created or edited address becomes the billing address. The list is then reloaded,
        // and setAddresses reapplies the selection when it arrives.
        presenter.selectBillingAddress(address);
        presenter.loadAddresses();
        break;
      default:
        break;
    }
  }

  @Override
  public void openAddressCreation() {
    startActivityForResult(AddressCreationActivity.getIntent(getContext(), 1,
        getString(R.string.address_creation_fragment_title)), REQ_CREATE_ADDRESS);
  }

  @Override
  public void openAddressEdit(Address address) {
    startActivityForResult(AddressEditActivity.getIntent(getContext(), address), REQ_EDIT_ADDRESS);
  }

  @Override
  public void openBankLinkSelection(ArrayList<PaymentMethod> bankLinks, long selectedId) {
    // bankLinks and selectedId come from the presenter, which has filtered the bank links out of
    // all the methods.
    startActivityForResult(BankLinkSelectionActivity.getIntent(getContext(), bankLinks, selectedId),
        REQ_SELECT_BANK);
  }

  @Override
  public void setAddresses(List<Address> addresses) {
    // set replaces the rows, so the checkout's billing address is selected again afterwards; when
    // there is none, no selection call is made.
    addressAdapter.set(addresses);
    Address address = getBillingAddress();
    if (address != null) {
      addressAdapter.setSelected(address.getId(), false);
    }
  }

  @Override
  public void setAdvanceEnabled(boolean canContinue) {
    confirmButton.setEnabled(canContinue);
  }
}
