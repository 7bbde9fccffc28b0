/*
 * Carries a pickup store's address, city, ids and names, and makes it Parcelable by writing each
 * field to a Parcel and reading them back in the same fixed order.
 */
package com.raldarel.android.core.domain.models.store

import android.os.Parcel
import android.os.Parcelable

data class PickUpStoreInfo(
    val address: String,
    val city: String,
    val id: Long,
    val name: String,
    val storeId: Long,
    val storeName: String,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; each !! throws if a string slot
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(storeId)
        parcel.writeString(storeName)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PickUpStoreInfo> {
        override fun createFromParcel(parcel: Parcel): PickUpStoreInfo {
            return PickUpStoreInfo(parcel)
        }

        override fun newArray(size: Int): Array<PickUpStoreInfo?> {
            return arrayOfNulls(size)
        }
    }

}
