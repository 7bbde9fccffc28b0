/*
 * Concrete Range that is also Parcelable: it writes its four floats as min, max, from and to, and
 * CREATOR reads them back by position.
 */
package com.raldarel.android.senukai.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FilterHelper_Range extends $AutoValue_FilterHelper_Range {
    public static final Parcelable.Creator<AutoValue_FilterHelper_Range> CREATOR = new Parcelable.Creator<AutoValue_FilterHelper_Range>() {
        @Override
        public AutoValue_FilterHelper_Range createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads fill min, max, from and to
            // in that order.
            return new AutoValue_FilterHelper_Range(
                    in.readFloat(),
                    in.readFloat(),
                    in.readFloat(),
                    in.readFloat()
            );
        }

        @Override
        public AutoValue_FilterHelper_Range[] newArray(int size) {
            return new AutoValue_FilterHelper_Range[size];
        }
    };

    public AutoValue_FilterHelper_Range(float min,
                                        float max,
                                        float from,
                                        float to) {
        super(min, max, from, to);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes must stay in step with createFromParcel; swapping two of them, such as min
        // and max, would swap those fields for the reader.
        dest.writeFloat(getMin());
        dest.writeFloat(getMax());
        dest.writeFloat(getFrom());
        dest.writeFloat(getTo());
    }
}
