/*
 * Carries one product id between screens by writing it into an Android Parcel and rebuilding an
 * equal instance from that parcel.
 */
package com.raldarel.android.product.ui.upsell.models.navigation

import android.os.Parcel
import android.os.Parcelable

data class UpsellData(val currentProductId: Long) : Parcelable {
    override fun describeContents() = 0

    /**
     * The parcel holds only this long, and createFromParcel reads it back in the same order, so
     * any added field must be written and read in matching sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(currentProductId)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<UpsellData> {
        override fun createFromParcel(parcel: Parcel) =
                UpsellData(parcel.readLong())

        override fun newArray(size: Int): Array<UpsellData?> = arrayOfNulls(size)
    }
}
