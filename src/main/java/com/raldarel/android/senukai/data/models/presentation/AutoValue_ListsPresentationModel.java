/*
 * Parcels a list of wish lists as the model's only field. writeToParcel writes it with writeList
 * and CREATOR reads it back with readArrayList, so the restored list is always an ArrayList,
 * whatever List type was written.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.util.List;

final class AutoValue_ListsPresentationModel extends $AutoValue_ListsPresentationModel {

    public static final Parcelable.Creator<AutoValue_ListsPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_ListsPresentationModel>() {
        @Override
        public AutoValue_ListsPresentationModel createFromParcel(Parcel in) {
            // A list written as null reads back as null. Its elements are rebuilt using this
            // model's class loader.
            return new AutoValue_ListsPresentationModel(
                    in.readArrayList(ListsPresentationModel.class
                            .getClassLoader())
            );
        }

        @Override
        public AutoValue_ListsPresentationModel[] newArray(int size) {
            return new AutoValue_ListsPresentationModel[size];
        }
    };

    public AutoValue_ListsPresentationModel(List<WishList> lists) {
        super(lists);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getLists());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
