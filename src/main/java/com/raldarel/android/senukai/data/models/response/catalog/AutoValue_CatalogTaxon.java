/*
 * Adds Android Parcel support to CatalogTaxon: writeToParcel flattens the seven fields in a fixed
 * order, and CREATOR rebuilds an instance by reading them back in that same order. Each nullable
 * field travels with a marker int in front of it, while id, productCount and leaf are always
 * written.
 */
package com.raldarel.android.senukai.data.models.response.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_CatalogTaxon extends $AutoValue_CatalogTaxon {

    public AutoValue_CatalogTaxon(
            long id,
            @Nullable String title,
            int productCount,
            boolean leaf,
            @Nullable Integer rank,
            @Nullable String createdAt,
            @Nullable String updatedAt) {
        super(id, title, productCount, leaf, rank, createdAt, updatedAt);
    }

    public static final Parcelable.Creator<AutoValue_CatalogTaxon> CREATOR = new Parcelable.Creator<AutoValue_CatalogTaxon>() {
        @Override
        public AutoValue_CatalogTaxon createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, which keeps the reads in the order
            // writeToParcel wrote them. Each null check reads the marker first and reads the value
            // only when the marker is 0. With a null title, the parcel holds 1 at that spot and no
            // string, so the next readInt lands on productCount.
            return new AutoValue_CatalogTaxon(
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_CatalogTaxon[] newArray(int size) {
            return new AutoValue_CatalogTaxon[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Each nullable value is preceded by a marker: 1 for null, 0 when the value follows
        dest.writeLong(getId());
        if (getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitle());
        }
        dest.writeInt(getProductCount());
        // leaf goes out as 1 or 0 and is read back as readInt() == 1.
        dest.writeInt(isLeaf() ? 1 : 0);
        if (getRank() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getRank());
        }
        if (getCreatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedAt());
        }
        if (getUpdatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUpdatedAt());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
