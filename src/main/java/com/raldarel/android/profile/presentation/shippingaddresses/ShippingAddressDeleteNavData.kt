/*
 * Holds an address id and its primary flag as a Parcelable. The id is written as a long, followed
 * by the flag as an int, 1 or 0. createFromParcel reads them back in that same order.
 */
package com.raldarel.android.profile.presentation.shippingaddresses

import android.os.Parcel
import android.os.Parcelable

data class ShippingAddressDeleteNavData(
    val isPrimaryAddress: Boolean,
    val id: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(if (isPrimaryAddress) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "ShippingAddressDeleteNavData(id=$id, isPrimaryAddress=$isPrimaryAddress)"

    override fun hashCode(): Int = id.hashCode() * 31 + isPrimaryAddress.hashCode()

    companion object CREATOR : Parcelable.Creator<ShippingAddressDeleteNavData> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressDeleteNavData {
            // Reads must match the write order, id first, then flag. The constructor takes the
            // flag first, so the arguments are placed in swapped order.
            val id = parcel.readLong()
            val isPrimaryAddress = parcel.readInt() != 0
            return ShippingAddressDeleteNavData(isPrimaryAddress, id)
        }

        override fun newArray(size: Int): Array<ShippingAddressDeleteNavData?> {
            return arrayOfNulls(size)
        }
    }

}
