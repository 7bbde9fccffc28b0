/*
 * Writes a WishListItem into a Parcel and rebuilds it. The id comes first, then the variant and
 * product as nested Parcelables, then two optional timestamps, each with an int marker where 0
 * means a string follows and 1 means null. CREATOR reads the values in the order writeToParcel
 * writes them.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;

final class AutoValue_WishListItem extends $AutoValue_WishListItem {

    public static final Creator<AutoValue_WishListItem> CREATOR =
        new Creator<AutoValue_WishListItem>() {
            @Override
            public AutoValue_WishListItem createFromParcel(Parcel in) {
                return new AutoValue_WishListItem(
                    in.readLong(),
                    (com.raldarel.android.senukai.data.models.response.products.Variant) in.readParcelable(WishListItem.class.getClassLoader()),
                    (com.raldarel.android.senukai.data.models.response.products.Product) in.readParcelable(WishListItem.class.getClassLoader()),
                    in.readInt() == 0
                    ? in.readString()
                    : null,
                    in.readInt() == 0
                    ? in.readString()
                    : null);
            }

            @Override
            public AutoValue_WishListItem[] newArray(int size) {
                return new AutoValue_WishListItem[size];
            }

        };

    public AutoValue_WishListItem(final long id,
                           @Nullable final Variant variant,
                           @Nullable final Product product,
                           @Nullable final String createdAt,
                           @Nullable final String updatedAt) {
        super(id,
            variant,
            product,
            createdAt,
            updatedAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        // The caller's flags are passed on, so the nested objects are written under the same write
        // context.
        dest.writeParcelable(getVariant(),
            flags);
        dest.writeParcelable(getProduct(),
            flags);
        // For example a null createdAt writes only the marker 1, and the reader then goes straight
        // on to updatedAt's marker.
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
