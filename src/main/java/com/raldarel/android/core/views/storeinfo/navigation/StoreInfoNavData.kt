/*
 * Carries a store and a back-button flag as a Parcelable, writing the store's own parcel data
 * first and the flag after it, so the creator must read them back in that same order.
 */
package com.raldarel.android.core.views.storeinfo.navigation

import android.os.Parcel
import android.os.Parcelable
import com.raldarel.android.core.domain.models.store.StoreItem

data class StoreInfoNavData(val store: StoreItem, val showBackButton: Boolean) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        store.writeToParcel(dest, flags)
        // Booleans are stored as 1 or 0; createFromParcel treats any nonzero int as true.
        dest.writeInt(if (showBackButton) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<StoreInfoNavData> {
        override fun createFromParcel(parcel: Parcel): StoreInfoNavData {
            return StoreInfoNavData(StoreItem.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<StoreInfoNavData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreInfoNavData> = ParcelCreator()
    }
}
