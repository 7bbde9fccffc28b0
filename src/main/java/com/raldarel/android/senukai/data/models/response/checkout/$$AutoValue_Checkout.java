/*
 * Immutable checkout value holding the user, the order, lists of optional services, payment
 * methods, shipping methods, pickup points and delivery times, plus the submit and newsletter
 * flags. The constructor sets each field once, and the getters carry the SerializedName keys that
 * map the JSON fields. equals, hashCode and toString all cover the same nine properties in the
 * same order. Builder collects values either from scratch or as a copy made by toBuilder, and
 * build checks that both flags were set before it creates AutoValue_Checkout.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.users.User;

import java.util.List;

abstract class $$AutoValue_Checkout extends Checkout {

    /**
     * Lists are stored by reference and no copy is made here, so later changes to a passed-in list
     * show through the getters, equals and hashCode.
     */
    private final User user;
    private final Order order;
    private final List<OptionalService> optionalServices;
    private final List<PaymentMethod> paymentMethods;
    private final List<ShippingMethod> shippingMethods;
    private final List<PickUpPoint> pickUpPoints;
    private final List<DeliveryTime> deliveryTimes;
    private final boolean submittable;
    private final boolean subscribedToNewsletter;

    /**
     * Every object property may be null; the two flags are primitives and so always carry a value
     * once the object exists.
     */
    public $$AutoValue_Checkout(
            @Nullable User user,
            @Nullable Order order,
            @Nullable List<OptionalService> optionalServices,
            @Nullable List<PaymentMethod> paymentMethods,
            @Nullable List<ShippingMethod> shippingMethods,
            @Nullable List<PickUpPoint> pickUpPoints,
            @Nullable List<DeliveryTime> deliveryTimes,
            boolean submittable,
            boolean subscribedToNewsletter) {
        this.user = user;
        this.order = order;
        this.optionalServices = optionalServices;
        this.paymentMethods = paymentMethods;
        this.shippingMethods = shippingMethods;
        this.pickUpPoints = pickUpPoints;
        this.deliveryTimes = deliveryTimes;
        this.submittable = submittable;
        this.subscribedToNewsletter = subscribedToNewsletter;
    }

    @Nullable
    @Override
    public User getUser() {
        return user;
    }

    @Nullable
    @Override
    public Order getOrder() {
        return order;
    }

    @SerializedName("optional_services")
    @Nullable
    @Override
    public List<OptionalService> getOptionalServices() {
        return optionalServices;
    }

    @SerializedName("payment_methods")
    @Nullable
    @Override
    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    @SerializedName("shipping_methods")
    @Nullable
    @Override
    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    @SerializedName("pickup_points")
    @Nullable
    @Override
    public List<PickUpPoint> getPickUpPoints() {
        return pickUpPoints;
    }

    @SerializedName("delivery_times")
    @Nullable
    @Override
    public List<DeliveryTime> getDeliveryTimes() {
        return deliveryTimes;
    }

    /**
     * The key keeps the server's trailing question mark; without it the flag would not be read.
     */
    @SerializedName("can_be_submitted?")
    @Override
    public boolean isSubmittable() {
        return submittable;
    }

    @SerializedName("newsletter")
    @Override
    public boolean isSubscribedToNewsletter() {
        return subscribedToNewsletter;
    }

    @Override
    public String toString() {
        return "Checkout{"
                + "user=" + user + ", "
                + "order=" + order + ", "
                + "optionalServices=" + optionalServices + ", "
                + "paymentMethods=" + paymentMethods + ", "
                + "shippingMethods=" + shippingMethods + ", "
                + "pickUpPoints=" + pickUpPoints + ", "
                + "deliveryTimes=" + deliveryTimes + ", "
                + "submittable=" + submittable + ", "
                + "subscribedToNewsletter=" + subscribedToNewsletter
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Checkout) {
            Checkout that = (Checkout) o;
            // Each object property is compared null-safely: two nulls match, a null and a non-null
            // do not, and otherwise the property's own equals decides, with lists compared element
            // by element in order. The other side is read through its getters, so any Checkout
            // implementation can compare equal.
            return (this.user == null ? that.getUser() == null : this.user.equals(that.getUser()))
                    && (this.order == null ? that.getOrder() == null : this.order.equals(that.getOrder()))
                    && (this.optionalServices == null ? that.getOptionalServices() == null : this.optionalServices.equals(that.getOptionalServices()))
                    && (this.paymentMethods == null ? that.getPaymentMethods() == null : this.paymentMethods.equals(that.getPaymentMethods()))
                    && (this.shippingMethods == null ? that.getShippingMethods() == null : this.shippingMethods.equals(that.getShippingMethods()))
                    && (this.pickUpPoints == null ? that.getPickUpPoints() == null : this.pickUpPoints.equals(that.getPickUpPoints()))
                    && (this.deliveryTimes == null ? that.getDeliveryTimes() == null : this.deliveryTimes.equals(that.getDeliveryTimes()))
                    && (this.submittable == that.isSubmittable())
                    && (this.subscribedToNewsletter == that.isSubscribedToNewsletter());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Properties are mixed in the same order as equals: multiply by 1000003, then XOR in the
        // next part, using 0 for null and 1231 or 1237 for true or false, as Boolean.hashCode
        // does. int overflow simply wraps around, and equal checkouts always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (user == null) ? 0 : user.hashCode();
        h$ *= 1000003;
        h$ ^= (order == null) ? 0 : order.hashCode();
        h$ *= 1000003;
        h$ ^= (optionalServices == null) ? 0 : optionalServices.hashCode();
        h$ *= 1000003;
        h$ ^= (paymentMethods == null) ? 0 : paymentMethods.hashCode();
        h$ *= 1000003;
        h$ ^= (shippingMethods == null) ? 0 : shippingMethods.hashCode();
        h$ *= 1000003;
        h$ ^= (pickUpPoints == null) ? 0 : pickUpPoints.hashCode();
        h$ *= 1000003;
        h$ ^= (deliveryTimes == null) ? 0 : deliveryTimes.hashCode();
        h$ *= 1000003;
        h$ ^= submittable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= subscribedToNewsletter ? 1231 : 1237;
        return h$;
    }

    @Override
    public Checkout.Builder toBuilder() {
        // Copies every current value into a fresh Builder, so one property can be changed and
        // rebuilt while this instance stays as it is.
        return new Builder(this);
    }

    /**
     * The two flags are boxed Booleans so that null can mean "never set", which build uses to
     * detect missing required values; object properties start as null and may stay that way.
     */
    public static class Builder extends Checkout.Builder {
        private User user;
        private Order order;
        private List<OptionalService> optionalServices;
        private List<PaymentMethod> paymentMethods;
        private List<ShippingMethod> shippingMethods;
        private List<PickUpPoint> pickUpPoints;
        private List<DeliveryTime> deliveryTimes;
        private Boolean submittable;
        private Boolean subscribedToNewsletter;

        public Builder() {
        }

        /**
         * Used by toBuilder; since the source always holds both flags, a builder made this way can
         * build at once with no further calls.
         */
        private Builder(Checkout source) {
            this.user = source.getUser();
            this.order = source.getOrder();
            this.optionalServices = source.getOptionalServices();
            this.paymentMethods = source.getPaymentMethods();
            this.shippingMethods = source.getShippingMethods();
            this.pickUpPoints = source.getPickUpPoints();
            this.deliveryTimes = source.getDeliveryTimes();
            this.submittable = source.isSubmittable();
            this.subscribedToNewsletter = source.isSubscribedToNewsletter();
        }

        @Override
        public Checkout.Builder user(User user) {
            this.user = user;
            return this;
        }

        @Override
        public Checkout.Builder order(Order order) {
            this.order = order;
            return this;
        }

        @Override
        public Checkout.Builder optionalServices(List<OptionalService> optionalServices) {
            this.optionalServices = optionalServices;
            return this;
        }

        @Override
        public Checkout.Builder paymentMethods(List<PaymentMethod> paymentMethods) {
            this.paymentMethods = paymentMethods;
            return this;
        }

        @Override
        public Checkout.Builder shippingMethods(List<ShippingMethod> shippingMethods) {
            this.shippingMethods = shippingMethods;
            return this;
        }

        @Override
        public Checkout.Builder pickUpPoints(List<PickUpPoint> pickUpPoints) {
            this.pickUpPoints = pickUpPoints;
            return this;
        }

        @Override
        public Checkout.Builder deliveryTimes(List<DeliveryTime> deliveryTimes) {
            this.deliveryTimes = deliveryTimes;
            return this;
        }

        @Override
        public Checkout.Builder submittable(boolean submittable) {
            // Autoboxing the argument makes the field non-null, which marks the flag as set for
            // build.
            this.submittable = submittable;
            return this;
        }

        @Override
        public Checkout.Builder subscribedToNewsletter(boolean subscribedToNewsletter) {
            this.subscribedToNewsletter = subscribedToNewsletter;
            return this;
        }

        @Override
        public Checkout build() {
            // Gathers the names of all unset required properties into one message; for example, a
            // new Builder with neither flag set throws "Missing required properties: submittable
            // subscribedToNewsletter". Object properties are never checked, so null lists pass
            // through.
            String missing = "";
            if (this.submittable == null) {
                missing += " submittable";
            }
            if (this.subscribedToNewsletter == null) {
                missing += " subscribedToNewsletter";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The flags are unboxed here, which is reached only after both were checked as
            // non-null, so unboxing cannot throw.
            return new AutoValue_Checkout(
                    this.user,
                    this.order,
                    this.optionalServices,
                    this.paymentMethods,
                    this.shippingMethods,
                    this.pickUpPoints,
                    this.deliveryTimes,
                    this.submittable,
                    this.subscribedToNewsletter);
        }
    }

}
