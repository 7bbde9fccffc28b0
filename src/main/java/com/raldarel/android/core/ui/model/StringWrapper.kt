/*
 * Literal text that resolves to itself whatever the Context is, parcelled as a single string.
 */
package com.raldarel.android.core.ui.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class StringWrapper(
    private val str: String,
) : StringResource {

    override fun resolve(context: Context): String = str

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(str)
    }

    companion object CREATOR : Parcelable.Creator<StringWrapper> {
        /**
         * The assertion holds for parcels from writeToParcel, which always writes the non-null
         * str.
         */
        override fun createFromParcel(parcel: Parcel): StringWrapper = StringWrapper(parcel.readString()!!)
        override fun newArray(size: Int): Array<StringWrapper?> = arrayOfNulls(size)
    }

}
