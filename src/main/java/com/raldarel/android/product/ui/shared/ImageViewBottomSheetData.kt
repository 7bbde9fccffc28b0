/*
 * Carries an image url and a title as a Parcelable. Both strings are written url first, then
 * title, and read back in the same order.
 */
package com.raldarel.android.product.ui.shared

import android.os.Parcel
import android.os.Parcelable

data class ImageViewBottomSheetData(
    val url: String,
    val title: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(url)
            writeString(title)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageViewBottomSheetData> {
            override fun createFromParcel(parcel: Parcel) = ImageViewBottomSheetData(
                url = parcel.readString()!!,
                title = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ImageViewBottomSheetData?>(size)
        }
    }
}
