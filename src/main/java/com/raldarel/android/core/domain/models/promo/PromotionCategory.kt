/*
 * Describes a promotion category by id, product count, leaf flag, and createdAt and updatedAt
 * strings, with value-based equality and a Parcel round trip. equals and hashCode cover the same
 * five fields, so equal instances hash alike. The parcel puts id first while the constructor takes
 * productsCount first. The creator therefore reads into named locals before calling the
 * constructor.
 */
package com.raldarel.android.core.domain.models.promo

import android.os.Parcel
import android.os.Parcelable

class PromotionCategory(
    val productsCount: Int,
    val id: Long,
    val createdAt: String,
    val updatedAt: String,
    val leaf: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionCategory) return false
        if (id != other.id) return false
        if (productsCount != other.productsCount) return false
        if (leaf != other.leaf) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, and productsCount, already an Int,
     * is added as it is.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productsCount
        result = 31 * result + leaf.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionCategory(id=$id, productsCount=$productsCount, leaf=$leaf, createdAt=$createdAt, updatedAt=$updatedAt)"
    }


    /**
     * This write order must match the reads in PromotionCategoryCreator, and BasePromoItemModel
     * and PromotionChildrenItem embed it inside their own layouts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(productsCount)
        // leaf goes in as an int, where true writes 1 and false writes 0.
        parcel.writeInt(if (leaf) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }

    class PromotionCategoryCreator : Parcelable.Creator<PromotionCategory> {
        override fun createFromParcel(source: Parcel): PromotionCategory {
            val id = source.readLong()
            val productsCount = source.readInt()
            // Any nonzero int reads as true, so a stored 1 restores leaf = true.
            val leaf = source.readInt() != 0
            val createdAt = source.readString()!!
            val updatedAt = source.readString()!!
            // The arguments follow constructor order, not read order.
            return PromotionCategory(
                productsCount,
                id,
                createdAt,
                updatedAt,
                leaf
            )
        }

        override fun newArray(size: Int): Array<out PromotionCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionCategory> = PromotionCategoryCreator()
    }
}
