/*
 * Runs the pickup-delivery checkout step, where the user chooses a pick-up point (a store or a
 * parcel terminal) and a claimer address. Checkout data comes from the hosting activity, which
 * must implement CheckoutView. The shipping method, pick-up point, claimer and claimer list are
 * mirrored into a PickupDeliveryViewState so they can be reapplied after recreation. Clicks go to
 * the presenter, which answers through the view methods that open selection activities, show the
 * point or claimers and enable the advance button. Selection results come back through
 * onActivityResult, and the advance button is repositioned on every scroll and layout pass so it
 * tracks the bottom bar.
 */
package com.raldarel.android.senukai.ui.checkout.pickup;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethodIdentifier;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.ui.address.AddressCreationActivity;
import com.raldarel.android.senukai.ui.address.AddressSelectionAdapter;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.checkout.CheckoutView;
import com.raldarel.android.senukai.ui.checkout.MediaLeftSmallLayout;
import com.raldarel.android.senukai.ui.checkout.ParcelTerminalLayout;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionActivity;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionActivity;
import com.raldarel.android.senukai.utils.ViewUtils;
import com.raldarel.android.senukai.utils.views.ObservableNestedScrollView;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PickupDeliveryFragment
    extends BaseViewStateFragment<PickupDeliveryView, PickupDeliveryPresenter>
    implements PickupDeliveryView {

  /**
   * Argument key written by newInstance and read in onNewViewStateInstance.
   */
  private static final String EXTRA_SHIPPING_METHOD = "extra.shipping.method";
  /**
   * Both the store and the terminal selection activities are started with this code, so
   * onActivityResult handles their results the same way.
   */
  private static final int REQ_SELECT_PICK_UP_POINT = 1001;
  private static final int REQ_CREATE_CLAIMER = 1002;
  /**
   * Lazy providers defer creation until createPresenter or createViewState call get, so
   * injectComponent must have run before either is asked for.
   */
  @Inject
  public Lazy<PickupDeliveryPresenter> presenterProvider;
  @Inject
  public Lazy<PickupDeliveryViewState> viewStateProvider;

  public FrameLayout pickUpPointContainer;
  public Button advanceButton;
  public View bottomBar;
  public ObservableNestedScrollView scrollView;
  /**
   * Created in onCreate, before any view exists, and attached to claimersRecycler in
   * onActivityCreated.
   */
  public AddressSelectionAdapter claimerAdapter;
  public RecyclerView claimersRecycler;
  public LinearLayout addClaimerLayout;
  public LinearLayout pickUpPointEmptyLayout;
  public TextView shippingTitleText;
  public TextView shippingDescriptionText;
  public FrameLayout contentContainer;
  public View claimersContainer;

  /**
   * The method travels serialized in the arguments and is applied only when a fresh view state is
   * created; a restored state keeps its stored method.
   */
  public static PickupDeliveryFragment newInstance(final ShippingMethodIdentifier method) {
    final PickupDeliveryFragment fragment = new PickupDeliveryFragment();
    final Bundle arguments = new Bundle();
    arguments.putSerializable(EXTRA_SHIPPING_METHOD, method);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Appends the new address and marks it selected without notifying the adapter; the caller
   * informs the presenter separately.
   */
  private void addClaimer(final Address address) {
    claimerAdapter.add(address);
    claimerAdapter.setSelected(address.getId(), false);
  }

  /**
   * The bottom of contentContainer is taken as the lower edge of the visible area.
   */
  private void adjustPosition(final int scrollY) {
    adjustPosition(
        scrollY, contentContainer.getBottom(), bottomBar, advanceButton);
  }

  // The button follows the bar while the bar is inside the visible area, otherwise it sticks to the area's bottom.
  private void adjustPosition(final int scrollY, final int checkoutViewAreaBottom,
      @NonNull final View barView, @NonNull final View buttonView) {
    // Example: bar top 900, bar bottom 1000, scrollY 200, area bottom 1200: 1000 - 200 = 800 <
    // 1200, so the button is moved to 900 - 200 = 700. With scrollY 0 and area bottom 900, 1000 is
    // not below 900, so the button sits at 900 minus its own height.
    if ((barView.getBottom() - scrollY) < checkoutViewAreaBottom) {
      buttonView.setTranslationY(
          barView.getTop() - scrollY);
    } else {
      buttonView.setTranslationY(checkoutViewAreaBottom - buttonView.getHeight());
    }
  }

  @Override
  public boolean canContinue() {
    // Both values come from the activity's current order, so a missing order makes this false.
    return (getPickupPoint() != null) && (getShippingAddress() != null);
  }

  @NonNull
  @Override
  public ViewState createViewState() {
    return viewStateProvider.get();
  }

  private View createPointDisplayView(final PickUpPoint pickUpPoint) {
    // A store point card shows a thumbnail, the address as title and the formatted subtitle.
    final MediaLeftSmallLayout mediaLeftView = new MediaLeftSmallLayout(getContext());
    mediaLeftView.setImage(pickUpPoint.getImageUrl(), "thumbnail");
    mediaLeftView.setTitle(pickUpPoint.getAddress());
    mediaLeftView.setDescription(pickUpPoint.getFormattedSubtitle());
    return mediaLeftView;
  }

  private View createTerminalDisplayView(final PickUpPoint pickUpPoint) {
    // A terminal card shows the name, the formatted description and the provider, with no image.
    final ParcelTerminalLayout mediaLeftView = new ParcelTerminalLayout(getContext());
    mediaLeftView.setTitle(pickUpPoint.getName());
    mediaLeftView.setDescription(pickUpPoint.getFormattedDescription());
    mediaLeftView.setProvider(pickUpPoint.getProvider());
    return mediaLeftView;
  }

  /**
   * The claimer list and the add-claimer prompt are mutually exclusive: one is shown whenever the
   * other is hidden.
   */
  private void displayClaimer(final boolean shouldDisplay) {
    claimersRecycler.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
    claimersContainer.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
    addClaimerLayout.setVisibility(shouldDisplay ? View.GONE : View.VISIBLE);
  }

  private void displayPickUpPoint(final boolean shouldDisplay) {
    pickUpPointContainer.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
    pickUpPointEmptyLayout.setVisibility(shouldDisplay ? View.GONE : View.VISIBLE);
  }

  @NonNull
  private Checkout getCheckout() {
    // Casts the host activity, so hosting this fragment in an activity that is not a CheckoutView
    // throws ClassCastException.
    return ((CheckoutView) getActivity()).getData();
  }

  @Nullable
  private Order getOrder() {
    return getCheckout().getOrder();
  }

  @Nullable
  private PickUpPoint getPickupPoint() {
    final Order order = getOrder();
    return order != null ? order.getPickupPoint() : null;
  }

  @Nullable
  private ArrayList<PickUpPoint> getPickupPoints() {
    // The cast requires the stored list to be an ArrayList, or null, at run time; the result is
    // handed to the selection activities' intents.
    return (ArrayList<PickUpPoint>) getCheckout().getPickUpPoints();
  }

  @Nullable
  private Address getShippingAddress() {
    final Order order = getOrder();
    return order != null ? order.getShippingAddress() : null;
  }

  private long getShippingAddressId() {
    final Address address = getShippingAddress();
    // Yields 0 when there is no address, whereas setClaimer marks "none" with -1.
    return address != null ? address.getId() : 0;
  }

  @Override
  public ShippingMethodIdentifier getShipmentMethod() {
    // Read from the view state rather than the arguments, so it still holds after restoration.
    return getViewState().getShippingMethod();
  }

  @Override
  public void injectComponent(final BaseActivityComponent component) {
    ((CheckoutInjection.Component) component).inject(this);
  }

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The adapter already exists because onCreate ran first.
    claimersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    claimersRecycler.setAdapter(claimerAdapter);
    claimersRecycler.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode,
      final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed selection returns before the presenter is told anything; data is read
    // only after RESULT_OK.
    switch (requestCode) {
      case REQ_SELECT_PICK_UP_POINT:
        if (resultCode != Activity.RESULT_OK) {
          return;
        }
        // Both selection activities return their choice under this one key.
        final PickUpPoint pickUpPoint =
            data.getParcelableExtra("result.pick.up.point");
        presenter.onPickUpPointSelected(pickUpPoint);
        break;

      case REQ_CREATE_CLAIMER:
        if (resultCode != Activity.RESULT_OK) {
          return;
        }
        // The new address is put into the adapter before the presenter hears of it, so the list
        // already holds it when the selection updates.
        final Address address =
            data.getParcelableExtra("result.address");
        addClaimer(address);
        presenter.onClaimerSelected(address);
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter reports taps through onClaimerChosen, which only forwards them to the presenter.
    claimerAdapter = new AddressSelectionAdapter(this::onClaimerChosen);
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_pickup_delivery, container, false);
    contentContainer = view.findViewById(R.id.content_container);
    scrollView = view.findViewById(R.id.scroll_view);
    pickUpPointContainer = view.findViewById(R.id.pick_up_point_container);
    pickUpPointEmptyLayout = view.findViewById(R.id.pick_up_point_empty_layout);
    claimersRecycler = view.findViewById(R.id.claimers_recycler);
    addClaimerLayout = view.findViewById(R.id.add_claimer_layout);
    claimersContainer = view.findViewById(R.id.claimers_container);
    bottomBar = view.findViewById(R.id.bottom_bar);
    advanceButton = view.findViewById(R.id.advance_button);
    shippingTitleText = view.findViewById(R.id.shipping_title_text);
    shippingDescriptionText = view.findViewById(R.id.shipping_description_text);
    return view;
  }

  @Override
  public void onNewViewStateInstance() {
    // setShippingMethod must run before setPickUpPoint, because setPickUpPoint switches on the
    // method stored in the view state.
    final Bundle arguments = getArguments();
    if (arguments != null) {
      setShippingMethod((ShippingMethodIdentifier) arguments.get(EXTRA_SHIPPING_METHOD));
    }
    presenter.loadClaimers();
    setPickUpPoint(getPickupPoint());
    setClaimer(getShippingAddress(), false);
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The filled card and the empty prompt both lead to the same presenter call; only one of them
    // is visible at a time.
    pickUpPointContainer.setOnClickListener(this::onPickUpPointCardClick);
    pickUpPointEmptyLayout.setOnClickListener(this::onPickUpPointButtonClick);
    addClaimerLayout.setOnClickListener(this::onAddAddressCardClick);
    claimersContainer.setOnClickListener(this::onAddAddressButtonClick);
    scrollView
        .setOnScrollChangedListener(this::onScrollChanged);
    // Repositions the button after each layout pass, which covers the first layout and size
    // changes that raise no scroll event.
    ViewUtils
        .onGlobalLayoutListener(scrollView, this::onLayoutChanged);
    advanceButton.setOnClickListener(this::onAdvanceClick);
    // The adapter outlives the view, so a recreated view may already have claimers to show.
    claimersRecycler.setVisibility(claimerAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onViewStateInstanceRestored(final boolean instanceStateRetained) {
    // Rechecks the advance state, then reapplies the pick-up point and claimer from the current
    // order rather than from the values the view state saved.
    super.onViewStateInstanceRestored(instanceStateRetained);
    presenter.checkCanAdvance();
    setPickUpPoint(getPickupPoint());
    setClaimer(getShippingAddress(), false);
  }

  @NonNull
  @Override
  public PickupDeliveryPresenter createPresenter() {
    return presenterProvider.get();
  }

  private void onClaimerChosen(final Address address) {
    presenter.onClaimerSelected(address);
  }

  private void onPickUpPointButtonClick(final View button) {
    presenter.onSelectPickUpPointClick();
  }

  private void onPickUpPointCardClick(final View card) {
    presenter.onSelectPickUpPointClick();
  }

  private void onAddAddressButtonClick(final View button) {
    presenter.onSelectAddAddress();
  }

  private void onAddAddressCardClick(final View button) {
    presenter.onSelectAddAddress();
  }

  private void onScrollChanged(final NestedScrollView scrollView, final int x, final int y,
      final int oldX, final int oldY) {
    // Only the vertical offset affects the button.
    adjustPosition(y);
  }

  // Scroll callback entry point used by CheckoutCallbackDispatcher.
  public static void onScrollChanged(final PickupDeliveryFragment fragment,
      final NestedScrollView scrollView, final int x, final int y, final int oldX, final int oldY) {
    // Static bridge that lets the callback dispatcher reach the private handler.
    fragment.onScrollChanged(scrollView, x, y, oldX, oldY);
  }

  private boolean onLayoutChanged() {
    // Uses the live scroll offset, since a layout pass supplies no scroll values.
    adjustPosition(scrollView.getScrollY());
    return false;
  }

  private void onAdvanceClick(final View button) {
    presenter.advance();
  }

  @Override
  public void openNewClaimerCreation() {
    // The new address comes back under REQ_CREATE_CLAIMER and is handled in onActivityResult.
    startActivityForResult(
        AddressCreationActivity
            .getIntent(getContext(), 2,
                getString(R.string.address_creation_fragment_title)),
        REQ_CREATE_CLAIMER);
  }

  @Override
  public void openParcelTerminalSelection() {
    // Terminal and store selection both receive the checkout's full pick-up point list and share
    // one request code.
    startActivityForResult(
        ParcelTerminalSelectionActivity.createIntent(getContext(), getPickupPoints()),
        REQ_SELECT_PICK_UP_POINT);
  }

  @Override
  public void openPickupPointSelection() {
    startActivityForResult(
        PickUpPointSelectionActivity.createIntent(getContext(), getPickupPoints()),
        REQ_SELECT_PICK_UP_POINT);
  }

  @Override
  public void setAdvanceEnabled(final boolean canContinue) {
    advanceButton.setEnabled(canContinue);
  }

  @Override
  public void setClaimer(final Address address, final boolean notifyChange) {
    // A null address clears the selection with -1, and the view state records null.
    claimerAdapter.setSelected(address != null ? address.getId() : -1, notifyChange);
    getViewState().setClaimer(address);
  }

  @Override
  public void setClaimers(final List<Address> claimers) {
    // A null or empty list shows the add-claimer prompt instead of the list.
    displayClaimer(claimers != null && claimers.size() > 0);
    claimerAdapter.set(claimers);
    // Replacing the adapter contents can drop the selection, so the claimer saved in the view
    // state is reselected without notifying.
    final Address address = getViewState().getClaimer();
    if (address != null) {
      claimerAdapter.setSelected(address.getId(), false);
    }
    getViewState().setClaimers(claimers);
  }

  @Override
  public void setPickUpPoint(final PickUpPoint pickUpPoint) {
    // A null point shows the empty prompt and stores null. Otherwise the old card is removed so
    // only one remains. A shipping method other than the two handled cases leaves the container
    // visible but empty.
    displayPickUpPoint(pickUpPoint != null);
    if (pickUpPoint != null) {
      pickUpPointContainer.removeAllViews();
      switch (getShipmentMethod()) {
        case COLLECT_IN_STORE:
          pickUpPointContainer.addView(createPointDisplayView(pickUpPoint));
          break;
        case PARCEL_TERMINAL:
          pickUpPointContainer.addView(createTerminalDisplayView(pickUpPoint));
          break;
        default:
          break;
      }
    }
    getViewState().setPickUpPoint(pickUpPoint);
  }

  @Override
  public void setShippingMethod(final ShippingMethodIdentifier shippingMethodIdentifier) {
    // For any other method the texts keep their previous values, but the method is still stored in
    // the view state.
    switch (shippingMethodIdentifier) {
      case COLLECT_IN_STORE:
        shippingTitleText.setText(R.string.checkout_method_standard);
        shippingDescriptionText.setText(R.string.checkout_method_standard_description);
        break;
      case PARCEL_TERMINAL:
        shippingTitleText.setText(R.string.checkout_method_pickup_point);
        shippingDescriptionText.setText(R.string.checkout_method_pickup_point_description);
        break;
      default:
        break;
    }
    getViewState().setShippingMethod(shippingMethodIdentifier);
  }

  @Override
  public PickupDeliveryViewState getViewState() {
    // Narrows the base class's view state, which is the one createViewState supplied.
    return (PickupDeliveryViewState) super.getViewState();
  }

}
