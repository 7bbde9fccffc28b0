/*
 * Adds the loaded data to the parcelled fields. It is written with Parcel.writeValue after the
 * base fields and read back at the same place, so apply can show the data again once the state is
 * rebuilt from a Parcel. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.raldarel.android.senukai.base.view.viewstate.lci;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;

/**
 * Lci view state whose loaded data is written to the Parcel as well. Subclasses restore it through
 * the Parcel constructor.
 */
public class ParcelableDataLciViewState<D, V extends BaseMvpLciView<D>>
        extends AbsParcelableLciViewState<D, V> {

    /**
     * Required by the Parcelable contract; createFromParcel always builds this exact class.
     */
    public static final Parcelable.Creator<ParcelableDataLciViewState> CREATOR =
            new Parcelable.Creator<ParcelableDataLciViewState>() {
                @Override
                public ParcelableDataLciViewState createFromParcel(Parcel source) {
                    return new ParcelableDataLciViewState(source);
                }

                @Override
                public ParcelableDataLciViewState[] newArray(int size) {
                    return new ParcelableDataLciViewState[size];
                }
            };

    public ParcelableDataLciViewState() {
    }

    public ParcelableDataLciViewState(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue handles only types Parcel knows, such as Parcelable, Serializable,
        // primitives, Strings, lists and maps; any other data makes it throw RuntimeException.
        dest.writeValue(loadedData);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Read after the base fields, matching writeToParcel; this class's class loader is used to
        // find the data's class.
        loadedData = (D) in.readValue(getClass().getClassLoader());
    }
}
