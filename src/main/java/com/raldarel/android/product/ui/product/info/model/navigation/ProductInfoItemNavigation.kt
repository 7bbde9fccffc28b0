/*
 * Serializes a named product info item and its list of values into an Android Parcel and rebuilds
 * it. The name goes first, then a value count, then each value. Reading must follow that same
 * order.
 */
package com.raldarel.android.product.ui.product.info.model.navigation

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ProductInfoItemNavigation(
    val name: ProductNameItemNavigation,
    val values: ArrayList<ProductInfoItemValueNavigation>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object :
                Parcelable.Creator<ProductInfoItemNavigation> {
                override fun newArray(size: Int) = arrayOfNulls<ProductInfoItemNavigation>(size)
                // Reads the name, then the count, then that many values, so a count of zero gives
                // an empty list.
                override fun createFromParcel(parcel: Parcel) =
                    ProductInfoItemNavigation(
                        name = ProductNameItemNavigation.CREATOR.createFromParcel(parcel),
                        values =
                            parcel.readInt().let { count ->
                                kotlin.collections.ArrayList<ProductInfoItemValueNavigation>(
                                    count
                                )
                                    .apply {
                                        repeat(count) {
                                            add(ProductInfoItemValueNavigation.CREATOR.createFromParcel(parcel))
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
            // The name is written before the count because createFromParcel reads it first.
            name.writeToParcel(parcel, flags)
            values.let { list ->
                writeInt(list.size)
                // Each value writes its own fields in turn, so the values come back in list order.
                list.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }
}
