/*
 * Holds a titled list of working-hours strings and parcels them as the title followed by a string
 * list. StoreItem embeds these entries inline in its own parcel.
 */
package com.raldarel.android.core.domain.models.store

import android.os.Parcel
import android.os.Parcelable

data class StoreWorkingHours(
    val title: String,
    val workingHours: List<String>,
) : Parcelable {
    /**
     * createStringArrayList reads back what writeStringList wrote; the !! throws if null was read
     * instead of a list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(workingHours)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreWorkingHours> {
            override fun createFromParcel(parcel: Parcel) = StoreWorkingHours(parcel)

            override fun newArray(size: Int): Array<StoreWorkingHours?> = arrayOfNulls(size)
        }
    }

}
