/*
 * Makes Checkout values Parcelable so they can travel in Android Bundles and Intents.
 * writeToParcel writes the nine properties in constructor order, and CREATOR reads them back in
 * that same order, so a change to one sequence must be mirrored in the other. Lists are written
 * with writeList and restored with readArrayList using Checkout's class loader. The two booleans
 * travel as ints.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.users.User;

import java.util.List;

final class AutoValue_Checkout extends $AutoValue_Checkout {

    public AutoValue_Checkout(
            @Nullable final com.raldarel.android.senukai.data.models.response.users.User user,
            @Nullable final com.raldarel.android.senukai.data.models.response.order.Order order,
            @Nullable final List<OptionalService> optionalServices,
            @Nullable final List<PaymentMethod> paymentMethods,
            @Nullable final List<ShippingMethod> shippingMethods,
            @Nullable final List<PickUpPoint> pickUpPoints,
            @Nullable final List<DeliveryTime> deliveryTimes,
            final boolean submittable,
            final boolean subscribedToNewsletter) {
        super(user, order, optionalServices, paymentMethods, shippingMethods, pickUpPoints,
                deliveryTimes, submittable, subscribedToNewsletter);
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeParcelable records the object's class name before its data and writes a null marker
        // for a null user or order, so nulls round-trip.
        dest.writeParcelable(getUser(), flags);
        dest.writeParcelable(getOrder(), flags);
        // writeList accepts a null list and writes each element with writeValue, which relies on
        // the element classes here implementing Parcelable.
        dest.writeList(getOptionalServices());
        dest.writeList(getPaymentMethods());
        dest.writeList(getShippingMethods());
        dest.writeList(getPickUpPoints());
        dest.writeList(getDeliveryTimes());
        // Booleans are stored as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(isSubmittable() ?
                1 : 0);
        dest.writeInt(isSubscribedToNewsletter() ?
                1 : 0);
    }

    public static final Parcelable.Creator<AutoValue_Checkout> CREATOR
            = new Parcelable.Creator<AutoValue_Checkout>() {
        @Override
        public AutoValue_Checkout createFromParcel(Parcel in) {
            // Arguments are read in exactly the order writeToParcel wrote them. Java evaluates
            // them left to right, so the two final readInt calls map to submittable and then
            // subscribedToNewsletter. Checkout's class loader lets the framework find the concrete
            // element classes, and each ArrayList read is cast unchecked to its list type.
            return new AutoValue_Checkout((User) in.readParcelable((
                    Checkout.class).getClassLoader()),
                    (Order) in.readParcelable((
                    Checkout.class).getClassLoader()),
                    (List<OptionalService>) in.readArrayList((
                            Checkout.class).getClassLoader()),
                    (List<PaymentMethod>) in.readArrayList((
                            Checkout.class).getClassLoader()),
                    (List<ShippingMethod>) in.readArrayList((
                            Checkout.class).getClassLoader()),
                    (List<PickUpPoint>) in.readArrayList((
                            Checkout.class).getClassLoader()),
                    (List<DeliveryTime>) in.readArrayList((
                            Checkout.class).getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_Checkout[] newArray(int size) {
            return new AutoValue_Checkout[size];
        }
    };

}
