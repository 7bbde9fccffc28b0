/*
 * Implements Parcelable for Operation. Each nullable field is written as an int flag, where 0
 * means a value follows and 1 means null and nothing follows. The Filters value is written last.
 * CREATOR reads the fields back in the same order, so the write and read sequences must change
 * together.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import android.os.Parcel;

import androidx.annotation.Nullable;

final class AutoValue_Operation extends $AutoValue_Operation {

    public AutoValue_Operation(@Nullable Long categoryId, @Nullable String query, @Nullable String categoryKey, @Nullable String categoryValue, Filters filters) {
        super(categoryId, query, categoryKey, categoryValue, filters);
    }

    public static final Creator<AutoValue_Operation> CREATOR = new Creator<AutoValue_Operation>() {
        @Override
        public AutoValue_Operation createFromParcel(Parcel in) {
            // The reads must follow writeToParcel's order (categoryId, query, categoryKey,
            // categoryValue, filters), which is also the constructor's parameter order. Each flag
            // is read before its value, so a 1 yields null and consumes nothing more.
            return new AutoValue_Operation(
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(Operation.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Operation[] newArray(int size) {
            return new AutoValue_Operation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null id writes only the flag 1. Otherwise the flag 0 is followed by the unboxed long,
        // so the reader must check the flag before calling readLong.
        if (getCategoryId() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeLong(getCategoryId());
        }

        if (getQuery() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getQuery());
        }

        if (getCategoryKey() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getCategoryKey());
        }

        if (getCategoryValue() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getCategoryValue());
        }

        // writeParcelable records the concrete class, and createFromParcel reads it back with
        // Operation's class loader, which must be able to load that class.
        out.writeParcelable(getFilters(), flags);
    }
}
