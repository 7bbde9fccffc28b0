/*
 * Carries the arguments for a nested wishlist screen as one of two kinds: a local wishlist keyed
 * by a numeric id, or a shared wishlist keyed by a string id. Each variant writes its fields to a
 * Parcel, and its CREATOR reads them back in the same order. The write and read orders must
 * therefore stay in step. Names are read with !!, so a parcel holding a null string throws on
 * restore.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import android.os.Parcel
import android.os.Parcelable

sealed interface WishlistNestedFragmentArguments : Parcelable {
    /**
     * Returns false for DefaultWishlistArguments and true for SharedWishlistArguments, so callers
     * can branch on the kind without a type check.
     */
    fun isShared(): Boolean
    data class DefaultWishlistArguments(
        val wishlistId: Long,
        val wishlistName: String,
    ) : WishlistNestedFragmentArguments {
        override fun isShared(): Boolean = false

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the id and then the name; createFromParcel reads them back in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(wishlistId)
            dest.writeString(wishlistName)
        }

        companion object CREATOR : Parcelable.Creator<DefaultWishlistArguments> {
            override fun createFromParcel(parcel: Parcel): DefaultWishlistArguments {
                return DefaultWishlistArguments(parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DefaultWishlistArguments?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class SharedWishlistArguments(
        val sharedWishlistId: String,
        val wishlistName: String,
    ) : WishlistNestedFragmentArguments {
        override fun isShared() = true
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Both fields are strings here, so swapping the write order would silently swap id and
            // name on restore instead of failing.
            dest.writeString(sharedWishlistId)
            dest.writeString(wishlistName)
        }

        companion object CREATOR : Parcelable.Creator<SharedWishlistArguments> {
            override fun createFromParcel(parcel: Parcel): SharedWishlistArguments {
                return SharedWishlistArguments(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SharedWishlistArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
