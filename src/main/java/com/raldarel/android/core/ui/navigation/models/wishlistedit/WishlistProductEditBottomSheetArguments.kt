/*
 * Carries the wishlist, item and product ids plus the share url, name and sellable flag to a
 * product edit bottom sheet, parcelled as three longs, two strings and an int.
 */
package com.raldarel.android.core.ui.navigation.models.wishlistedit

import android.os.Parcel
import android.os.Parcelable

data class WishlistProductEditBottomSheetArguments(
    val wishlistId: Long,
    val itemId: Long,
    val productId: Long,
    val productShareUrl: String,
    val productName: String,
    val isProductSellable: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(wishlistId)
        parcel.writeLong(itemId)
        parcel.writeLong(productId)
        parcel.writeString(productShareUrl)
        parcel.writeString(productName)
        // The sellable flag is written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isProductSellable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WishlistProductEditBottomSheetArguments> {
        override fun createFromParcel(parcel: Parcel): WishlistProductEditBottomSheetArguments {
            // Arguments are positional, so the three longs map to wishlistId, itemId and productId
            // in write order, and a swap on either side mixes up the ids without any error.
            return WishlistProductEditBottomSheetArguments(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WishlistProductEditBottomSheetArguments?> {
            return arrayOfNulls(size)
        }
    }
}
