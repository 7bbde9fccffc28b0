/*
 * Concrete parcelable form of the addresses model: it writes the address list to a Parcel and
 * rebuilds the model from it through CREATOR.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.addresses.Address;

import java.util.List;

final class AutoValue_AddressesPresentationModel extends $AutoValue_AddressesPresentationModel {

    public static final Parcelable.Creator<AutoValue_AddressesPresentationModel> CREATOR = new Parcelable.Creator<AutoValue_AddressesPresentationModel>() {
        @Override
        public AutoValue_AddressesPresentationModel createFromParcel(Parcel source) {
            // Reads back the single list that writeToParcel wrote; the model class's loader
            // resolves the element classes while unparcelling.
            return new AutoValue_AddressesPresentationModel(source.readArrayList(AddressesPresentationModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_AddressesPresentationModel[] newArray(int size) {
            return new AutoValue_AddressesPresentationModel[size];
        }
    };

    public AutoValue_AddressesPresentationModel(List<Address> addresses) {
        super(addresses);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the address list is written, so the parcel layout is just that one list.
        parcel.writeList(getAddresses());
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }
}
