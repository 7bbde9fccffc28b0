/*
 * Pairs a leasing type with an optional term and parcels them, writing the type by enum name and
 * the term behind a presence flag.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcel
import android.os.Parcelable

data class LeasingOptionTypeAndTerm(val type: LeasingType, val term: Int?): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)

        // Flag 0 means no term; flag 1 precedes the value, so a term of 0 still reads back as 0.
        when (term) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(term)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LeasingOptionTypeAndTerm> {
        override fun createFromParcel(parcel: Parcel): LeasingOptionTypeAndTerm = LeasingOptionTypeAndTerm(
            type = LeasingType.valueOf(parcel.readString()!!),
            term = if ( parcel.readInt() == 0 ) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<LeasingOptionTypeAndTerm?> = arrayOfNulls(size)
    }
}
