/*
 * Holds one selectable option of a payment method, an identifier plus an optional image link. Both
 * strings are written to a Parcel in the same order its Parcel constructor reads them back.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcel
import android.os.Parcelable

data class OtherPaymentMethodOptionItem(val identifier: String, val imageUrl: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherPaymentMethodOptionItem> {
        override fun createFromParcel(parcel: Parcel): OtherPaymentMethodOptionItem {
            return OtherPaymentMethodOptionItem(parcel)
        }

        override fun newArray(size: Int): Array<OtherPaymentMethodOptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
