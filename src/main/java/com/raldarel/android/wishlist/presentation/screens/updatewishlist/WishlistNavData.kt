/*
 * Passes an optional wishlist id between screens as a Parcelable, encoding the nullable Long with
 * a presence marker so that a null id survives the round trip.
 */
package com.raldarel.android.wishlist.presentation.screens.updatewishlist

import android.os.Parcel
import android.os.Parcelable

data class WishlistNavData(
    val wishlistId: Long?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a missing id, 1 is followed by the id itself
        if (wishlistId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(wishlistId)
        }
    }

    companion object CREATOR : Parcelable.Creator<WishlistNavData> {
        override fun createFromParcel(parcel: Parcel): WishlistNavData {
            // Reads the marker first, and any nonzero value counts as present: a parcel holding 1
            // then 42 restores wishlistId 42, while a leading 0 gives null.
            return WishlistNavData(
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WishlistNavData?> {
            return arrayOfNulls(size)
        }
    }
}
