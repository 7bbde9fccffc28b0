/*
 * Parcels a titled section that holds groups of info items: the title, then the group count, then
 * each group written by its own writeToParcel.
 */
package com.raldarel.android.product.ui.product.info.model.navigation

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ProductInfoViewDataNavigation(
    val title: String,
    val groups: ArrayList<ProductInfoItemNavigation>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object :
                Parcelable.Creator<ProductInfoViewDataNavigation> {
                override fun newArray(size: Int) = arrayOfNulls<ProductInfoViewDataNavigation>(size)
                // The title is read with a non-null assertion, so a null string at this position
                // throws.
                override fun createFromParcel(parcel: Parcel) =
                    ProductInfoViewDataNavigation(
                        title = parcel.readString()!!,
                        groups =
                            parcel.readInt().let { count ->
                                kotlin.collections.ArrayList<ProductInfoItemNavigation>(
                                    count
                                )
                                    .apply {
                                        // Each group reads its name and values from the parcel
                                        // before the next group starts, matching the order used in
                                        // writeToParcel.
                                        repeat(count) {
                                            add(ProductInfoItemNavigation.CREATOR.createFromParcel(parcel))
                                        }
                                    }
                            }
                    )
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeString(title)
            groups.let {
                // The count is written even when the list is empty, so the reader gets 0 and
                // builds an empty list.
                writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
