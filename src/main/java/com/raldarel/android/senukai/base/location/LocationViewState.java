/*
 * View state holding the last location so it survives recreation: it saves to and restores from a
 * Bundle under one key, also writes itself to a Parcel, and apply hands the stored location back
 * to the view.
 */
package com.raldarel.android.senukai.base.location;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class LocationViewState<V extends LocationView> implements RestorableParcelableViewState<V> {

  private static final String KEY_LOCATION = "key.location";

  public Location location;

  public LocationViewState() {
  }

  @Override public RestorableViewState<V> restoreInstanceState(Bundle in) {
    // A null bundle means there is nothing to restore, so null is returned instead of this state.
    if (in == null) {
      return null;
    }
    location = in.getParcelable(KEY_LOCATION);
    return this;
  }

  @Override public void saveInstanceState(@NonNull Bundle out) {
    out.putParcelable(KEY_LOCATION, location);
  }

  @Override public void apply(LocationView view, boolean retained) {
    // Passes the stored location even when it is null; the retained flag is not used.
    view.setLocation(location);
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(location, flags);
  }

  public static final Parcelable.Creator<LocationViewState> CREATOR =
      new Parcelable.Creator<LocationViewState>() {
        @Override
        public LocationViewState createFromParcel(Parcel source) {
          return new LocationViewState(source);
        }

        @Override
        public LocationViewState[] newArray(int size) {
          return new LocationViewState[size];
        }
      };

  public LocationViewState(Parcel in) {
    // Reads with this class's loader, in the same single-field order that writeToParcel writes.
    this.location = in.readParcelable(this.getClass().getClassLoader());
  }
}
