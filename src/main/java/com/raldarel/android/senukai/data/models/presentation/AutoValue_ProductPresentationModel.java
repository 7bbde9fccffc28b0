/*
 * Bundles a product, its price model and the variant's wish-list response, and moves them through
 * a Parcel. All three are written as nested Parcelables in the order product, price model,
 * wish-list response. CREATOR reads them back in that order.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;

final class AutoValue_ProductPresentationModel extends $AutoValue_ProductPresentationModel {

    public static final Parcelable.Creator<AutoValue_ProductPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_ProductPresentationModel>() {
        @Override
        public AutoValue_ProductPresentationModel createFromParcel(Parcel in) {
            // Each read uses this model's class loader to find the nested class. A value written
            // as null arrives as null, even though these constructor parameters carry no @Nullable
            // marking.
            return new AutoValue_ProductPresentationModel(
                    in.readParcelable(ProductPresentationModel.class
                            .getClassLoader()),
                    in.readParcelable(ProductPresentationModel.class
                            .getClassLoader()),
                    in.readParcelable(ProductPresentationModel.class
                            .getClassLoader())
            );
        }

        @Override
        public AutoValue_ProductPresentationModel[] newArray(int size) {
            return new AutoValue_ProductPresentationModel[size];
        }
    };

    public AutoValue_ProductPresentationModel(Product product, ProductPricePresentationModel priceModel,
                                       VariantWishListResponse variantWishList) {
        super(product, priceModel, variantWishList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getProduct(), flags);
        dest.writeParcelable(getPriceModel(), flags);
        // The wish-list response is written last, so any field added after it must also be read
        // after the third readParcelable.
        dest.writeParcelable(getVariantWishList(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
