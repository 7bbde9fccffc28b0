/*
 * Flattens a search history record into an Android Parcel and rebuilds it from one, so that all
 * nine optional fields survive being passed between components. writeToParcel and the CREATOR's
 * createFromParcel must agree on the exact field order: id, type, query, queryInfo, queryId,
 * categoryKey, categoryValue, time, count. Each field is preceded by an int marker. A marker of 0
 * means a value follows, and 1 means null, in which case no value is written.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_SearchHistory extends $AutoValue_SearchHistory {
    public static final Parcelable.Creator<AutoValue_SearchHistory> CREATOR = new Parcelable.Creator<AutoValue_SearchHistory>() {
        @Override
        public AutoValue_SearchHistory createFromParcel(Parcel in) {
            // Each marker is read first, and the value is read only when the marker is 0. Java
            // evaluates constructor arguments left to right, so the read order matches the write
            // order. For example, a record holding only a query and a time reads 1, 1, then 0 plus
            // the query string, then 1, 1, 1, 1, then 0 plus the long, then 1.
            return new AutoValue_SearchHistory((in.readInt() == 0) ? Long.valueOf(in.readLong()) : null, (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null, (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? Long.valueOf(in.readLong()) : null, (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? Long.valueOf(in.readLong()) : null, (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public AutoValue_SearchHistory[] newArray(int size) {
            return new AutoValue_SearchHistory[size];
        }
    };

    public AutoValue_SearchHistory(
            @Nullable Long id,
            @Nullable Integer type,
            @Nullable String query,
            @Nullable String queryInfo,
            @Nullable Long queryId,
            @Nullable String categoryKey,
            @Nullable String categoryValue,
            @Nullable Long time,
            @Nullable Integer count) {
        super(id, type, query, queryInfo, queryId, categoryKey, categoryValue, time, count);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker check has to come before the value, because writeLong on a null Long would
        // throw when unboxing. Any change to one of these branches needs the same change in
        // createFromParcel.
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getId());
        }
        if (getType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getType());
        }
        if (getQuery() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getQuery());
        }
        if (getQueryInfo() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getQueryInfo());
        }
        if (getQueryId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getQueryId());
        }
        if (getCategoryKey() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCategoryKey());
        }
        if (getCategoryValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCategoryValue());
        }
        if (getTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getTime());
        }
        if (getCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getCount());
        }
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no special content flags are reported.
        return 0;
    }

}
