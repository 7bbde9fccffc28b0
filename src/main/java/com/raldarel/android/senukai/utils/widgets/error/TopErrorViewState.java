/*
 * Holds the error bar's message and an int state code, saves them to a Bundle or Parcel, and
 * replays them onto the view through restoreState. The view acts only on codes 1 and 2, so the
 * default state 0 restores nothing visible.
 */
package com.raldarel.android.senukai.utils.widgets.error;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class TopErrorViewState implements RestorableParcelableViewState<TopErrorView> {

    private static final String KEY_STATE = "key.state";
    private static final String KEY_ERROR_MESSAGE = "key.error.message";

    public static final Parcelable.Creator<TopErrorViewState> CREATOR = new Parcelable.Creator<TopErrorViewState>() {
        @Override
        public TopErrorViewState createFromParcel(Parcel in) {
            return new TopErrorViewState(in);
        }

        @Override
        public TopErrorViewState[] newArray(int size) {
            return new TopErrorViewState[size];
        }
    };

    public int state = 0;
    public String errorMessage = "";

    public TopErrorViewState() {
    }

    @Override
    public RestorableViewState<TopErrorView> restoreInstanceState(Bundle in) {
        // A null bundle yields null rather than this object.
        if (in == null) {
            return null;
        }

        state = in.getInt(KEY_STATE);
        // getString returns null for a missing key, so errorMessage can become null here despite
        // its empty default.
        errorMessage = in.getString(KEY_ERROR_MESSAGE);

        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        out.putInt(KEY_STATE, state);
        out.putString(KEY_ERROR_MESSAGE, errorMessage);
    }

    @Override
    public void apply(TopErrorView view, boolean retained) {
        // Passes the stored values to the view, which uses the state code to choose whether to
        // animate.
        view.restoreState(errorMessage, state);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: state first, then
        // message.
        dest.writeInt(state);
        dest.writeString(errorMessage);
    }

    public TopErrorViewState(Parcel in) {
        state = in.readInt();
        errorMessage = in.readString();
    }
}
