/*
 * Parcels a list of stores as the model's only field. writeToParcel writes it with writeList, and
 * CREATOR reads it back as an ArrayList whose elements are unmarshalled with this model's class
 * loader.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.stores.Store;

import java.util.List;

final class AutoValue_StoreListsPresentationModel extends $AutoValue_StoreListsPresentationModel {

    public static final Parcelable.Creator<AutoValue_StoreListsPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_StoreListsPresentationModel>() {
        @Override
        public AutoValue_StoreListsPresentationModel createFromParcel(Parcel in) {
            return new AutoValue_StoreListsPresentationModel(
                    in.readArrayList(StoreListsPresentationModel.class
                            .getClassLoader())
            );
        }

        @Override
        public AutoValue_StoreListsPresentationModel[] newArray(int size) {
            return new AutoValue_StoreListsPresentationModel[size];
        }
    };

    public AutoValue_StoreListsPresentationModel(List<Store> stores) {
        super(stores);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null stores list is written as a null marker and restored as null. Each store must be
        // a type Parcel can write, such as a Parcelable.
        dest.writeList(getStores());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
