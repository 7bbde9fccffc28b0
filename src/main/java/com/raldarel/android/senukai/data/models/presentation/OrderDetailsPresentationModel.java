/*
 * Wraps a nullable Order and formats its fields into the texts an order detail screen shows:
 * header, product count with subtotal, services, payment and shipping blocks, totals and payment
 * state. Most getters go through getOrder, which substitutes Order.empty() when no order is set,
 * so they need no null check of their own; getPaymentInfo and getShippingInfo read the field
 * directly and return an empty string instead. The model is mutable through setOrder and is
 * parcelled as the single Order.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;
import com.raldarel.android.senukai.data.models.response.order.Invoice;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderDetailsPresentationModel implements Parcelable {

    /**
     * Public and nullable, so code reading the field directly must check for null, while getOrder
     * never returns null.
     */
    @Nullable
    public Order order;

    public OrderDetailsPresentationModel() {
    }

    public static OrderDetailsPresentationModel create(Order order) {
        OrderDetailsPresentationModel orderDetailsPresentationModel = new OrderDetailsPresentationModel();
        orderDetailsPresentationModel.setOrder(order);
        return orderDetailsPresentationModel;
    }

    public static OrderDetailsPresentationModel empty() {
        return new OrderDetailsPresentationModel();
    }

    /**
     * Null items count as zero, which makes getProductsInfoFormatted leave out the bracketed
     * count.
     */
    private int getItemCount() {
        List<CartItem> items = getOrder().getItems();
        return items != null ? items.size() : 0;
    }

    public List<Invoice> getInvoices() {
        return getOrder().getInvoices() != null ? getOrder().getInvoices() : Collections.emptyList();
    }

    public ArrayList<CartItem> getItemList() {
        List<CartItem> items = getOrder().getItems();
        // A null item list becomes a new empty ArrayList.
        return items != null ? (ArrayList<CartItem>) items : new ArrayList<>();
    }

    /**
     * Builds the header as the submit date in the pattern yyyy.MM.dd HH:mm, a space, the order
     * number label, a space and the number.
     */
    public String getOrderInfoFormatted(Context context) {
        return TimeUtils.getDisplayServerDate(getOrder().getSubmittedAt(), "yyyy.MM.dd HH:mm")
            + " "
            + ResourceUtils.getString(context, R.string.order_number_text)
            + " "
            + getOrder().getNumber();
    }

    public String getPaymentInfo() {
        if (order != null) {
            Address billingAddress = order.getBillingAddress();
            PaymentMethod paymentMethod = order.getPaymentMethod();
            // The billing address and payment method name are separated by a blank line; a missing
            // part is passed as an empty string.
            return Joiner.on(
                "\n\n"
            ).join(
                billingAddress != null ? billingAddress.getFormatted() : "",
                paymentMethod != null ? paymentMethod.getName() : ""
            );
        }
        return "";
    }

    public String getPaymentUrl() {
        return getOrder().getInitiatePaymentUrl();
    }

    /**
     * With three items the text is the goods label, the quantity plural for 3 in brackets, a colon
     * and the formatted items subtotal; with zero items the bracket part is dropped, leaving
     * "label: subtotal".
     */
    public String getProductsInfoFormatted(Context context) {
        int itemCount = getItemCount();
        return new StringBuilder()
            .append(ResourceUtils.getString(context, R.string.goods_text))
            .append(itemCount > 0
                ? " ("
                + context.getResources().getQuantityString(R.plurals.items_quantity_text, itemCount, itemCount)
                + ")"
                : "")
            .append(": ")
            .append(CurrencyUtils.formatCurrency(getOrder().getSubtotalItems()))
            .toString();
    }

    @NonNull
    public List<Pair<String, String>> getServices(Context context) {
        // Itemised services take priority: each one becomes a name and formatted price pair, in
        // list order.
        List<ServiceItem> services = getOrder().getServices();
        List<Pair<String, String>> servicesList = Collections.emptyList();
        if (services != null && services.size() > 0) {
            int count = services.size();
            servicesList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ServiceItem service = services.get(i);
                servicesList.add(new Pair<>(service.getName(), CurrencyUtils.formatCurrency(service.getPrice())));
            }
        } else if (getOrder().getSubtotalServices() != 0.0) {
            servicesList = new ArrayList<>();
            servicesList.add(
                new Pair<>(
                    context.getString(R.string.montage_text),
                    CurrencyUtils.formatCurrency(getOrder().getSubtotalServices())
                )
            );
        }
        return servicesList;
    }

    /**
     * Starts from the shipping method name and appends the destination that fits the method, each
     * part separated by a blank line.
     */
    public String getShippingInfo() {
        if (order == null) {
            return "";
        }
        ShippingMethod shippingMethod = order.getShippingMethod();
        DeliveryTime deliveryTime = order.getDeliveryTime();
        if (shippingMethod == null) {
            return "";
        }
        Address billingAddress;
        String interval;
        String shippingString = shippingMethod.getName();
        // The interval stays null when the order has no delivery time, and is still passed to the
        // join for courier methods.
        if (deliveryTime != null) {
            interval = deliveryTime.getInterval();
        } else {
            interval = null;
        }
        // A null identifier, or one not listed in the switch, leaves only the method name.
        if (shippingMethod.getShippingMethodIdentifier() != null) {
            switch (shippingMethod.getShippingMethodIdentifier()) {
                case SAME_DAY_COURIER:
                case NEXT_DAY_COURIER:
                case COURIER:
                    // For all three courier kinds the order's shipping address is shown; without
                    // one the name is returned alone.
                    billingAddress = order.getShippingAddress();
                    if (billingAddress != null) {
                        shippingString = Joiner.on(
                            "\n\n"
                        ).join(
                            shippingString,
                            billingAddress.getFormatted(),
                            interval
                        );
                    }
                    break;
                case COLLECT_IN_STORE:
                    PickUpPoint pickUpPoint = order.getPickupPoint();
                    if (pickUpPoint != null) {
                        shippingString = Joiner.on(
                            "\n\n"
                        ).join(
                            shippingString,
                            pickUpPoint.getFormatted()
                        );
                    }
                    break;
                // The pickup point address and its provider are joined with a single line break,
                // and that block follows the name after a blank line.
                case PARCEL_TERMINAL:
                    PickUpPoint pickup = order.getPickupPoint();
                    if (pickup != null) {
                        shippingString = Joiner.on(
                            "\n\n"
                        ).join(
                            shippingString,
                            Joiner.on(
                                "\n"
                            ).join(
                                pickup.getFormatted(),
                                pickup.getProvider()
                            )
                        );
                    }
                    break;
            }
        }
        return shippingString;
    }

    public String getState() {
        return getOrder().getState();
    }

    public List<String> getStates() {
        List<String> staticStates = getOrder().getStates();
        return staticStates == null ? Collections.emptyList() : staticStates;
    }

    @NonNull
    public Order getOrder() {
        // Returns Order.empty() whenever the field is null, so callers can chain getters without
        // checks.
        return order == null ? Order.empty() : order;
    }

    public long getOrderId() {
        return getOrder().getId();
    }

    public String getSubtotalPriceFormatted() {
        return CurrencyUtils.formatCurrency(getOrder().getSubtotalItems());
    }

    public String getTotalPriceFormatted() {
        return CurrencyUtils.formatCurrency(getOrder().getTotalPrice());
    }

    public String getVatFormatted() {
        return CurrencyUtils.formatCurrency(getOrder().getValueAddedTax());
    }

    public boolean isWaitingForPayment() {
        String paymentUrl = getPaymentUrl();
        // A canceled order is never waiting; otherwise the payment URL must have text left after
        // trimming, so a URL of only spaces counts as none.
        return !Order.STATE_CANCELED.equals(getState()) && paymentUrl != null && paymentUrl.trim().length() > 0;
    }

    public void setOrder(@Nullable Order order) {
        this.order = order;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole order is written as one parcelable, so a null order round-trips as null.
        dest.writeParcelable(this.order, flags);
    }

    public OrderDetailsPresentationModel(Parcel in) {
        // Reads the order with Order's class loader, matching the single value writeToParcel
        // writes.
        this.order = in.readParcelable(Order.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderDetailsPresentationModel> CREATOR = new Parcelable.Creator<OrderDetailsPresentationModel>() {
        @Override
        public OrderDetailsPresentationModel createFromParcel(Parcel source) {
            return new OrderDetailsPresentationModel(source);
        }

        @Override
        public OrderDetailsPresentationModel[] newArray(int size) {
            return new OrderDetailsPresentationModel[size];
        }
    };
}
