/*
 * Carries the arguments for opening an interim category between Android screens by writing them to
 * a Parcel and rebuilding them through CREATOR. Each nullable id is written as a presence flag,
 * then its value, and the source enum is written by its name, so createFromParcel has to read in
 * exactly the order writeToParcel writes.
 */
package com.raldarel.android.categoriespage.presentation.products.models.navigation

import android.os.Parcel
import android.os.Parcelable

import com.raldarel.android.core.ui.model.navigation.ProductSource

/**
 * Navigation data for an interim category.
 * Exactly one of [productCategoryId] and [promoCategoryId] is expected to be set.
 */
data class InterimCategoryNavData(
    val productCategoryId: Long?,
    val promoCategoryId: Long?,
    val source: ProductSource,
) : Parcelable {

    val isPromoOnly: Boolean
        get() = when {
            // Exactly one id must be set. For example, productCategoryId=5 with
            // promoCategoryId=null gives false, and both null or both set throws
            // IllegalArgumentException.
            promoCategoryId != null && productCategoryId == null -> true
            promoCategoryId == null && productCategoryId != null -> false
            else -> throw IllegalArgumentException("Incorrect id or ids")
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        productCategoryId?.let {
            // A flag of 1 means a long follows, while a lone 0 stands for null with no long after
            // it.
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        promoCategoryId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        // The name is turned back into the enum with valueOf on read, which throws if the name
        // matches no ProductSource constant.
        dest.writeString(source.name)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InterimCategoryNavData> = object : Parcelable.Creator<InterimCategoryNavData> {

            override fun createFromParcel(parcel: Parcel): InterimCategoryNavData {
                return InterimCategoryNavData(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    ProductSource.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<InterimCategoryNavData?> = arrayOfNulls(size)
        }
    }
}
