/*
 * Makes Cart Parcelable so its values can be flattened into an Android Parcel and rebuilt.
 * writeToParcel writes the twelve fields in a fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order as constructor arguments. Adding, removing or reordering a field must
 * therefore change both sides together, or every later value is read from the wrong position.
 */
package com.raldarel.android.senukai.data.models.response.cart;

import android.os.Parcel;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_Cart extends $AutoValue_Cart {
  /**
   * Android finds this public static field by the name CREATOR on the concrete class when it
   * rebuilds instances.
   */
  public static final Creator<AutoValue_Cart> CREATOR = new Creator<AutoValue_Cart>() {
    public AutoValue_Cart createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, which is what keeps each read aligned with
      // its matching write.
      return new AutoValue_Cart(
        in.readLong(),
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 0 ? in.readString() : null,
        (java.util.List<String>) in.readArrayList(Cart.class.getClassLoader()),
        (java.util.List<String>) in.readArrayList(Cart.class.getClassLoader()),
        (java.util.List<com.raldarel.android.senukai.data.models.response.cart.CartItem>) in.readArrayList(Cart.class.getClassLoader()),
        in.readDouble(),
        in.readInt(),
        in.readInt(),
        in.readInt() == 1,
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 0 ? in.readString() : null
        );
    }

    public AutoValue_Cart[] newArray(int size) {
      return new AutoValue_Cart[size];
    }
  };

  public AutoValue_Cart(
      long id,
      @Nullable String token,
      @Nullable String state,
      @Nullable List<String> errors,
      @Nullable List<String> warnings,
      @Nullable List<CartItem> items,
      double totalPrice,
      int totalItems,
      int totalProducts,
      boolean checkoutPossible,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    super(
        id,
        token,
        state,
        errors,
        warnings,
        items,
        totalPrice,
        totalItems,
        totalProducts,
        checkoutPossible,
        createdAt,
        updatedAt);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Nullable strings are preceded by a flag: 0 when a value follows, 1 for null.
    dest.writeLong(getId());
    if (getToken() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getToken());
    }
    if (getState() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getState());
    }
    // writeList marks a null list as absent; otherwise it writes each element by its runtime type,
    // so CartItem entries go through their own Parcelable writing.
    dest.writeList(getErrors());
    dest.writeList(getWarnings());
    dest.writeList(getItems());
    dest.writeDouble(getTotalPrice());
    dest.writeInt(getTotalItems());
    dest.writeInt(getTotalProducts());
    dest.writeInt(isCheckoutPossible() ? 1 : 0);
    if (getCreatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCreatedAt());
    }
    if (getUpdatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getUpdatedAt());
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }
}
