/*
 * Holds the checkout state that comes back in a response: the user and order, lists of optional
 * services and of payment, shipping, pick-up and delivery choices, and two flags. Instances are
 * immutable and are built through the Builder, read from JSON with the Gson adapter, or passed as
 * Parcelables. The helper methods derive values from the order and lists and substitute zero or an
 * empty payment method when the order is missing.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.List;

@AutoValue
public abstract class Checkout implements Parcelable {

    /**
     * Both booleans are preset to false so that build succeeds even when they are never set. The
     * nullable objects and lists may stay unset.
     */
    public static Builder builder() {
        return new $$AutoValue_Checkout.Builder()
                .submittable(false)
                .subscribedToNewsletter(false);
    }

    /**
     * An empty checkout has every nullable property null and both flags false.
     */
    public static Checkout empty() {
        return builder().build();
    }

    public static TypeAdapter<Checkout> typeAdapter(Gson gson) {
        return new $AutoValue_Checkout.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract User getUser();

    @Nullable
    public abstract Order getOrder();

    @Nullable
    @SerializedName("optional_services")
    public abstract List<OptionalService> getOptionalServices();

    @Nullable
    @SerializedName("payment_methods")
    public abstract List<PaymentMethod> getPaymentMethods();

    @Nullable
    @SerializedName("shipping_methods")
    public abstract List<ShippingMethod> getShippingMethods();

    @Nullable
    @SerializedName("pickup_points")
    public abstract List<PickUpPoint> getPickUpPoints();

    @SerializedName("delivery_times")
    @Nullable
    public abstract List<DeliveryTime> getDeliveryTimes();

    /**
     * The JSON key really ends with a question mark, so the serialized name must keep it.
     */
    @SerializedName("can_be_submitted?")
    public abstract boolean isSubmittable();

    @SerializedName("newsletter")
    public abstract boolean isSubscribedToNewsletter();

    public abstract Builder toBuilder();

    /**
     * Returns the order's total price, or 0.0 when no order is present.
     */
    public double getTotalPrice() {
        return getOrder() != null ? getOrder().getTotalPrice() : 0.0;
    }

    /**
     * Never returns null. It falls back to PaymentMethod.empty() when there is no order or the
     * order has no payment method, so getPaymentMethodId then yields 0.
     */
    @NonNull
    public PaymentMethod getPaymentMethod() {
        if (getOrder() != null) {
            PaymentMethod paymentMethod = getOrder().getPaymentMethod();
            if (paymentMethod != null) {
                return paymentMethod;
            }
        }
        return PaymentMethod.empty();
    }

    public long getPaymentMethodId() {
        return getPaymentMethod().getId();
    }

    /**
     * Keeps only the shipping methods whose isAvailable returns true, collected through ListStream
     * from the shipping list.
     */
    public List<ShippingMethod> getAvailiableShippingMethods() {
        return ListStream.from(getShippingMethods())
                .filter(ShippingMethod::isAvailable)
                .collect();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder user(User user);

        public abstract Builder order(Order order);

        public abstract Builder optionalServices(List<OptionalService> optionalServices);

        public abstract Builder paymentMethods(List<PaymentMethod> paymentMethods);

        public abstract Builder shippingMethods(List<ShippingMethod> shippingMethods);

        public abstract Builder pickUpPoints(List<PickUpPoint> pickUpPoints);

        public abstract Builder deliveryTimes(List<DeliveryTime> deliveryTimes);

        public abstract Builder submittable(boolean submittable);

        public abstract Builder subscribedToNewsletter(boolean subscribedToNewsletter);

        public abstract Checkout build();
    }
}
