/*
 * Keeps the fragment's current presentation model for the Mosby view-state machinery. The fragment
 * writes the model through setData and the presenter reads it back through the fragment's getData.
 * The Parcel and Bundle methods neither write nor read any field, so the model lives only in this
 * object.
 */
package com.raldarel.android.senukai.ui.advert;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.raldarel.android.senukai.data.models.presentation.AdvertCategoryFragmentPresentationModel;

public class AdvertCategoryFragmentViewState
        implements RestorableParcelableViewState<AdvertCategoryFragmentView> {

    /**
     * Starts as the empty model, so getData returns a model even before any setData call.
     */
    public AdvertCategoryFragmentPresentationModel data = AdvertCategoryFragmentPresentationModel.empty();

    public AdvertCategoryFragmentViewState() {
    }

    public static final Parcelable.Creator<AdvertCategoryFragmentViewState> CREATOR =
            new Parcelable.Creator<AdvertCategoryFragmentViewState>() {
                public AdvertCategoryFragmentViewState createFromParcel(Parcel in) {
                    return new AdvertCategoryFragmentViewState(in);
                }

                public AdvertCategoryFragmentViewState[] newArray(int size) {
                    return new AdvertCategoryFragmentViewState[size];
                }
            };

    /**
     * Reads nothing from the parcel, so an instance built here starts with the empty model.
     */
    public AdvertCategoryFragmentViewState(Parcel in) {
    }

    @Override
    public void apply(AdvertCategoryFragmentView view, boolean retained) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
    }

    public AdvertCategoryFragmentPresentationModel getData() {
        return data;
    }

    public void setData(AdvertCategoryFragmentPresentationModel data) {
        this.data = data;
    }

    @Override
    public RestorableViewState<AdvertCategoryFragmentView> restoreInstanceState(Bundle savedInstanceState) {
        return null;
    }
}
