/*
 * Keeps the search text for the city query screen across recreation, as a String in a Bundle under
 * "key.query" or as this object's parcel. apply writes it back into the view, and the activity
 * then sends it again, so the list is filtered again after a restore.
 */
package com.raldarel.android.senukai.ui.address;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import javax.inject.Inject;

public class CityQueryViewState implements RestorableParcelableViewState<CityQueryView> {

    public String query;

    @Inject
    public CityQueryViewState() {
    }

    @Override
    public RestorableViewState<CityQueryView> restoreInstanceState(@Nullable Bundle in) {
        // A null Bundle returns null, meaning nothing was restored.
        if (in == null) return null;

        this.query = in.getString("key.query");
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        out.putString("key.query", this.query);
    }

    @Override
    public void apply(CityQueryView view, boolean retained) {
        // Runs even when query is null; the view then leaves its input alone but still passes the
        // null query on.
        view.setQuery(query);
    }

    public void setQuery(CharSequence query) {
        // Stores a String copy, so the Editable from the input is not held; null stays null.
        this.query = query != null ? String.valueOf(query) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.query);
    }

    public CityQueryViewState(Parcel in) {
        // Reads the single string that writeToParcel wrote.
        this.query = in.readString();
    }

    public static final Parcelable.Creator<CityQueryViewState> CREATOR = new Parcelable.Creator<CityQueryViewState>() {
        @Override
        public CityQueryViewState createFromParcel(Parcel source) {
            return new CityQueryViewState(source);
        }

        @Override
        public CityQueryViewState[] newArray(int size) {
            return new CityQueryViewState[size];
        }
    };
}
