/*
 * Moves three nullable values through a Parcel: writeToParcel writes them in field order and the
 * Parcel constructor, reached through CREATOR, reads them back in that order. orderId and
 * paymentMethods are each preceded by a 0/1 presence flag. paymentMethodIdentifier goes through
 * writeSerializable and readSerializable, which carry null themselves.
 */
package com.raldarel.android.core.ui.navigation

import android.os.Parcel
import android.os.Parcelable
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodItem

data class ChangePaymentMethodParams(
    val orderId: Long?,
    val paymentMethodIdentifier: PaymentMethodIdentifier?,
    val paymentMethods: List<PaymentMethodItem>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        orderId = when (parcel.readInt()) {
            0 -> null
            else -> parcel.readLong()
        },
        paymentMethodIdentifier = parcel.readSerializable() as PaymentMethodIdentifier?,
        paymentMethods = when (parcel.readInt()) {
            // After flag 1 come the element count and then each item. An empty list is written as
            // flag 1 and count 0, so it reads back empty rather than null.
            0 -> null
            else -> mutableListOf<PaymentMethodItem>().apply {
                repeat(parcel.readInt()) {
                    // This class's loader lets readParcelable resolve PaymentMethodItem's creator.
                    // The !! throws if an entry reads back as null.
                    add(parcel.readParcelable<PaymentMethodItem>(ChangePaymentMethodParams::class.java.classLoader)!!)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (orderId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(orderId)
            }
        }
        // Written between the two flagged fields, so the reader must call readSerializable at this
        // same point.
        parcel.writeSerializable(paymentMethodIdentifier)
        when (paymentMethods) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(paymentMethods.size)
                paymentMethods.forEach {
                    // writeParcelable also records each item's class name, which the matching
                    // readParcelable consumes.
                    parcel.writeParcelable(it, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangePaymentMethodParams> {
        override fun createFromParcel(parcel: Parcel): ChangePaymentMethodParams {
            return ChangePaymentMethodParams(parcel)
        }

        override fun newArray(size: Int): Array<ChangePaymentMethodParams?> {
            return arrayOfNulls(size)
        }
    }
}
