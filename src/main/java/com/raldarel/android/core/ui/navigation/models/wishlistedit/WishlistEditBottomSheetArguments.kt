/*
 * Passes a single wishlist id to an edit bottom sheet, parcelled as one long that createFromParcel
 * reads straight back.
 */
package com.raldarel.android.core.ui.navigation.models.wishlistedit

import android.os.Parcel
import android.os.Parcelable

data class WishlistEditBottomSheetArguments(val wishlistId: Long) : Parcelable {
    /**
     * The creator can come before the other members, because only the read and write order within
     * the parcel matters.
     */
    companion object CREATOR : Parcelable.Creator<WishlistEditBottomSheetArguments> {
        override fun createFromParcel(parcel: Parcel): WishlistEditBottomSheetArguments {
            return WishlistEditBottomSheetArguments(parcel.readLong())
        }

        override fun newArray(size: Int): Array<WishlistEditBottomSheetArguments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(wishlistId)
    }
}
