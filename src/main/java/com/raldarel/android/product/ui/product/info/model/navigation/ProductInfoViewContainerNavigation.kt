/*
 * Carries a category id and a list of info data sections through a Parcel. The writer puts the id,
 * then a count, then each section, and the creator reads them back in that exact order.
 */
package com.raldarel.android.product.ui.product.info.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class ProductInfoViewContainerNavigation(
    val categoryId: Long,
    val infoItems: List<ProductInfoViewDataNavigation>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object :
                Parcelable.Creator<ProductInfoViewContainerNavigation> {
                override fun newArray(size: Int) = arrayOfNulls<ProductInfoViewContainerNavigation>(size)
                // Builds a list presized from the stored count and fills it by asking each
                // section's creator to read its own fields.
                override fun createFromParcel(parcel: Parcel) =
                    ProductInfoViewContainerNavigation(
                        categoryId = parcel.readLong(),
                        infoItems =
                            parcel.readInt().let { count ->
                                kotlin.collections.ArrayList<ProductInfoViewDataNavigation>(
                                    count
                                )
                                    .apply {
                                        repeat(count) {
                                            add(ProductInfoViewDataNavigation.CREATOR.createFromParcel(parcel))
                                        }
                                    }
                            }
                    )
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            infoItems.let {
                // categoryId must come before the count to match the read order, and swapping them
                // would misread both values.
                writeLong(categoryId)
                writeInt(it.size)
                // With two sections, the parcel holds the id, then 2, then each section's title
                // and groups.
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
