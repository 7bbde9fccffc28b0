/*
 * Writes a VariantWishListResponse into a Parcel as two lists, links first and wish lists second,
 * and CREATOR reads them back in that same order.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import android.os.Parcel;

import java.util.List;

final class AutoValue_VariantWishListResponse extends $AutoValue_VariantWishListResponse {

    public static final Creator<AutoValue_VariantWishListResponse> CREATOR =
        new Creator<AutoValue_VariantWishListResponse>() {
            @Override
            public AutoValue_VariantWishListResponse createFromParcel(Parcel in) {
                return new AutoValue_VariantWishListResponse(
                    in.readArrayList(VariantWishListResponse.class.getClassLoader()),
                    in.readArrayList(VariantWishListResponse.class.getClassLoader()));
            }

            @Override
            public AutoValue_VariantWishListResponse[] newArray(int size) {
                return new AutoValue_VariantWishListResponse[size];
            }

        };

    public AutoValue_VariantWishListResponse(final List<VariantWishListLink> wishListLinks,
                                      final List<WishList> wishLists) {
        super(wishListLinks,
            wishLists);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getWishListLinks());
        dest.writeList(getWishLists());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
