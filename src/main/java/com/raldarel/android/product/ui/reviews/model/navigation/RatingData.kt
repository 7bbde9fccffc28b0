/*
 * Carries a product id, its average rating, its review count and a selected index as a Parcelable
 * so they can travel between screens. writeToParcel writes the four fields in declaration order
 * and CREATOR reads them back in that same order. The assessment and rating getters only rename
 * reviewCount and reviewValue.
 */
package com.raldarel.android.product.ui.reviews.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class RatingData(
    val productId: Long,
    val reviewValue: Float,
    val reviewCount: Int,
    val selectedItemIndex: Int
) : Parcelable {

    /** How many reviews, as the reviews screen reads it. */
    val assessment: Int get() = reviewCount

    /** The average rating, as the reviews screen reads it. */
    val rating: Float get() = reviewValue

    override fun describeContents() = 0

    /**
     * Writes long, float, int, int; createFromParcel must read in exactly this order, or every
     * later field gets the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(productId)
            writeFloat(reviewValue)
            writeInt(reviewCount)
            writeInt(selectedItemIndex)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingData> {
            override fun createFromParcel(parcel: Parcel) = RatingData(
                productId = parcel.readLong(),
                reviewValue = parcel.readFloat(),
                reviewCount = parcel.readInt(),
                selectedItemIndex = parcel.readInt()
            )

            // Array slots start null; the framework fills them.
            override fun newArray(size: Int) = arrayOfNulls<RatingData?>(size)
        }
    }
}
