/*
 * Carries a gallery's selected position and its source list through a Parcel. The position is
 * written first, then the list size, then each source in order. The creator reads these back in
 * the same order, so both methods must be changed together.
 */
package com.raldarel.android.product.ui.gallery.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class GalleryData(
    val selectedItem: Int,
    val sourceItems: ArrayList<GallerySourceData>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(selectedItem)
            writeInt(sourceItems.size)
            sourceItems.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryData> = object : Parcelable.Creator<GalleryData> {
            override fun createFromParcel(parcel: Parcel): GalleryData {
                val selectedItem = parcel.readInt()
                val sourceItems = ArrayList<GallerySourceData>().apply {
                    // The size written before the items sets how many sources are read, and each
                    // read takes one source's fields from the shared parcel.
                    repeat(parcel.readInt()) { add(GallerySourceData.CREATOR.createFromParcel(parcel)) }
                }

                return GalleryData(selectedItem, sourceItems)
            }

            override fun newArray(size: Int) = arrayOfNulls<GalleryData?>(size)
        }
    }
}
