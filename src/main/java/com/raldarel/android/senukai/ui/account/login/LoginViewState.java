/*
 * Mosby view state for the login screen, which holds no data. Writing to a parcel or bundle stores
 * nothing, and apply leaves the view as it is. The parcel constructor and CREATOR exist so it can
 * take part in Parcelable saving.
 */
package com.raldarel.android.senukai.ui.account.login;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

public class LoginViewState implements RestorableParcelableViewState<LoginView> {

    /**
     * Rebuilds from a parcel by ignoring its contents, which matches writeToParcel writing
     * nothing.
     */
    public static final Creator<LoginViewState> CREATOR = new Creator<LoginViewState>() {
        public LoginViewState createFromParcel(Parcel parcel) {
            return new LoginViewState(parcel);
        }

        public LoginViewState[] newArray(int size) {
            return new LoginViewState[size];
        }
    };

    public LoginViewState() {
    }

    public LoginViewState(Parcel parcel) {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written to the bundle.
     */
    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {

    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState<LoginView> restoreInstanceState(Bundle bundle) {
        return null;
    }

    @Override
    public void apply(LoginView view, boolean retained) {

    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
