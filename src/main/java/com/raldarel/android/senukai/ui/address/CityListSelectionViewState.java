/*
 * Remembers the loaded cities and the search text for the city list, so both survive recreation,
 * either in a Bundle under "key.cities" and "key.query" or by parcelling this object. apply
 * restores the list before the query, so the filter runs over the restored cities. The fragment
 * updates this state each time it shows cities or a query.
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CityListSelectionViewState implements RestorableParcelableViewState<CityListSelectionView> {

    public List<City> cities;
    public String query;

    @Inject
    public CityListSelectionViewState() {
        // Starts empty, not null, so setCities and apply work before anything is loaded.
        this.cities = new ArrayList<>();
    }

    @Override
    public RestorableViewState<CityListSelectionView> restoreInstanceState(@Nullable Bundle in) {
        if (in == null) return null;

        this.cities = in.getParcelableArrayList("key.cities");
        this.query = in.getString("key.query");
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // The cast holds while cities is the ArrayList created in this class or read back from a
        // Bundle or Parcel.
        out.putParcelableArrayList("key.cities", (ArrayList<City>) cities);
        out.putString("key.query", query);
    }

    @Override
    public void apply(CityListSelectionView view, boolean retained) {
        // The copy matters: the fragment's setCities calls back into setCities here when this is
        // its view state, and that clears this list first, so passing the list itself would empty
        // it.
        view.setCities(new ArrayList<>(cities));
        // Must follow setCities, because the adapter filters from its full list, so the query is
        // applied to the restored cities.
        view.setQuery(query);
    }

    public void setCities(List<City> cities) {
        // Clears in place; a null argument leaves the list empty rather than null.
        this.cities.clear();
        if (cities != null) {
            this.cities.addAll(cities);
        }
    }

    public void setQuery(CharSequence query) {
        // Keeps a String copy of the text; null stays null, while an empty string is stored as it
        // is.
        this.query = query != null ? String.valueOf(query) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.cities);
        dest.writeString(this.query);
    }

    public CityListSelectionViewState(Parcel in) {
        this.cities = new ArrayList<>();
        // Reads back in the order writeToParcel wrote: the cities through City's creator, then the
        // query.
        in.readTypedList(this.cities, City.PARCELABLE_CREATOR);
        this.query = in.readString();
    }

    public static final Parcelable.Creator<CityListSelectionViewState> CREATOR = new Parcelable.Creator<CityListSelectionViewState>() {
        @Override
        public CityListSelectionViewState createFromParcel(Parcel source) {
            return new CityListSelectionViewState(source);
        }

        @Override
        public CityListSelectionViewState[] newArray(int size) {
            return new CityListSelectionViewState[size];
        }
    };
}
