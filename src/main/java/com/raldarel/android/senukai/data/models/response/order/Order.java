/*
 * Describes an order from the server as an immutable value with a builder and a Gson adapter. From
 * it the class derives the text for an order list row, a total item count and a purchase analytics
 * hit. getPurchase turns cart items into analytics Products through getAnalyticsProducts. It then
 * streams them through an AnalyticsProductConsumer of kind 0, which calls back into
 * addPurchaseProduct to attach each one to the same hit builder. Every non-numeric property is
 * nullable, so the helpers check for null before use.
 */
package com.raldarel.android.senukai.data.models.response.order;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.checkout.Coupon;
import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.TimeUtils;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;



public abstract class Order implements Parcelable {

    public static final String STATE_CANCELED = "canceled";

    public static TypeAdapter<Order> typeAdapter(Gson gson) {
        return new $AutoValue_Order.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_Order.Builder()
                .id(0)
                .totalPrice(0)
                .valueAddedTax(0)
                .subtotalItems(0)
                .subtotalServices(0)
                .shippingAddressId(0)
                .billingAddressId(0);
    }

    /**
     * Yields an order whose amounts and ids are all 0 and whose nullable properties are all null.
     */
    public static Order empty() {
        return builder().build();
    }

    public abstract long getId();

    @Nullable
    public abstract String getNumber();

    @SerializedName("total_price")
    public abstract double getTotalPrice();

    /**
     * Read from the JSON key vat and reported as the transaction tax in getPurchase.
     */
    @SerializedName("vat")
    public abstract double getValueAddedTax();

    @SerializedName("subtotal_items")
    public abstract double getSubtotalItems();

    /**
     * Reported as the transaction shipping value in getPurchase.
     */
    @SerializedName("subtotal_services")
    public abstract double getSubtotalServices();

    @SerializedName("shipping_address_id")
    public abstract long getShippingAddressId();

    @SerializedName("billing_address_id")
    public abstract long getBillingAddressId();

    @SerializedName("payment_method")
    @Nullable
    public abstract PaymentMethod getPaymentMethod();

    @SerializedName("payment_form_fields")
    @Nullable
    public abstract Map<String, String> getPaymentFormFields();

    @SerializedName("shipping_method")
    @Nullable
    public abstract ShippingMethod getShippingMethod();

    @SerializedName("pickup_point")
    @Nullable
    public abstract PickUpPoint getPickupPoint();

    @SerializedName("delivery_time")
    @Nullable
    public abstract DeliveryTime getDeliveryTime();

    @Nullable
    public abstract List<CartItem> getItems();

    @Nullable
    public abstract List<ServiceItem> getServices();

    @Nullable
    public abstract Coupon getCoupon();

    @SerializedName("billing_address")
    @Nullable
    public abstract Address getBillingAddress();

    @SerializedName("shipping_address")
    @Nullable
    public abstract Address getShippingAddress();

    @Nullable
    @SerializedName("invoices")
    public abstract List<Invoice> getInvoices();

    @SerializedName("created_at")
    @Nullable
    public abstract String getCreatedAt();

    @SerializedName("submitted_at")
    @Nullable
    public abstract String getSubmittedAt();

    @SerializedName("updated_at")
    @Nullable
    public abstract String getUpdatedAt();

    @Nullable
    public abstract String getState();

    @Nullable
    @SerializedName("state_description")
    public abstract String getStateDescription();

    @Nullable
    @SerializedName("financial_state")
    public abstract String getFinancialState();

    @SerializedName("states")
    @Nullable
    public abstract List<String> getStates();

    @SerializedName("state_human_name")
    @Nullable
    public abstract String getReadableState();

    @Nullable
    public abstract String getComment();

    @SerializedName("initiate_payment_url")
    @Nullable
    public abstract String getInitiatePaymentUrl();

    /**
     * Fills the order_number_short resource with the localized word for order as its first
     * argument and the order number as its second.
     */
    public String getListTitle(Context context) {
        Resources resources = context.getResources();
        return resources.getString(R.string.order_number_short, resources.getString(R.string.order), getNumber());
    }

    /**
     * Falls back to an empty name when no payment method is set, so getListDescription never
     * passes a null payment name to the joiner.
     */
    private String getPaymentMethodName() {
        PaymentMethod paymentMethod = getPaymentMethod();
        return paymentMethod != null ? paymentMethod.getName() : "";
    }

