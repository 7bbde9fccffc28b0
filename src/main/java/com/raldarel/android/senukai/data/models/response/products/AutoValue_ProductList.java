/*
 * Parcelable form of ProductList: the nullable Pagination goes in as a nested Parcelable, the
 * products list follows via writeList, and CREATOR reads them back in that order. Each Product in
 * the list is written through its own parcel format.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.Pagination;

import java.util.List;

final class AutoValue_ProductList extends $AutoValue_ProductList {

    public static final Parcelable.Creator<AutoValue_ProductList> CREATOR
            = new Parcelable.Creator<AutoValue_ProductList>() {
        @Override
        public AutoValue_ProductList createFromParcel(Parcel in) {
            // Pagination has to be read before the list because writeToParcel wrote it first; both
            // reads use ProductList's class loader to resolve the nested classes.
            return new AutoValue_ProductList(
                    in.readParcelable(ProductList.class.getClassLoader()),
                    in.readArrayList(ProductList.class.getClassLoader()));
        }

        @Override
        public AutoValue_ProductList[] newArray(int size) {
            return new AutoValue_ProductList[size];
        }
    };

    public AutoValue_ProductList(
            @Nullable Pagination pagination,
            List<Product> products) {
        super(pagination, products);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getPagination(), flags);
        dest.writeList(getProducts());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
