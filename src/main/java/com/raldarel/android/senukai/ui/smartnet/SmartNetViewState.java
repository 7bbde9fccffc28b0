/*
 * Keeps the current SmartNet presentation model so it can outlive the view. It saves the model to
 * a Bundle and restores it under one fixed key, and it can also write itself to a Parcel. apply
 * pushes the held model back onto the view.
 */
package com.raldarel.android.senukai.ui.smartnet;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class SmartNetViewState implements RestorableParcelableViewState<SmartNetView> {

    private static final String KEY = "key.smart.net.state";

    public SmartNetPresentationModel presentationModel;

    public SmartNetViewState() {
        // default constructor
    }

    public SmartNetPresentationModel getSmartNetPresentationModel() {
        // Creates an empty model on first read, so callers of this getter never get null.
        if (presentationModel == null) {
            presentationModel = SmartNetPresentationModel.empty();
        }
        return presentationModel;
    }

    @Override
    public RestorableViewState<SmartNetView> restoreInstanceState(Bundle bundle) {
        // A null bundle means there is nothing to restore; returning null reports that no state
        // was restored.
        if (bundle == null) {
            return null;
        }
        // Overwrites whatever model was held before.
        presentationModel = bundle.getParcelable(KEY);
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        bundle.putParcelable(KEY, presentationModel);
    }

    public void setSmartNetPresentationModel(SmartNetPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes one field, which the Parcel constructor below must read back in the same order.
        parcel.writeParcelable(presentationModel, flags);
    }

    @Override
    public void apply(SmartNetView smartNetView, boolean restore) {
        // Fresh and restored state take the same path; the restore flag is unused.
        smartNetView.setSmartNetPresentationModel(presentationModel);
    }

    public SmartNetViewState(Parcel in) {
        // Uses this class's loader to find the model's Parcelable creator.
        this.presentationModel = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<SmartNetViewState> CREATOR = new Creator<SmartNetViewState>() {
        @Override
        public SmartNetViewState createFromParcel(Parcel in) {
            return new SmartNetViewState(in);
        }

        @Override
        public SmartNetViewState[] newArray(int size) {
            return new SmartNetViewState[size];
        }
    };
}
