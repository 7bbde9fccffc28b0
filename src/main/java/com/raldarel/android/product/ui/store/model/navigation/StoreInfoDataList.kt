/*
 * Parcels a list of city entries as a count followed by each StoreInfoData. It rebuilds the list
 * by reading that count and then that many entries in the same order.
 */
package com.raldarel.android.product.ui.store.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class StoreInfoDataList(
    val infoDataList: ArrayList<StoreInfoData>,
) : Parcelable {

    /** The cities' stores, as the all-stores sheet reads them. */
    val storeInfos: List<StoreInfoData> get() = infoDataList

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(infoDataList.size)

        infoDataList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<StoreInfoDataList> {

        override fun createFromParcel(parcel: Parcel): StoreInfoDataList {
            val size = parcel.readInt()
            val infoDataList = ArrayList<StoreInfoData>(size).apply {
                repeat(size) {
                    // Each call reads one city's fields and its nested descriptions, which leaves
                    // the parcel at the start of the next city.
                    add(StoreInfoData.createFromParcel(parcel))
                }
            }
            return StoreInfoDataList(infoDataList)
        }

        override fun newArray(size: Int) = arrayOfNulls<StoreInfoDataList>(size)
    }
}
