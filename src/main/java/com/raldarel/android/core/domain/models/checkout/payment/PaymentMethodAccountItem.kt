/*
 * Describes one bank account entry whose fields may all be null. It is parcelled as three strings
 * followed by the serialized amount, in the order the Parcel constructor reads them.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PaymentMethodAccountItem(
    val bank: String?,
    val company: String?,
    val account: String?,
    val amount: BigDecimal?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bank)
        parcel.writeString(company)
        parcel.writeString(account)
        parcel.writeSerializable(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodAccountItem> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodAccountItem {
            return PaymentMethodAccountItem(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodAccountItem?> {
            return arrayOfNulls(size)
        }
    }
}
