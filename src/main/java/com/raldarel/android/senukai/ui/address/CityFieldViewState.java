/*
 * Holds the one selected City for a city field view and carries it across recreation in two ways:
 * in a Bundle under "key.city", or by being Parcelable itself. However it is restored, apply
 * pushes the stored city back into the view, and that city is null if none was chosen.
 */
package com.raldarel.android.senukai.ui.address;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.raldarel.android.senukai.data.models.response.cities.City;

import javax.inject.Inject;

public class CityFieldViewState implements RestorableParcelableViewState<CityFieldView> {

    public City city;

    @Inject
    public CityFieldViewState() {
    }

    @Override
    public RestorableViewState<CityFieldView> restoreInstanceState(@Nullable Bundle in) {
        // A null Bundle yields null instead of this state, signalling there is nothing to restore.
        if (in == null) return null;
        city = in.getParcelable("key.city");
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        out.putParcelable("key.city", this.city);
    }

    @Override
    public void apply(CityFieldView view, boolean retained) {
        // Runs whether or not the state was retained, so the view always gets setCity, even with
        // null.
        view.setCity(city);
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.city, flags);
    }

    public CityFieldViewState(Parcel in) {
        // Reads with this class's loader so the nested City can be unparcelled; it matches
        // writeToParcel, which writes only the city.
        this.city = in.readParcelable(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<CityFieldViewState> CREATOR = new Parcelable.Creator<CityFieldViewState>() {
        @Override
        public CityFieldViewState createFromParcel(Parcel source) {
            return new CityFieldViewState(source);
        }

        @Override
        public CityFieldViewState[] newArray(int size) {
            return new CityFieldViewState[size];
        }
    };
}
