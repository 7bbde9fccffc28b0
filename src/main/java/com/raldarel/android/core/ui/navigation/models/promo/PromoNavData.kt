/*
 * Wraps a list of promotion filter items for passing between screens, writing the list size first
 * and then each item's own fields, so reading rebuilds exactly that many items in the same order.
 */
package com.raldarel.android.core.ui.navigation.models.promo

import android.os.Parcel
import android.os.Parcelable

class PromoNavData(val items: List<PromotionFiltersItem>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromoNavData> {
        override fun createFromParcel(parcel: Parcel): PromoNavData {
            // The size read first sets the List length, and each slot reads one item from the
            // current parcel position.
            return PromoNavData(
                List(parcel.readInt()) { PromotionFiltersItem.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<PromoNavData?> {
            return arrayOfNulls(size)
        }
    }
}
