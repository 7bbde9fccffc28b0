/*
 * Describes a store with its coordinates, phone, working hours, city and an optional pickup point,
 * and flattens it to and from a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. The hours list goes in as a count followed by each StoreWorkingHours
 * entry inline. The nullable pickup id is preceded by a 0/1 presence flag.
 */
package com.raldarel.android.core.domain.models.store

import android.os.Parcel
import android.os.Parcelable

data class StoreItem(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String,
    val workingHours: List<StoreWorkingHours>,
    val name: String,
    val cityName: String,
    val cityId: Long,
    val address: String,
    val pickUpPointId: Long?,
    val pickUpPointName: String?,
) : Parcelable {

    /**
     * All strings except pickUpPointName are read with !!, so a null in any other string slot
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        mutableListOf<StoreWorkingHours>().apply {
            // This count is written by writeToParcel; for example, 2 means two StoreWorkingHours
            // entries follow before the name.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(StoreWorkingHours.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(phoneNumber)
            writeInt(workingHours.size)
            for (hours in workingHours) {
                // Writes into the same parcel, so each entry's fields sit between the count and
                // the name, where the constructor expects them.
                hours.writeToParcel(parcel, flags)
            }
            writeString(name)
            writeString(cityName)
            writeLong(cityId)
            writeString(address)
            // A leading 0/1 flag marks whether the nullable id follows
            if (pickUpPointId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(pickUpPointId)
            }
            // writeString accepts null, which matches the plain readString used for
            // pickUpPointName.
            writeString(pickUpPointName)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreItem> {

            override fun createFromParcel(parcel: Parcel): StoreItem = StoreItem(parcel)

            override fun newArray(size: Int): Array<StoreItem?> = arrayOfNulls(size)
        }
    }

}
