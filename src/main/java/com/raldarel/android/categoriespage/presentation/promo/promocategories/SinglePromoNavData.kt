/*
 * Carries a promo id, a title and a withoutCategory flag between screens as a Parcelable, and
 * writeToParcel and createFromParcel must keep the same field order (long, string, int) for a
 * round trip to restore the values.
 */
package com.raldarel.android.categoriespage.presentation.promo.promocategories

import android.os.Parcel
import android.os.Parcelable

data class SinglePromoNavData(
    val promoIds: Long,
    val title: String,
    val withoutCategory: Boolean,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(promoIds)
        parcel.writeString(title)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (withoutCategory) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SinglePromoNavData> {
        override fun createFromParcel(parcel: Parcel): SinglePromoNavData {
            return SinglePromoNavData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SinglePromoNavData?> {
            return arrayOfNulls(size)
        }
    }

}
