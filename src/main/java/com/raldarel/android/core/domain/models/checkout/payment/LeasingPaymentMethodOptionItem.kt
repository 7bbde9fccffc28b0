/*
 * Describes one leasing option, a type with an optional term and an image URL, and parcels it as
 * type name, flagged term, then image URL.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcel
import android.os.Parcelable

data class LeasingPaymentMethodOptionItem(
    val type: LeasingType,
    val term: Int?,
    val imageUrl: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)

        // Flag 0 means no term and no value follows; flag 1 precedes the term, so imageUrl comes
        // after the flag or after the value.
        when (term) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(term)
            }
        }

        dest.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LeasingPaymentMethodOptionItem> {
        override fun createFromParcel(parcel: Parcel): LeasingPaymentMethodOptionItem = LeasingPaymentMethodOptionItem(
            type = LeasingType.valueOf(parcel.readString()!!),
            term = if ( parcel.readInt() == 0 ) null else parcel.readInt(),
            imageUrl = parcel.readString()
        )

        override fun newArray(size: Int): Array<LeasingPaymentMethodOptionItem?> = arrayOfNulls(size)
    }
}
