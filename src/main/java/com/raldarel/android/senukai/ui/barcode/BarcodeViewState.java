/*
 * Keeps the displayed barcode across activity recreation. It saves to and restores from a Bundle
 * under key.barcode, and can also write itself as a Parcelable through CREATOR. apply pushes the
 * stored barcode to the view, which forwards it to the presenter.
 */
package com.raldarel.android.senukai.ui.barcode;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class BarcodeViewState implements RestorableParcelableViewState<BarcodeView>
{
    public Barcode barcode;

    /**
     * Parcelable requires this static CREATOR to rebuild instances, and it uses the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<BarcodeViewState> CREATOR = new Parcelable.Creator<BarcodeViewState>()
    {
        public BarcodeViewState createFromParcel(Parcel source)
        {
            return new BarcodeViewState(source);
        }
        public BarcodeViewState[] newArray(int size) {
            return new BarcodeViewState[size];
        }
    };

    public BarcodeViewState()
    {
    }

    @Override public void apply(BarcodeView view, boolean retained)
    {
        view.setBarcode(barcode);
    }

    @Override public RestorableViewState<BarcodeView> restoreInstanceState(Bundle in)
    {
        // A null bundle returns null, meaning nothing was restored.
        if (in == null)
        {
            return null;
        }

        barcode = in.getParcelable("key.barcode");
        return this;
    }

    @Override public void saveInstanceState(@NonNull Bundle out)
    {
        out.putParcelable("key.barcode", barcode);
    }

    @Override public int describeContents()
    {
        return 0;
    }

    public void setBarcode(Barcode barcode)
    {
        this.barcode = barcode;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(barcode, flags);
    }

    public BarcodeViewState(Parcel parcel)
    {
        // Barcode's own class loader is needed to read a custom Parcelable back.
        barcode = parcel.readParcelable(Barcode.class.getClassLoader());
    }
}
