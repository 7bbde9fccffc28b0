/*
 * Parcels a product suggestion by nesting its single Product as a Parcelable, and rebuilds it
 * using the same class loader.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.products.Product;

final class AutoValue_SuggestionProduct extends $AutoValue_SuggestionProduct {
    public static final Parcelable.Creator<AutoValue_SuggestionProduct> CREATOR = new Parcelable.Creator<AutoValue_SuggestionProduct>() {
        @Override
        public AutoValue_SuggestionProduct createFromParcel(Parcel in) {
            // readParcelable reads back the class name that writeParcelable stored and uses this
            // loader to find the Product creator. The cast expects the stored object to be a
            // Product.
            return new AutoValue_SuggestionProduct((Product) in.readParcelable(SuggestionProduct.class.getClassLoader()));
        }

        @Override
        public AutoValue_SuggestionProduct[] newArray(int size) {
            return new AutoValue_SuggestionProduct[size];
        }
    };

    public AutoValue_SuggestionProduct(
            Product product) {
        super(product);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through, so the nested product sees the same write context as its
        // wrapper.
        dest.writeParcelable(getProduct(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
