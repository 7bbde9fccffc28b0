/*
 * Describes one promotion filter that feeds a diffed list keyed by id and also travels between
 * screens as a Parcel of six fields in a fixed order.
 */
package com.raldarel.android.core.ui.navigation.models.promo

import android.os.Parcel
import android.os.Parcelable

import adapter.DiffItem

data class PromotionFiltersItem(
    val id: Long,
    val title: String,
    val iconUrl: String,
    val active: Boolean,
    var selected: Boolean,
    val count: Int
) : DiffItem<PromotionFiltersItem>, Parcelable {
    override fun diffId(): Any = id

    /**
     * The whole item serves as the content, so data-class equality over all six fields, including
     * the mutable selected flag, decides whether the content changed.
     */
    override fun diffContent(): PromotionFiltersItem = this

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(iconUrl)
        // Booleans go out as the ints 1 or 0 and come back as true for any non-zero value.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<PromotionFiltersItem> {
        override fun createFromParcel(parcel: Parcel): PromotionFiltersItem {
            // Fields are read in exactly the order they were written; a null string read here
            // throws at the !! check.
            return PromotionFiltersItem(
                id = parcel.readLong(),
                title = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                active = parcel.readInt() != 0,
                selected = parcel.readInt() != 0,
                count = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PromotionFiltersItem?> {
            return arrayOfNulls(size)
        }
    }
}
