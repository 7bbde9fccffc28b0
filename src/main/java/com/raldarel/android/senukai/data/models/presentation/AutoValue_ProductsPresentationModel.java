/*
 * Holds a list of products together with paging numbers, and parcels them. writeToParcel writes
 * the product list, then page, nextPage and itemCount as ints. CREATOR reads the list followed by
 * three ints and passes them positionally to the constructor.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;

final class AutoValue_ProductsPresentationModel extends $AutoValue_ProductsPresentationModel {

    public static final Parcelable.Creator<AutoValue_ProductsPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_ProductsPresentationModel>() {
        @Override
        public AutoValue_ProductsPresentationModel createFromParcel(Parcel in) {
            // The three ints are read in the order page, nextPage, itemCount. Because they share a
            // type, reordering either side would silently mix them up. For example, writing page
            // 2, nextPage 3 and itemCount 40 restores 2, 3 and 40 only when the orders match.
            return new AutoValue_ProductsPresentationModel(
                    in.readArrayList(ProductsPresentationModel.class
                            .getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_ProductsPresentationModel[] newArray(int size) {
            return new AutoValue_ProductsPresentationModel[size];
        }
    };

    public AutoValue_ProductsPresentationModel(List<Product> products, int page, int nextPage,
                                        int itemCount) {
        super(products, page, nextPage, itemCount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getProducts());
        dest.writeInt(getPage());
        dest.writeInt(getNextPage());
        dest.writeInt(getItemCount());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
