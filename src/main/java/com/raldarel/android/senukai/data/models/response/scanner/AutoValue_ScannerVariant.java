/*
 * Flattens a ScannerVariant into an Android Parcel and rebuilds it, so the value can travel in
 * Intents or Bundles. writeToParcel writes the nine fields in constructor order, and
 * CREATOR.createFromParcel reads them back in exactly that order and passes them straight to the
 * constructor. Each nullable String or Double is preceded by an int marker: 0 when a value follows
 * and 1 when it is null. Any field that is added, removed or reordered must therefore change both
 * sides together. Photos use writeList/readArrayList, and product and inventory use
 * writeParcelable/readParcelable with ScannerVariant's class loader.
 */
package com.raldarel.android.senukai.data.models.response.scanner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.products.Inventory;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;

final class AutoValue_ScannerVariant extends $AutoValue_ScannerVariant {

    /**
     * Reading is positional. Each read must match the write of the same field in writeToParcel, or
     * every later field gets misaligned data.
     */
    public static final Parcelable.Creator<AutoValue_ScannerVariant> CREATOR
            = new Parcelable.Creator<AutoValue_ScannerVariant>() {
        @Override
        public AutoValue_ScannerVariant createFromParcel(Parcel in) {
            return new AutoValue_ScannerVariant(
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readDouble() : null,
                    in.readArrayList(ScannerVariant.class.getClassLoader()),
                    in.readParcelable(ScannerVariant.class.getClassLoader()),
                    in.readParcelable(ScannerVariant.class.getClassLoader()),
                    in.readInt() == 0 ? in.readDouble() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_ScannerVariant[] newArray(int size) {
            return new AutoValue_ScannerVariant[size];
        }
    };

    public AutoValue_ScannerVariant(
            Long id,
            @Nullable String name,
            @Nullable Double price,
            @Nullable List<Photo> photos,
            @Nullable Product product,
            @Nullable Inventory inventory,
            @Nullable Double comparePrice,
            @Nullable String createdAt,
            @Nullable String updatedAt) {
        super(id, name, price, photos, product, inventory, comparePrice, createdAt, updatedAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The id has no null marker. writeLong unboxes the Long, so a null id throws
        // NullPointerException here.
        dest.writeLong(getId());
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (getPrice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(getPrice());
        }
        dest.writeList(getPhotos());
        dest.writeParcelable(getProduct(), flags);
        dest.writeParcelable(getInventory(), flags);
        if (getComparePrice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(getComparePrice());
        }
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
        return 0;
    }

}
