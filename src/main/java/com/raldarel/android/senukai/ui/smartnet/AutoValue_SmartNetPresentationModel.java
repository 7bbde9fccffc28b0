/*
 * Final parcelable form of the model and the class the builder creates; it writes only the card to
 * a Parcel and reads it back in the same order.
 */
package com.raldarel.android.senukai.ui.smartnet;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.smartnet.SmartNetCard;

final class AutoValue_SmartNetPresentationModel extends $AutoValue_SmartNetPresentationModel {

  public AutoValue_SmartNetPresentationModel(
      SmartNetCard smartNetCard) {
    super(smartNetCard);
  }

  public static final Parcelable.Creator<AutoValue_SmartNetPresentationModel> CREATOR = new Parcelable.Creator<AutoValue_SmartNetPresentationModel>() {
    @Override
    public AutoValue_SmartNetPresentationModel createFromParcel(Parcel in) {
      return new AutoValue_SmartNetPresentationModel(
          in.<SmartNetCard>readParcelable(SmartNetPresentationModel.class.getClassLoader()));
    }

    @Override
    public AutoValue_SmartNetPresentationModel[] newArray(int size) {
      return new AutoValue_SmartNetPresentationModel[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getSmartNetCard(), flags);
  }

  @Override
  public int describeContents() {
    // Zero: no special content such as file descriptors is flagged.
    return 0;
  }

}
