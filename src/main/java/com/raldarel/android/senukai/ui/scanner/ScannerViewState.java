/*
 * Keeps the scanner's camera state for Mosby's restorable view state. The single int is written to
 * a Bundle or a Parcel and read back by restoreInstanceState or the Parcel constructor. apply then
 * hands it to the view.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

public class ScannerViewState implements RestorableParcelableViewState<ScannerView> {
    public static final Parcelable.Creator<ScannerViewState> CREATOR = new Parcelable.Creator<ScannerViewState>() {
        @Override
        public ScannerViewState createFromParcel(Parcel in) {
            return new ScannerViewState(in);
        }

        @Override
        public ScannerViewState[] newArray(int size) {
            return new ScannerViewState[size];
        }
    };
    /**
     * Default used when nothing has been saved or restored.
     */
    public int cameraState = 1;

    public ScannerViewState() {
    }

    public int getCameraState() {
        return cameraState;
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState<ScannerView> restoreInstanceState(Bundle in) {
        // A null bundle returns null rather than this and leaves cameraState unchanged.
        if (in == null) {
            return null;
        }
        // A bundle without this key yields 0 from getInt, not the default of 1.
        cameraState = in.getInt("key.camera.state");
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        out.putInt("key.camera.state", cameraState);
    }

    public void setCameraState(int cameraState) {
        this.cameraState = cameraState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only cameraState is written, and the Parcel constructor reads back exactly one int, so
        // the two must change together.
        dest.writeInt(cameraState);
    }

    @Override
    public void apply(ScannerView view, boolean retained) {
        view.setCameraState(cameraState);
    }

    public ScannerViewState(Parcel in) {
        cameraState = in.readInt();
    }
}
