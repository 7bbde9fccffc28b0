/*
 * Keeps the gallery's URL array across recreation, either in a Bundle through saveInstanceState
 * and restoreInstanceState or as a Parcelable. apply replays the stored URLs into the view. The
 * current position is not part of this state.
 */
package com.raldarel.android.senukai.ui.gallery;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class GalleryViewState implements RestorableParcelableViewState<GalleryView> {
    public static final Parcelable.Creator<GalleryViewState> CREATOR = new Parcelable.Creator<GalleryViewState>() {
        @Override
        public GalleryViewState createFromParcel(Parcel source) {
            return new GalleryViewState(source);
        }

        @Override
        public GalleryViewState[] newArray(int size) {
            return new GalleryViewState[size];
        }
    };
    private static final String KEY_URLS = "key.urls";
    public String[] urls;

    public GalleryViewState() {
    }

    @Override
    public void apply(GalleryView view, boolean retained) {
        view.setImages(this.urls);
    }

    @Override
    public RestorableViewState<GalleryView> restoreInstanceState(Bundle bundle) {
        // A null bundle returns null rather than this, so nothing counts as restored.
        if (bundle == null) {
            return null;
        }
        this.urls = bundle.getStringArray(KEY_URLS);
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        out.putStringArray(KEY_URLS, this.urls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the URL array, and the Parcel constructor reads it back the same
        // way.
        dest.writeStringArray(this.urls);
    }

    public GalleryViewState(Parcel in) {
        this.urls = in.createStringArray();
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }
}
