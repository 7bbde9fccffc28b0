/*
 * Holds the leasing method chosen for an order, with at most one option, and parcels it.
 * writeToParcel and createFromParcel walk the same order: id, name, identifier name, description,
 * eligibility, icon and image URLs, then the flagged option and the flagged payment details.
 * Nested objects use their own parcel code.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcel
import android.os.Parcelable

data class LeasingOrderPaymentMethodItem(
    override val id: Long,
    override val name: String?,
    override val identifier: LeasingPaymentMethodIdentifier,
    override val description: String?,
    val isEligible: Boolean,
    override val iconUrl: String?,
    override val imageUrl: String?,
    val option: LeasingPaymentMethodOptionItem?,
    override val paymentDetails: PaymentDetails?,
): OrderPaymentMethodItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(identifier.name)
        dest.writeString(description)
        // Eligibility travels as 1 or 0 and reads back as true for any non-zero int.
        dest.writeInt( if ( isEligible ) 1 else 0 )
        dest.writeString(iconUrl)
        dest.writeString(imageUrl)

        // Flag 0 marks a null option; flag 1 is followed by the option's own fields, which
        // createFromParcel reads back through the option's CREATOR.
        when (option) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                option.writeToParcel(dest, flags)
            }
        }

        when (paymentDetails) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                paymentDetails.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LeasingOrderPaymentMethodItem> {
        override fun createFromParcel(parcel: Parcel): LeasingOrderPaymentMethodItem = LeasingOrderPaymentMethodItem(
            id = parcel.readLong(),
            name = parcel.readString(),
            identifier = LeasingPaymentMethodIdentifier.valueOf(parcel.readString()!!),
            description = parcel.readString(),
            isEligible = parcel.readInt() != 0,
            iconUrl = parcel.readString(),
            imageUrl = parcel.readString(),

            option = when {
                // The flag is read before choosing a branch, so the read position then sits on the
                // option's first field.
                parcel.readInt() == 0 -> null
                else -> LeasingPaymentMethodOptionItem.CREATOR.createFromParcel(parcel)
            },

            paymentDetails = when {
                parcel.readInt() == 0 -> null
                else -> PaymentDetails.CREATOR.createFromParcel(parcel)
            }
        )
        override fun newArray(size: Int): Array<LeasingOrderPaymentMethodItem?> = arrayOfNulls(size)
    }
}
