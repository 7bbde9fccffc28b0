/*
 * Carries a product screen's category id, product id and source between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order. The source travels as its enum constant name.
 */
package com.raldarel.android.product.ui.product.navigation

import android.os.Parcel
import android.os.Parcelable

import com.raldarel.android.core.ui.model.navigation.ProductSource

data class ProductNavigationData(
    val categoryId: Long,
    val productId: Long,
    val source: ProductSource
) : Parcelable {

    /**
     * For callers with no category: categoryId is set to 0L.
     */
    constructor(productId: Long, source: ProductSource) : this(0L, productId, source)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(categoryId)
        dest.writeLong(productId)
        dest.writeString(source.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductNavigationData> = object : Parcelable.Creator<ProductNavigationData> {

            override fun createFromParcel(parcel: Parcel): ProductNavigationData {
                // The reads must mirror writeToParcel's order: categoryId, then productId, then
                // the source name. valueOf throws if the name matches no ProductSource constant.
                return ProductNavigationData(
                    parcel.readLong(),
                    parcel.readLong(),
                    ProductSource.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ProductNavigationData?> = arrayOfNulls(size)
        }
    }
}
