/*
 * A key/value pair with a mutability flag, parcelled as two strings and an int and read back in
 * that same order.
 */
package com.raldarel.android.core.ui.model

import android.os.Parcel
import android.os.Parcelable

data class FilterParameter(
    val key: String,
    val value: String,
    val isMutable: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        // The Boolean is written as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isMutable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterParameter> {
        override fun createFromParcel(parcel: Parcel): FilterParameter = FilterParameter(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<FilterParameter?> = arrayOfNulls(size)
    }
}
