/*
 * Parcels an order state string and a list of StateNavData entries, each a pair of state and date
 * strings. The outer writeToParcel writes the state and the list size. It then calls each entry's
 * own writeToParcel directly, so no class name precedes an entry. The outer constructor reads the
 * count and rebuilds each entry through StateNavData.createFromParcel, so both sides must agree on
 * the entry layout.
 */
package com.raldarel.android.core.ui.navigation.core.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class OrderTrackingNavData(
    val orderState: String,
    val states: ArrayList<StateNavData>
) : Parcelable {
    data class StateNavData(
        val state: String,
        val date: String
    ) : Parcelable {
        /**
         * Reads state before date, matching the write order below.
         */
        constructor(parcel: Parcel) : this(
            state = parcel.readString()!!,
            date = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(state)
            parcel.writeString(date)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StateNavData> {
            override fun createFromParcel(parcel: Parcel): StateNavData {
                return StateNavData(parcel)
            }

            override fun newArray(size: Int): Array<StateNavData?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        orderState = parcel.readString()!!,
        states = arrayListOf<StateNavData>().apply {
            // A count of 0 yields an empty list. With a count of 2, the loop reads two state/date
            // pairs in the order they were written.
            repeat(parcel.readInt()) {
                add(StateNavData.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderState)
        parcel.writeInt(states.size)
        states.forEach {
            // Entries are written inline with no presence flag, which is why the reader above
            // needs no null check.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderTrackingNavData> {
        override fun createFromParcel(parcel: Parcel): OrderTrackingNavData {
            return OrderTrackingNavData(parcel)
        }

        override fun newArray(size: Int): Array<OrderTrackingNavData?> {
            return arrayOfNulls(size)
        }
    }
}
