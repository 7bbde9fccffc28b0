/*
 * Makes Order parcelable so it can travel in Android Parcels. writeToParcel writes all 29 values
 * in constructor order, and CREATOR.createFromParcel reads them back in that same order to call
 * the constructor. The two sequences must stay in step: adding, removing or moving a value in one
 * needs the same change at the same position in the other, or every later value is read from the
 * wrong bytes. Nullable strings are preceded by an int flag, 0 meaning a string follows and 1
 * meaning null. Primitives are written bare, and lists, parcelables and the map rely on Parcel's
 * own null handling.
 */
package com.raldarel.android.senukai.data.models.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.checkout.Coupon;
import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;

import java.util.List;
import java.util.Map;

final class AutoValue_Order extends $AutoValue_Order {
  /**
   * Android locates this through a public static field named CREATOR when unparceling, so the name
   * and modifiers must stay as they are.
   */
  public static final Parcelable.Creator<AutoValue_Order> CREATOR =
      new Parcelable.Creator<AutoValue_Order>() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public AutoValue_Order createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each read runs in the order the
            // values were written. Lists, parcelables and the map are loaded with Order's class
            // loader, so their element classes must be reachable from it. The raw List casts
            // accept whatever the parcel holds without checking element types.
            AutoValue_Order object = new AutoValue_Order(
              ((long) in.readLong()),
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              ((List) in.readArrayList(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              ((List) in.readArrayList(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              in.readInt() == 0 ? in.readString() : null,
              ((Coupon) in.readParcelable(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              ((List) in.readArrayList(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              ((double) in.readDouble()),
              ((double) in.readDouble()),
              ((double) in.readDouble()),
              ((double) in.readDouble()),
              ((long) in.readLong()),
              ((long) in.readLong()),
              ((Address) in.readParcelable(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              ((Address) in.readParcelable(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              ((ShippingMethod) in.readParcelable(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              ((PaymentMethod) in.readParcelable(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              ((PickUpPoint) in.readParcelable(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              ((DeliveryTime) in.readParcelable(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              in.readHashMap(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader()),
              ((List) in.readArrayList(com.raldarel.android.senukai.data.models.response.order.Order.class.getClassLoader())),
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null);
        return object;
      }

      @Override
      public AutoValue_Order[] newArray(int size) {
        return new AutoValue_Order[size];
      }

  };

  /**
   * Passes every value to the superclass unchanged. The parameter order here is the order
   * createFromParcel supplies them.
   */
  public AutoValue_Order(
      long id,
      @Nullable String number,
      @Nullable String comment,
      @Nullable List<CartItem> items,
      @Nullable List<ServiceItem> services,
      @Nullable String state,
      @Nullable Coupon coupon,
      @Nullable String stateDescription,
      @Nullable String readableState,
      @Nullable List<String> states,
      @Nullable String financialState,
      @Nullable String initiatePaymentUrl,
      double totalPrice,
      double valueAddedTax,
      double subtotalItems,
      double subtotalServices,
      long shippingAddressId,
      long billingAddressId,
      @Nullable Address shippingAddress,
      @Nullable Address billingAddress,
      @Nullable ShippingMethod shippingMethod,
      @Nullable PaymentMethod paymentMethod,
      @Nullable PickUpPoint pickupPoint,
      @Nullable DeliveryTime deliveryTime,
      @Nullable Map<String, String> paymentFormFields,
      @Nullable List<Invoice> invoices,
      @Nullable String submittedAt,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    super(
        id,
        number,
        comment,
        items,
        services,
        state,
        coupon,
        stateDescription,
        readableState,
        states,
        financialState,
        initiatePaymentUrl,
        totalPrice,
        valueAddedTax,
        subtotalItems,
        subtotalServices,
        shippingAddressId,
        billingAddressId,
        shippingAddress,
        billingAddress,
        shippingMethod,
        paymentMethod,
        pickupPoint,
        deliveryTime,
        paymentFormFields,
        invoices,
        submittedAt,
        createdAt,
        updatedAt);
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The id comes first and is read first with readLong, and it has no null flag because it is a
    // primitive.
    dest.writeLong(getId());
    // For number "A1" this writes int 0 and then "A1". For null it writes only int 1, and the
    // reader, seeing a nonzero flag, reads no string.
    if (getNumber() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getNumber());
    }
    if (getComment() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getComment());
    }
    // writeList handles null lists itself and stores each element with writeValue, so list
    // elements must be types Parcel can write, such as Parcelable.
    dest.writeList(getItems());
    dest.writeList(getServices());
    if (getState() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getState());
    }
    // writeParcelable accepts a null coupon, and readParcelable then returns null.
    dest.writeParcelable(getCoupon(), flags);
    if (getStateDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getStateDescription());
    }
    if (getReadableState() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getReadableState());
    }
    dest.writeList(getStates());
    if (getFinancialState() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getFinancialState());
    }
    if (getInitiatePaymentUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getInitiatePaymentUrl());
    }
    // The four doubles must keep this order (total, tax, item subtotal, service subtotal), because
    // the reader takes them positionally with no labels.
    dest.writeDouble(getTotalPrice());
    dest.writeDouble(getValueAddedTax());
    dest.writeDouble(getSubtotalItems());
    dest.writeDouble(getSubtotalServices());
    dest.writeLong(getShippingAddressId());
    dest.writeLong(getBillingAddressId());
    dest.writeParcelable(getShippingAddress(), flags);
    dest.writeParcelable(getBillingAddress(), flags);
    dest.writeParcelable(getShippingMethod(), flags);
    dest.writeParcelable(getPaymentMethod(), flags);
    dest.writeParcelable(getPickupPoint(), flags);
    dest.writeParcelable(getDeliveryTime(), flags);
    // The map goes through writeMap and comes back through readHashMap with an unchecked
    // assignment to Map<String, String>.
    dest.writeMap(getPaymentFormFields());
    dest.writeList(getInvoices());
    if (getSubmittedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getSubmittedAt());
    }
    if (getCreatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCreatedAt());
    }
    // updatedAt is the last value written, matching the last constructor argument read back.
    if (getUpdatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getUpdatedAt());
    }
  }

}
