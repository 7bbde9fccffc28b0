/*
 * Parcels a city name together with its list of store descriptions. The city goes first, then the
 * count, then each description in turn, and createFromParcel reads them back in that same order.
 */
package com.raldarel.android.product.ui.store.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class StoreInfoData(
    val city: String,
    val storeInfoDescriptionData: ArrayList<StoreInfoDescriptionData>,
) : Parcelable {

    /** The city's stores, as the all-stores sheet reads them. */
    val storeInfoDescriptions: List<StoreInfoDescriptionData> get() = storeInfoDescriptionData

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        // createFromParcel uses this count to know how many descriptions to read; for an empty
        // list it is 0 and none are read.
        dest.writeInt(storeInfoDescriptionData.size)

        storeInfoDescriptionData.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<StoreInfoData> {

        override fun createFromParcel(parcel: Parcel): StoreInfoData {
            val city = parcel.readString()!!
            val size = parcel.readInt()
            // The list is presized to the count so it does not grow while it is filled.
            val storeInfoDescriptionData = ArrayList<StoreInfoDescriptionData>(size).apply {
                repeat(size) {
                    add(StoreInfoDescriptionData.createFromParcel(parcel))
                }
            }

            return StoreInfoData(city, storeInfoDescriptionData)
        }

        override fun newArray(size: Int) = arrayOfNulls<StoreInfoData>(size)
    }
}
