/*
 * Parcels one gallery source as two strings, the URL and then the enum constant's name, and
 * rebuilds it by reading them back in that order.
 */
package com.raldarel.android.product.ui.gallery.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class GallerySourceData(
    val sourceUrl: String,
    val sourceType: GallerySourceType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(sourceUrl)
        writeString(sourceType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GallerySourceData> = object : Parcelable.Creator<GallerySourceData> {

            override fun createFromParcel(parcel: Parcel): GallerySourceData {

                val sourceUrl = parcel.readString()
                val localMediaTypeName = parcel.readString()
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // either !! throws if a null string was read.
                val sourceType = GallerySourceType.valueOf(localMediaTypeName!!)

                return GallerySourceData(sourceUrl!!, sourceType)
            }

            override fun newArray(size: Int) = arrayOfNulls<GallerySourceData?>(size)
        }
    }
}
