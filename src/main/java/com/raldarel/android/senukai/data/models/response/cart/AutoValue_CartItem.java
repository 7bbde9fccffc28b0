/*
 * Makes CartItem Parcelable: writeToParcel writes ten fields in a fixed order, and CREATOR reads
 * them back in the same order as constructor arguments. Variant and Product are nested through
 * their own Parcelable support, so both types must stay Parcelable. Any change to the fields has
 * to be made on both sides in step.
 */
package com.raldarel.android.senukai.data.models.response.cart;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;

import java.util.List;

final class AutoValue_CartItem extends $AutoValue_CartItem {
  /**
   * This creator is also exposed through CartItem.PARCELABLE_CREATOR.
   */
  public static final Creator<AutoValue_CartItem> CREATOR = new Creator<AutoValue_CartItem>() {
    public AutoValue_CartItem createFromParcel(Parcel in) {
      return new AutoValue_CartItem(
        in.readLong(),
        in.readInt() == 0 ? in.readString() : null,
        in.readDouble(),
        in.readInt(),
        (java.util.List<String>) in.readArrayList(CartItem.class.getClassLoader()),
        (com.raldarel.android.senukai.data.models.response.products.Variant) in.readParcelable(CartItem.class.getClassLoader()),
        (com.raldarel.android.senukai.data.models.response.products.Product) in.readParcelable(CartItem.class.getClassLoader()),
        in.readInt() == 1,
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 0 ? in.readString() : null
        );
    }

    public AutoValue_CartItem[] newArray(int size) {
      return new AutoValue_CartItem[size];
    }
  };

  public AutoValue_CartItem(
      long id,
      @Nullable String name,
      double price,
      int quantity,
      @Nullable List<String> errors,
      @Nullable Variant variant,
      @Nullable Product product,
      boolean available,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    super(
        id,
        name,
        price,
        quantity,
        errors,
        variant,
        product,
        available,
        createdAt,
        updatedAt);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Nullable strings are preceded by a flag: 0 when a value follows, 1 for null.
    dest.writeLong(getId());
    if (getName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getName());
    }
    // Price and quantity sit between name and errors to match the read order. Swapping two
    // adjacent ints, such as quantity and a null flag, would still parse but would give wrong
    // values.
    dest.writeDouble(getPrice());
    dest.writeInt(getQuantity());
    dest.writeList(getErrors());
    // flags is passed on so that nested objects are written with the same context as this one.
    dest.writeParcelable(getVariant(), flags);
    dest.writeParcelable(getProduct(), flags);
    dest.writeInt(isAvailable() ? 1 : 0);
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
    // No file descriptors are included, so no content flags are set.
    return 0;
  }
}
