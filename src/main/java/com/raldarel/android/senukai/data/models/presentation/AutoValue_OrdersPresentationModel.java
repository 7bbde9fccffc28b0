/*
 * Parcels a list of orders as the model's single field. writeToParcel writes it with writeList and
 * CREATOR rebuilds it with readArrayList, so the two sides must stay aligned on that one entry.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.order.Order;

import java.util.List;

final class AutoValue_OrdersPresentationModel extends $AutoValue_OrdersPresentationModel {

    public static final Parcelable.Creator<AutoValue_OrdersPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_OrdersPresentationModel>() {
        @Override
        public AutoValue_OrdersPresentationModel createFromParcel(Parcel in) {
            // The restored value is a new ArrayList whose elements are read with this model's
            // class loader, and a list written as null stays null.
            return new AutoValue_OrdersPresentationModel(
                    in.readArrayList(OrdersPresentationModel.class
                            .getClassLoader())
            );
        }

        @Override
        public AutoValue_OrdersPresentationModel[] newArray(int size) {
            return new AutoValue_OrdersPresentationModel[size];
        }
    };

    public AutoValue_OrdersPresentationModel(List<Order> orders) {
        super(orders);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getOrders());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
