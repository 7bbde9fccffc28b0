/*
 * Renders the checkout summary: item and service count, totals, billing address, payment method,
 * shipping or pickup details, order comment, newsletter and terms checkboxes, and coupon input.
 * All of it comes from the Checkout held by the host activity, which onAttach requires to
 * implement CheckoutView. Clicks and checkbox changes go to SummaryPresenter, which either calls
 * back into this fragment to open a screen or sends dispatcher actions. When the presenter sees a
 * checkout update it calls refreshCheckout, which re-reads the activity's data and redraws
 * everything through setCheckout. The submit button's enabled state is recomputed at the end of
 * every setCheckout and whenever the terms box changes.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.view.BaseMvpViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.ui.cart.CartFunctions;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.checkout.CheckoutView;
import com.raldarel.android.senukai.ui.checkout.CouponInput;
import com.raldarel.android.senukai.ui.web.WebContentActivity;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.ViewUtils;
import com.raldarel.android.senukai.utils.stream.ListStream;
import com.raldarel.android.senukai.utils.widgets.TickCheckbox;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SummaryFragment
        extends BaseMvpViewStateFragment<SummaryView, SummaryPresenter>
        implements SummaryView {

    public GridLayout newsletterLayout;
    public TickCheckbox newsletterCheckbox;
    public TickCheckbox termsCheckbox;
    public TextView rulesLink;
    public TextView cartText;
    public TextView totalPriceText;
    public LinearLayout shippingLayout;
    public LinearLayout pickupLayout;
    public LinearLayout itemsLayout;
    public LinearLayout billingLayout;
    public LinearLayout paymentLayout;
    public ImageView shippingIcon;
    public TextView shippingTitle;
    public TextView shippingSubtitle;
    public TextView shippingProvider;
    public ImageView shippingAddressIcon;
    public TextView shippingAddressTitle;
    public TextView shippingAddressDescription;
    public TextView commentText;
    public ImageView billingIcon;
    public TextView billingTitle;
    public TextView billingDescription;
    public ImageView paymentImage;
    public TextView paymentName;
    public Button submitButton;
    public CouponInput couponInput;

    public AddressRepository addressRepository;

    /**
     * The presenter and view state are resolved through these lazies only when createPresenter and
     * createViewState ask for them.
     */
    public Lazy<SummaryPresenter> lazyPresenter;
    public Lazy<SummaryViewState> lazyViewState;

    /**
     * The item part uses a plural string chosen by itemCount. When services exist, their texts are
     * appended with " + " separators, so two services give "items text + service A + service B".
     */
    private String getCartText(int itemCount, @NonNull List<ServiceItem> services) {
        String itemsText = getResources().getQuantityString(2131755008, itemCount, itemCount);
        return services.isEmpty() ? itemsText : Joiner.on(" + ").join(itemsText, getServicesText(services));
    }

    @NonNull
    private Checkout getCheckout() {
        // getActivity() is null while detached, so this falls back to Checkout.empty() and callers
        // never see null. While attached, onAttach has already guaranteed that the cast succeeds.
        CheckoutView view = (CheckoutView) getActivity();
        return view != null ? view.getData() : Checkout.empty();
    }

    @NonNull
    private List<CartItem> getItems() {
        // A null item list from the order becomes an empty list, so callers can iterate without
        // checks.
        List<CartItem> value = getOrder().getItems();
        return value == null ? Collections.emptyList() : value;
    }

    @NonNull
    private Order getOrder() {
        Order order = getCheckout().getOrder();
        return order == null ? Order.empty() : order;
    }

    @NonNull
    private Double getPrice() {
        // openItemList passes this checkout-level total, while setCart displays the order's own
        // total price.
        return getCheckout().getTotalPrice();
    }

    @NonNull
    private List<ServiceItem> getServices() {
        // getCartText and openItemList read services through this method. It re-reads the
        // activity's checkout and turns a null list into an empty one.
        List<ServiceItem> value = getOrder().getServices();
        return value == null ? Collections.emptyList() : value;
    }

    private String getServicesText(@NonNull List<ServiceItem> services) {
        return Joiner.on(" + ").join(ListStream.from(services).map(CartFunctions.SERVICE_ITEM_TEXT).collect());
    }

    /**
     * The submit label is built from a format string that takes a second string resource and the
     * already formatted price.
     */
    private String getSubmitText(String price) {
        return getString(2131886308, getString(2131886370), price);
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((CheckoutInjection.Component) component).inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This check runs at attach time, so a wrong host fails immediately rather than later with
        // a ClassCastException in getCheckout.
        if (!(activity instanceof CheckoutView)) {
            throw new RuntimeException("Container activity must be an instance of CheckoutView");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558506, container, false);
        newsletterLayout = (GridLayout) view.findViewById(2131362503);
        newsletterCheckbox = (TickCheckbox) view.findViewById(2131362502);
        termsCheckbox = (TickCheckbox) view.findViewById(2131362661);
        rulesLink = (TextView) view.findViewById(2131362660);
        GridLayout rulesLayout = (GridLayout) view.findViewById(2131362662);
        cartText = (TextView) view.findViewById(2131362295);
        totalPriceText = (TextView) view.findViewById(2131361936);
        shippingLayout = (LinearLayout) view.findViewById(2131362710);
        pickupLayout = (LinearLayout) view.findViewById(2131362047);
        itemsLayout = (LinearLayout) view.findViewById(2131362019);
        billingLayout = (LinearLayout) view.findViewById(2131362548);
        paymentLayout = (LinearLayout) view.findViewById(2131362553);
        shippingIcon = (ImageView) view.findViewById(2131362713);
        shippingTitle = (TextView) view.findViewById(2131362715);
        shippingSubtitle = (TextView) view.findViewById(2131362711);
        shippingProvider = (TextView) view.findViewById(2131362712);
        shippingAddressIcon = (ImageView) view.findViewById(2131362050);
        shippingAddressTitle = (TextView) view.findViewById(2131362053);
        shippingAddressDescription = (TextView) view.findViewById(2131362048);
        commentText = (TextView) view.findViewById(2131362078);
        billingIcon = (ImageView) view.findViewById(2131362550);
        billingTitle = (TextView) view.findViewById(2131362552);
        billingDescription = (TextView) view.findViewById(2131362549);
        paymentImage = (ImageView) view.findViewById(2131362554);
        paymentName = (TextView) view.findViewById(2131362558);
        submitButton = (Button) view.findViewById(2131362777);
        couponInput = (CouponInput) view.findViewById(2131362114);

        // The coupon input is shown only when the "discount_code" feature is enabled, and is
        // otherwise removed from layout with GONE.
        couponInput.setVisibility(Features.get(getContext()).hasFeature("discount_code") ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onNewViewStateInstance() {
        // A fresh view state still draws from the activity's current checkout, not from any stored
        // state.
        setCheckout(getCheckout());
    }

    // Entry points for SummaryClickListener, SummaryActionClickListener and
    // SummaryCheckedChangeListener: the same actions as the listeners set in onViewCreated.
    public static void onItemsClick(SummaryFragment fragment, View view) {
        fragment.presenter.onItemsClick();
    }

    public static void onRulesToggleClick(SummaryFragment fragment, View view) {
        fragment.presenter.rulesToggle();
    }

    public static void onPaymentEditClick(SummaryFragment fragment, View view) {
        fragment.presenter.editPayment();
    }

    public static void onPaymentLayoutClick(SummaryFragment fragment, View view) {
        fragment.presenter.editPayment();
    }

    public static void onShippingEditClick(SummaryFragment fragment, View view) {
        fragment.presenter.editShipping();
    }

    public static void onPickupClick(SummaryFragment fragment, View view) {
        fragment.presenter.editShipping();
    }

    public static void onRulesLinkClick(SummaryFragment fragment, View view) {
        fragment.presenter.onRulesClick();
    }

    public static void onSubmitClick(SummaryFragment fragment, View view) {
        fragment.presenter.submit();
    }

    public static void onTermsChecked(SummaryFragment fragment, CompoundButton button,
            boolean checked) {
        fragment.presenter.updateSubmit();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Billing and payment rows both lead to payment editing, and the shipping and pickup rows
        // both lead to shipping editing.
        itemsLayout.setOnClickListener(v -> presenter.onItemsClick());
        // The rules row is only a local in onCreateView, so it is looked up again by id here.
        view.findViewById(2131362662).setOnClickListener(v -> presenter.rulesToggle());
        billingLayout.setOnClickListener(v -> presenter.editPayment());
        paymentLayout.setOnClickListener(v -> presenter.editPayment());
        shippingLayout.setOnClickListener(v -> presenter.editShipping());
        pickupLayout.setOnClickListener(v -> presenter.editShipping());
        rulesLink.setOnClickListener(v -> presenter.onRulesClick());
        submitButton.setOnClickListener(v -> presenter.submit());

        // A terms change only re-evaluates the submit button, while a newsletter change dispatches
        // the new checked value.
        termsCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.updateSubmit());
        newsletterCheckbox.setOnCheckedChangeListener((checkBox, b) -> presenter.updateNewsletter(b));
        // The coupon text from the input is passed unchanged to the presenter, which sends it as
        // the payload of an add or remove action.
        couponInput.addOnCouponActionListener(new CouponInput.OnCouponActionListener() {
            @Override
            public void onAdd(String coupon) {
                presenter.addCoupon(coupon);
            }

            @Override
            public void onRemove(String coupon) {
                presenter.removeCoupon(coupon);
            }
        });
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        super.onViewStateInstanceRestored(instanceStateRetained);
        // override to set initial state
        onNewViewStateInstance();
    }

    @Override
    public void openItemList() {
        // The item and service lists are copied into new ArrayLists for
        // ItemListActivity.createIntent. The price passed is the checkout total from getPrice.
        startActivity(ItemListActivity.createIntent(getContext(), getPrice(), new ArrayList<>(getItems()), new ArrayList<>(getServices())));
    }

    @Override
    public void openRules(String url) {
        // The terms page opens in WebContentActivity, with the URL passed under the "extra.url"
        // key.
        startActivity(WebContentActivity.createIntent(getContext(), getString(2131886572), "extra.url", url));
    }

    @Override
    public void refreshCheckout() {
        setCheckout(getCheckout());
    }

    @Override
    public void setCheckout(@NonNull Checkout checkout) {
        // With a null order, every section keeps its previous content, but updateSubmit still runs
        // so the button follows the checkout's submittable flag.
        Order order = checkout.getOrder();
        if (order != null) {
            setCart(order);
            setPayee(order.getBillingAddress());
            setPayment(order.getPaymentMethod());
            setShipping(order);
            setComment(order.getComment());
            // The newsletter state comes from the checkout, not from the order.
            setNewsletter(checkout.isSubscribedToNewsletter());
        }
        updateSubmit();
    }

    private void setCart(@NonNull Order order) {
        List<CartItem> items = order.getItems();
        // The count is the number of CartItem entries, not summed quantities: a list of 2 entries
        // reads as 2 whatever each quantity is. The services come from getServices, not from the
        // order parameter.
        int itemCount = items != null ? items.size() : 0;
        cartText.setText(getCartText(itemCount, getServices()));

        // The same formatted total appears in the price label and inside the submit button text.
        String totalPrice = CurrencyUtils.formatCurrency(order.getTotalPrice());
        totalPriceText.setText(totalPrice);
        submitButton.setText(getSubmitText(totalPrice));
        couponInput.setCoupon(order.getCoupon());
    }

    private void setComment(String value) {
        // An empty or null comment hides the view, but the text below is still set.
        commentText.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);

        String prefix = getString(2131886184);
        SpannableString spannableString = new SpannableString(prefix + " " + value);
        // Only the prefix is bold: a prefix of length n spans indices 0 to n, and the following
        // space and the value keep normal style.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix.length(), 0);
        commentText.setText(spannableString);
    }

    private void setNewsletter(boolean subscribedToNewsletter) {
        // The opt-in row is shown only to users who are not yet subscribed.
        newsletterLayout.setVisibility(subscribedToNewsletter ? View.GONE : View.VISIBLE);
    }

    private void setPayee(@Nullable Address payee) {
        // A null payee leaves the billing views as they were.
        if (payee != null) {
            billingIcon.setImageDrawable(payee.getIcon(getContext()));
            billingTitle.setText(payee.getFormattedTitle());
            billingDescription.setText(payee.getFormattedDescription(getContext()));
        }
    }

    private void setPayment(@Nullable PaymentMethod payment) {
        if (payment != null) {
            Utils.loadImage(getContext(), payment.getMobileImageUrl(), paymentImage);
            paymentName.setText(payment.getName());
        }
    }

    private void setShipping(@NonNull Order order) {
        ShippingMethod shippingMethod = order.getShippingMethod();
        if (shippingMethod == null) {
            return;
        }

        // The three courier identifiers share one layout. Any identifier not listed leaves the
        // shipping views unchanged.
        switch (shippingMethod.getShippingMethodIdentifier()) {
            case SAME_DAY_COURIER:
            case COURIER:
            case NEXT_DAY_COURIER:
                setShippingCourier(order.getShippingAddress());
                break;
            case PARCEL_TERMINAL:
                setShippingParcelTerminal(order.getPickupPoint(), order.getShippingAddress());
                break;
            case COLLECT_IN_STORE:
                setShippingCollectInStore(order.getPickupPoint(), order.getShippingAddress());
                break;
        }
    }

    private void setShippingCollectInStore(@Nullable PickUpPoint point, @Nullable Address address) {
        if (point == null || address == null) {
            return;
        }

        // Store pickup shows the point's image at 44dp, converted to pixels, with zero padding.
        // The provider line is hidden, and the pickup section shows the customer address.
        ViewUtils.setPadding(shippingIcon, 0);
        Utils.loadImage(getContext(), point.getImageUrl(), Utils.convertDp2Pixels(getContext(), 44), "thumbnail", shippingIcon);
        shippingTitle.setText(point.getAddress());
        shippingSubtitle.setText(point.getFormattedSubtitle());
        shippingProvider.setVisibility(View.GONE);

        shippingAddressIcon.setImageDrawable(address.getIcon(getContext()));
        shippingAddressTitle.setText(address.getFormattedTitle());
        shippingAddressDescription.setText(address.getFormattedDescription(getContext()));

        pickupLayout.setVisibility(View.VISIBLE);
    }

    private void setShippingCourier(@Nullable Address address) {
        if (address == null) {
            return;
        }

        // The courier case hides the pickup section because the shipping row itself shows the
        // delivery address.
        pickupLayout.setVisibility(View.GONE);
        ViewUtils.setPadding(shippingIcon, 6, 1);
        shippingIcon.setImageResource(2131230905);
        shippingTitle.setText(address.getFormattedTitle());
        shippingSubtitle.setText(address.getFormattedDescription(getContext()));
        shippingProvider.setVisibility(View.GONE);
    }

    private void setShippingParcelTerminal(@Nullable PickUpPoint point, @Nullable Address address) {
        if (point == null || address == null) {
            return;
        }

        // The parcel terminal case uses a padded icon and shows the provider line. Its customer
        // address goes into the pickup section, as in the store case.
        ViewUtils.setPadding(shippingIcon, 6, 1);
        shippingIcon.setImageResource(2131230906);
        shippingTitle.setText(point.getName());
        shippingSubtitle.setText(point.getFormattedDescription());
        shippingProvider.setText(point.getProvider());
        shippingProvider.setVisibility(View.VISIBLE);

        shippingAddressIcon.setImageDrawable(address.getIcon(getContext()));
        shippingAddressTitle.setText(address.getFormattedTitle());
        shippingAddressDescription.setText(address.getFormattedDescription(getContext()));

        pickupLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateSubmit() {
        submitButton.setEnabled(canContinue());
    }

    @Override
    public boolean canContinue() {
        // The checkout must be submittable and the terms box checked. termsCheckbox is null before
        // onCreateView, and in that case the method returns false.
        return getCheckout().isSubmittable() && termsCheckbox != null && termsCheckbox.isChecked();
    }

    @NonNull
    @Override
    public SummaryPresenter createPresenter() {
        return lazyPresenter.get();
    }

    @NonNull
    @Override
    public SummaryViewState createViewState() {
        return lazyViewState.get();
    }

    @Override
    public SummaryViewState getViewState() {
        // The base view state is cast to SummaryViewState, the type that createViewState supplies.
        return (SummaryViewState) super.getViewState();
    }
}