    /**
     * Produces two lines: the payment method name and the formatted total price joined by a comma,
     * then the submission time as formatted by TimeUtils with the yyyy.MM.dd HH:mm pattern.
     */
    public String getListDescription() {
        String paymentMethod = getPaymentMethodName();
        String price = CurrencyUtils.formatCurrency(getTotalPrice());
        String date = TimeUtils.getDisplayServerDate(getSubmittedAt(), "yyyy.MM.dd HH:mm");
        return Joiner.on("\n").join(Joiner.on(", ").join(paymentMethod, price), date);
    }

    /**
     * Sums quantities rather than counting lines: items with quantities 2 and 3 give 5, and a null
     * item list gives 0.
     */
    public int getItemCount() {
        int itemCount = 0;
        List<CartItem> items = getItems();
        if (items != null)
            for (CartItem item : items) {
                itemCount += item.getQuantity();
            }
        return itemCount;
    }

    /**
     * Converts each cart item that has a product into an analytics Product carrying that item's
     * quantity. Null items and items without a product are skipped, and a missing item list yields
     * an empty list rather than null.
     */
    public List<Product> getAnalyticsProducts() {
        List<CartItem> items = getItems();
        List<Product> products = new ArrayList<>();
        if (items != null) {
            for (CartItem item : items) {
                if (item != null && item.getProduct() != null) {
                    products.add(item.getProduct().toAnalyticsProduct(item.getQuantity()));
                }
            }
        }
        return products;
    }

    /**
     * Builds the parameter map of a purchase hit: the transaction id is the order id as a decimal
     * string, revenue is the total price, tax is the VAT and the shipping value is the services
     * subtotal. Products from getAnalyticsProducts are attached one per usable cart item, so an
     * order with no items yields a hit carrying only the transaction data.
     */
    public Map<String, String> getPurchase() {
        ProductAction eventBuilder = new ProductAction("purchase")
            .setTransactionId(String.valueOf(getId()))
            .setTransactionAffiliation("Example Store Android")
            .setTransactionRevenue(getTotalPrice())
            .setTransactionTax(getValueAddedTax())
            .setTransactionShipping(getSubtotalServices());

        // The event builder is assigned to the tracker before the products are added and before
        // the map is read back with tracker.build().
        HitBuilders.ScreenViewBuilder tracker = new HitBuilders.ScreenViewBuilder();
        tracker.setProductAction(eventBuilder);
        // Kind 0 makes the consumer call addPurchaseProduct on this same tracker for every
        // product.
        ListStream.from(getAnalyticsProducts()).forEach(new AnalyticsProductConsumer(tracker, 0));
        return tracker.build();
    }

    /**
     * Static and public so that AnalyticsProductConsumer can add each streamed product to the hit
     * builder it holds.
     */
    public static void addPurchaseProduct(HitBuilders.ScreenViewBuilder tracker, Product product) {
        tracker.addProduct(product);
    }

    /**
     * One setter per property, each returning the builder for chaining; build() returns the
     * finished immutable order.
     */
    public abstract static class Builder {
        public abstract Builder id(long id);

        public abstract Builder number(String number);

        public abstract Builder totalPrice(double totalPrice);

        public abstract Builder valueAddedTax(double valueAddedTax);

        public abstract Builder subtotalItems(double subtotalItems);

        public abstract Builder subtotalServices(double subtotalServices);

        public abstract Builder paymentMethod(PaymentMethod paymentMethod);

        public abstract Builder paymentFormFields(Map<String, String> paymentFormFields);

        public abstract Builder shippingAddressId(long shippingAddressId);

        public abstract Builder billingAddressId(long billingAddressId);

        public abstract Builder shippingMethod(ShippingMethod shippingMethod);

        public abstract Builder pickupPoint(PickUpPoint pickupPoint);

        public abstract Builder deliveryTime(DeliveryTime deliveryTime);

        public abstract Builder items(List<CartItem> items);

        public abstract Builder services(List<ServiceItem> serviceItems);

        public abstract Builder coupon(Coupon coupon);

        public abstract Builder billingAddress(Address billingAddress);

        public abstract Builder shippingAddress(Address shippingAddress);

        public abstract Builder invoices(List<Invoice> invoices);

        public abstract Builder createdAt(String createdAt);

        public abstract Builder submittedAt(String submittedAt);

        public abstract Builder updatedAt(String updatedAt);

        public abstract Builder state(String state);

        public abstract Builder stateDescription(String reason);

        public abstract Builder financialState(String financialState);

        public abstract Builder readableState(String readableState);

        public abstract Builder states(List<String> states);

        public abstract Builder comment(String comment);

        public abstract Builder initiatePaymentUrl(String initiatePaymentUrl);

        public abstract Order build();
    }
}
