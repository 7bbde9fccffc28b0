/*
 * Holds one store's amount, id, name and address and flattens them to a parcel. The parcel order
 * is id, name, address, amount, which differs from the constructor order.
 */
package com.raldarel.android.product.ui.store.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class StoreInfoDescriptionData(
    val amount: Int,
    val id: Long,
    val name: String,
    val address: String,
) : Parcelable {

    override fun describeContents() = 0

    // Hashed and printed in id, name, address, amount order
    override fun hashCode(): Int =
        ((id.hashCode() * 31 + name.hashCode()) * 31 + address.hashCode()) * 31 + amount.hashCode()

    override fun toString() =
        "StoreInfoDescriptionData(id=$id, name=$name, address=$address, amount=$amount)"

    /**
     * This write order must match createFromParcel exactly, because a Parcel is read back by
     * position and carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeInt(amount)
    }

    companion object CREATOR : Parcelable.Creator<StoreInfoDescriptionData> {

        override fun createFromParcel(parcel: Parcel): StoreInfoDescriptionData {
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val address = parcel.readString()!!
            val amount = parcel.readInt()
            // The values are put back into constructor order here: amount comes first even though
            // it was read last.
            return StoreInfoDescriptionData(amount, id, name, address)
        }

        override fun newArray(size: Int) = arrayOfNulls<StoreInfoDescriptionData>(size)
    }
}
