/*
 * Writes a VariantWishListLink into an Android Parcel and rebuilds it from one, storing the
 * variant id followed by the list of wish list ids. CREATOR must read in exactly the order
 * writeToParcel writes.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import android.os.Parcel;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_VariantWishListLink extends $AutoValue_VariantWishListLink {

    public static final Creator<AutoValue_VariantWishListLink> CREATOR =
        new Creator<AutoValue_VariantWishListLink>() {
            @Override
            public AutoValue_VariantWishListLink createFromParcel(Parcel in) {
                return new AutoValue_VariantWishListLink(
                    in.readLong(),
                    in.readArrayList(VariantWishListLink.class.getClassLoader()));
            }

            @Override
            public AutoValue_VariantWishListLink[] newArray(int size) {
                return new AutoValue_VariantWishListLink[size];
            }

        };

    public AutoValue_VariantWishListLink(final long variantId,
                                  @Nullable final List<Long> wishListIds) {
        super(variantId,
            wishListIds);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getVariantId());
        dest.writeList(getWishListIds());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
