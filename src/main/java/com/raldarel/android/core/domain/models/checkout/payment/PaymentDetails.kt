/*
 * Holds a company, an optional amount and a list of bank accounts. They are parcelled in one fixed
 * order: company, amount, account count, then each account inline.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PaymentDetails(
    val company: String?,
    val amount: BigDecimal?,
    val banks: List<PaymentMethodAccountItem>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        mutableListOf<PaymentMethodAccountItem>().apply {
            // An empty bank list writes a count of 0 and reads back as an empty list, never null.
            val size = parcel.readInt()
            repeat(size) {
                add(PaymentMethodAccountItem.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeSerializable(amount)
        parcel.writeInt(banks.size)
        banks.forEach { bank ->
            bank.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            return PaymentDetails(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
