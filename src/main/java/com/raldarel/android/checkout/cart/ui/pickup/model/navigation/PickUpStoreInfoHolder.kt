/*
 * Sends pickup stores grouped by a string key, plus the selected store's name and city, through a
 * Parcel. writeToParcel and createFromParcel must stay in lockstep: the map size first, then each
 * key with its list length and its items, then the name, then the city.
 */
package com.raldarel.android.checkout.cart.ui.pickup.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.raldarel.android.core.domain.models.store.PickUpStoreInfo

data class PickUpStoreInfoHolder(
    val storeInfo: Map<String, List<PickUpStoreInfo>>,
    val selectedStoreName: String,
    val selectedStoreCity: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PickUpStoreInfoHolder> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PickUpStoreInfoHolder {
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, so key order survives
            // the round trip; size here is only the initial capacity.
            val storeInfo = LinkedHashMap<String?, List<PickUpStoreInfo?>>(size)

            repeat(size) {
                val key = parcel.readString()

                // Each list is preceded by its own count, e.g. a key with 2 stores is read as the
                // key string, the number 2, then two parcelables.
                val storeList = List(parcel.readInt()) {
                    parcel.readParcelable<PickUpStoreInfo>(PickUpStoreInfoHolder::class.java.classLoader)
                }
                storeInfo[key] = storeList
            }

            // Keys and entries are kept exactly as they were read from the parcel
            return PickUpStoreInfoHolder(
                storeInfo = storeInfo as Map<String, List<PickUpStoreInfo>>,
                selectedStoreName = parcel.readString()!!,
                selectedStoreCity = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PickUpStoreInfoHolder?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(storeInfo.size)

        storeInfo.entries.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeInt(entry.value.size)

            entry.value.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        // Name and city come after the whole map, in the order createFromParcel reads them back.
        dest.writeString(selectedStoreName)
        dest.writeString(selectedStoreCity)
    }
}
