/*
 * Pairs one cart item with a flag saying whether its store price differs, and parcels both. The
 * flag is written first as an int and the cart item second as a nested Parcelable. CREATOR reads
 * them in the same order.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.cart.CartItem;

final class AutoValue_CartPricePresentationModel extends $AutoValue_CartPricePresentationModel {

    public static final Parcelable.Creator<AutoValue_CartPricePresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_CartPricePresentationModel>() {
        @Override
        public AutoValue_CartPricePresentationModel createFromParcel(Parcel in) {
            return new AutoValue_CartPricePresentationModel(
                    in.readInt() == 1,
                    in.readParcelable(CartPricePresentationModel.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_CartPricePresentationModel[] newArray(int size) {
            return new AutoValue_CartPricePresentationModel[size];
        }
    };

    public AutoValue_CartPricePresentationModel(boolean isDifferentPriceInStore,
                                         CartItem cartItem) {
        super(isDifferentPriceInStore, cartItem);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isDifferentPriceInStore() ? 1 : 0);
        // A null cart item is recorded as a null Parcelable and is read back as null.
        dest.writeParcelable(getCartItem(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
