/*
 * Wraps a single delivery option so it can travel in a Parcel. writeToParcel writes the option as
 * a nested Parcelable, and CREATOR reads exactly that one value back into the constructor.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;

final class AutoValue_DeliveryOptionPresentationModel extends $AutoValue_DeliveryOptionPresentationModel {

    public static final Parcelable.Creator<AutoValue_DeliveryOptionPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_DeliveryOptionPresentationModel>() {
        @Override
        public AutoValue_DeliveryOptionPresentationModel createFromParcel(Parcel in) {
            // This model's class loader is passed so the DeliveryOption class can be resolved. If
            // null was written, null is handed to the constructor.
            return new AutoValue_DeliveryOptionPresentationModel(
                    in.readParcelable(DeliveryOptionPresentationModel.class
                            .getClassLoader())
            );
        }

        @Override
        public AutoValue_DeliveryOptionPresentationModel[] newArray(int size) {
            return new AutoValue_DeliveryOptionPresentationModel[size];
        }
    };

    public AutoValue_DeliveryOptionPresentationModel(DeliveryOption deliveryOption) {
        super(deliveryOption);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getDeliveryOption(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
