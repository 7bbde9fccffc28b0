/*
 * Holds an energy label's values (the rating, both ends of its scale, a colour int and two URLs)
 * so Android can pass them in a Parcel. writeToParcel and the Parcel constructor must keep the
 * same field order, because fields are read back by position.
 */
package com.raldarel.android.core.views.energy.model

import android.os.Parcel
import android.os.Parcelable

data class EnergyLabelData(
    val value: String,
    val scaleFirstValue: String,
    val scaleLastValue: String,
    val color: Int,
    val imageUrl: String,
    val dataSheetUrl: String,
) : Parcelable {

    /**
     * Each string is asserted non-null, so a Parcel holding a null in any of them throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        value = parcel.readString()!!,
        scaleFirstValue = parcel.readString()!!,
        scaleLastValue = parcel.readString()!!,
        color = parcel.readInt(),
        imageUrl = parcel.readString()!!,
        dataSheetUrl = parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(scaleFirstValue)
        dest.writeString(scaleLastValue)
        dest.writeInt(color)
        dest.writeString(imageUrl)
        dest.writeString(dataSheetUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnergyLabelData> {
        override fun createFromParcel(parcel: Parcel): EnergyLabelData {
            return EnergyLabelData(parcel)
        }

        override fun newArray(size: Int): Array<EnergyLabelData?> {
            return arrayOfNulls(size)
        }
    }
}
