/*
 * Carries a product name and image URL between Android components as a Parcelable, writing both
 * strings and rebuilding them through the static CREATOR.
 */
package com.raldarel.android.product.ui.energy.rating.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class WebViewData(
    val productName: String,
    val imageUrl: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(productName)
            writeString(imageUrl)
        }
    }

    companion object {
        class WebViewDataCreator: Parcelable.Creator<WebViewData> {
            override fun createFromParcel(parcel: Parcel): WebViewData = parcel.run {
                // Reads in the order writeToParcel wrote: name, then URL; a null string throws
                // NullPointerException.
                return@run WebViewData(readString()!!, readString()!!)
            }

            override fun newArray(size: Int): Array<WebViewData?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WebViewData> = WebViewDataCreator()
    }
}
