/*
 * Describes a root category by product count, id, title and icon URL string, with value-based
 * equality and a Parcel round trip. equals and hashCode use all four fields. The parcel stores id,
 * title, iconUrl and then productsCount, whereas the constructor takes productsCount first. The
 * creator therefore reads into named locals in parcel order and only then calls the constructor.
 */
package com.raldarel.android.core.domain.models.promo

import android.os.Parcel
import android.os.Parcelable

class PromotionRootCategoryItem(
    val productsCount: Int,
    val id: Long,
    val title: String,
    val iconUrl: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All four fields must match, and the order here only affects how soon a mismatch returns.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionRootCategoryItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (iconUrl != other.iconUrl) return false
        if (productsCount != other.productsCount) return false
        return true
    }

    /**
     * Uses the same four fields as equals, so equal items share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + productsCount
        return result
    }

    override fun toString(): String {
        return "PromotionRootCategoryItem(id=$id, title=$title, iconUrl=$iconUrl, productsCount=$productsCount)"
    }

    /**
     * This write order must match the reads in PromotionRootCategoryItemCreator below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(iconUrl)
        parcel.writeInt(productsCount)
    }

    class PromotionRootCategoryItemCreator : Parcelable.Creator<PromotionRootCategoryItem> {
        override fun createFromParcel(source: Parcel): PromotionRootCategoryItem {
            val id = source.readLong()
            val title = source.readString()!!
            val iconUrl = source.readString()!!
            val productsCount = source.readInt()
            // The arguments follow constructor order, with productsCount first, not the order they
            // were read.
            return PromotionRootCategoryItem(
                productsCount,
                id,
                title,
                iconUrl
            )
        }

        override fun newArray(size: Int): Array<out PromotionRootCategoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionRootCategoryItem> =
            PromotionRootCategoryItemCreator()
    }
}
