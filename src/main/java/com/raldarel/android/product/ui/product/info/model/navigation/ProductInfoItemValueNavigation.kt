/*
 * Writes a value's name and optional attribute id to a Parcel and reads them back, marking whether
 * the id is present with an int flag before the long.
 */
package com.raldarel.android.product.ui.product.info.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class ProductInfoItemValueNavigation(
    val name: String,
    val attributeId: Long?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object :
                Parcelable.Creator<ProductInfoItemValueNavigation> {
                override fun newArray(size: Int) = arrayOfNulls<ProductInfoItemValueNavigation>(size)
                override fun createFromParcel(parcel: Parcel) =
                    ProductInfoItemValueNavigation(
                        name = parcel.readString()!!,
                        attributeId =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readLong()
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
            writeString(name)
            attributeId.let {
                if (it == null) {
                    // For example, a null attributeId writes just 0, and attributeId 42 writes 1
                    // followed by 42.
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(it)
                }
            }
        }
    }
}
