/*
 * Parcels one product entry: the product, its price model and a flag for a different in-store
 * price. writeToParcel writes the product and the price model as nested Parcelables, then the flag
 * as 1 or 0. CREATOR reads the same three values in the same order.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.products.Product;

final class AutoValue_ProductListPresentationModel extends $AutoValue_ProductListPresentationModel {

    public static final Parcelable.Creator<AutoValue_ProductListPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_ProductListPresentationModel>() {
        @Override
        public AutoValue_ProductListPresentationModel createFromParcel(Parcel in) {
            // The second read rebuilds the price model, whose own parceled form is a product
            // followed by the logged-in flag. The final readInt turns only 1 into true, matching
            // what writeToParcel emits.
            return new AutoValue_ProductListPresentationModel(
                    in.readParcelable(ProductListPresentationModel.class
                            .getClassLoader()),
                    in.readParcelable(ProductListPresentationModel.class
                            .getClassLoader()),
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_ProductListPresentationModel[] newArray(int size) {
            return new AutoValue_ProductListPresentationModel[size];
        }
    };

    public AutoValue_ProductListPresentationModel(Product product, ProductPricePresentationModel priceModel,
                                           boolean isDifferentPriceInStore) {
        super(product, priceModel, isDifferentPriceInStore);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getProduct(), flags);
        // writeParcelable here requires ProductPricePresentationModel to be Parcelable.
        dest.writeParcelable(getPriceModel(), flags);
        dest.writeInt(isDifferentPriceInStore() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
