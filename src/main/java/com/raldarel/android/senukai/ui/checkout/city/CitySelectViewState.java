/*
 * Holds the loaded cities and the selected position of the city spinner so they survive
 * recreation, either through a Bundle or as a Parcel. The layout updates it through setCities and
 * setSelected. apply replays the cities before the position, so the spinner already has items when
 * the selection is set.
 */
package com.raldarel.android.senukai.ui.checkout.city;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.raldarel.android.senukai.data.models.response.cities.City;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class CitySelectViewState implements RestorableParcelableViewState<CitySelectView> {

    public int selectedPosition = 0;
    /**
     * Starts as an empty ArrayList, which the Parcel constructor fills in place.
     */
    public List<City> cities = new ArrayList<>();

    public static final Parcelable.Creator<CitySelectViewState> CREATOR = new Parcelable.Creator<CitySelectViewState>() {
        @Override
        public CitySelectViewState createFromParcel(Parcel source) {
            return new CitySelectViewState(source);
        }

        @Override
        public CitySelectViewState[] newArray(int size) {
            return new CitySelectViewState[size];
        }
    };

    public CitySelectViewState() {
    }

    @Override
    public RestorableViewState<CitySelectView> restoreInstanceState(Bundle in) {
        if (in == null) {
            // A null Bundle restores nothing and returns null instead of this state.
            return null;
        }
        selectedPosition = in.getInt("key.selected.position");
        cities = in.getParcelableArrayList("key.cities");
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        out.putInt("key.selected.position", selectedPosition);
        // The cast needs cities to be an ArrayList; a list of another type set through setCities
        // makes saving throw ClassCastException.
        out.putParcelableArrayList("key.cities", (ArrayList<? extends Parcelable>) cities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectedPosition);
        // The order is position, then cities, matching the reads in the Parcel constructor.
        dest.writeTypedList(cities);
    }

    @Override
    public void apply(CitySelectView view, boolean retained) {
        view.setCities(cities);
        view.setSelected(selectedPosition);
    }

    public void setSelected(int position) {
        selectedPosition = position;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public CitySelectViewState(Parcel in) {
        this.selectedPosition = in.readInt();
        in.readTypedList(this.cities, City.PARCELABLE_CREATOR);
    }

}
