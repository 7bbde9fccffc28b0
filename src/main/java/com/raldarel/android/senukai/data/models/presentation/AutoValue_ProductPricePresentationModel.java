/*
 * Pairs a product with whether the user is logged in, and parcels both. The product is written
 * first as a nested Parcelable and the flag second as an int of 1 or 0. CREATOR reads them in the
 * same order.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.products.Product;

final class AutoValue_ProductPricePresentationModel extends $AutoValue_ProductPricePresentationModel {

    public static final Parcelable.Creator<AutoValue_ProductPricePresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_ProductPricePresentationModel>() {
        @Override
        public AutoValue_ProductPricePresentationModel createFromParcel(Parcel in) {
            return new AutoValue_ProductPricePresentationModel(
                    in.readParcelable(ProductPricePresentationModel.class
                            .getClassLoader()),
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_ProductPricePresentationModel[] newArray(int size) {
            return new AutoValue_ProductPricePresentationModel[size];
        }
    };

    public AutoValue_ProductPricePresentationModel(Product product, boolean loggedIn) {
        super(product, loggedIn);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getProduct(), flags);
        dest.writeInt(isLoggedIn() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
