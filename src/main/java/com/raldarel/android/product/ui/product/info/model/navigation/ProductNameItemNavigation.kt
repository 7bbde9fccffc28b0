/*
 * Parcels an item's required name and optional info text as two strings in a fixed order.
 */
package com.raldarel.android.product.ui.product.info.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class ProductNameItemNavigation(
    val name: String,
    val info: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object :
                Parcelable.Creator<ProductNameItemNavigation> {
                override fun newArray(size: Int) = arrayOfNulls<ProductNameItemNavigation>(size)
                override fun createFromParcel(parcel: Parcel) =
                    ProductNameItemNavigation(
                        name = parcel.readString()!!,
                        info = parcel.readString()
                    )
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeString(name)
            // A null info is written as a null string, and readString returns it as null.
            writeString(info)
        }
    }
}
