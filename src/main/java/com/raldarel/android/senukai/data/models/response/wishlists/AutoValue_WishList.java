/*
 * Writes a WishList into a Parcel and rebuilds it from one, field by field in a fixed order: id,
 * name, items, item count, notifiable flag, then four optional strings. Nullable strings carry a
 * leading int marker and the boolean is stored as an int. The reader must therefore consume
 * exactly the sequence of values the writer produced.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import android.os.Parcel;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_WishList extends $AutoValue_WishList {

    public static final Creator<AutoValue_WishList> CREATOR =
        new Creator<AutoValue_WishList>() {
            @Override
            public AutoValue_WishList createFromParcel(Parcel in) {
                return new AutoValue_WishList(
                    in.readLong(),
                    in.readInt() == 0
                    ? in.readString()
                    : null,
                    in.readArrayList(WishList.class.getClassLoader()),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 0
                    ? in.readString()
                    : null,
                    in.readInt() == 0
                    ? in.readString()
                    : null,
                    in.readInt() == 0
                    ? in.readString()
                    : null,
                    in.readInt() == 0
                    ? in.readString()
                    : null);
            }

            @Override
            public AutoValue_WishList[] newArray(int size) {
                return new AutoValue_WishList[size];
            }

        };

    public AutoValue_WishList(final long id,
                       @Nullable final String name,
                       @Nullable final List<WishListItem> items,
                       final int itemCount,
                       final boolean notifiable,
                       @Nullable final String imageUrl,
                       @Nullable final String shareUrl,
                       @Nullable final String createdAt,
                       @Nullable final String updatedAt) {
        super(id,
            name,
            items,
            itemCount,
            notifiable,
            imageUrl,
            shareUrl,
            createdAt,
            updatedAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        // A null string is written as marker 1 with no string, and a present one as marker 0
        // followed by the string. For example name "Gifts" writes 0 then "Gifts"; on reading, 0
        // makes the string be read while 1 yields null without reading one.
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        dest.writeList(getItems());
        // The count is stored apart from the items list, so it is kept even when items is null and
        // is never checked against the list size.
        dest.writeInt(getItemCount());
        // true is stored as 1 and false as 0; the reader treats only 1 as true.
        dest.writeInt(isNotifiable()
            ? 1
            : 0);
        if (getImageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getImageUrl());
        }
        if (getShareUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShareUrl());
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
