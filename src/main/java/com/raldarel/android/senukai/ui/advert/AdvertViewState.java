/*
 * Saved state for the advert screen that carries an AdvertPresentationModel across Parcel round
 * trips; reading is done by the parent class's Parcel constructor.
 */
package com.raldarel.android.senukai.ui.advert;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.AdvertPresentationModel;

public class AdvertViewState
    extends ParcelableDataLciViewState<AdvertPresentationModel, AdvertView> {

  /**
   * Android looks up this public static field named CREATOR to rebuild the state from a Parcel.
   */
  public static final Parcelable.Creator<AdvertViewState> CREATOR
      = new Parcelable.Creator<AdvertViewState>() {
    @Override
    public AdvertViewState createFromParcel(Parcel source) {
      return new AdvertViewState(source);
    }

    @Override
    public AdvertViewState[] newArray(int size) {
      return new AdvertViewState[size];
    }
  };

  public AdvertViewState() {
  }

  public void setData(AdvertPresentationModel data) {
    this.loadedData = data;
  }

  public AdvertViewState(Parcel parcel) {
    super(parcel);
  }
}
