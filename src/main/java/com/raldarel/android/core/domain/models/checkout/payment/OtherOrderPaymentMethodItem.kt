/*
 * Holds a non-leasing payment method chosen for an order, with its type, identifier and at most
 * one option, and parcels it. Both enums go out by constant name, type before identifier, and
 * createFromParcel reads them in that order. The option and the payment details each sit behind a
 * 0 or 1 flag and use their own parcel code.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcel
import android.os.Parcelable

data class OtherOrderPaymentMethodItem(
    override val id: Long,
    override val name: String?,
    val type: OtherPaymentMethodType,
    override val identifier: OtherPaymentMethodIdentifier,
    override val description: String?,
    val isEligible: Boolean,
    override val iconUrl: String?,
    override val imageUrl: String?,
    val option: OtherPaymentMethodOptionItem?,
    override val paymentDetails: PaymentDetails?,
): OrderPaymentMethodItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // The reader decodes the first string as OtherPaymentMethodType and the second as
        // OtherPaymentMethodIdentifier, so these writes must keep this order.
        dest.writeString(type.name)
        dest.writeString(identifier.name)
        dest.writeString(description)
        // Eligibility is stored as 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt( if ( isEligible ) 1 else 0 )
        dest.writeString(iconUrl)
        dest.writeString(imageUrl)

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

    companion object CREATOR : Parcelable.Creator<OtherOrderPaymentMethodItem> {
        override fun createFromParcel(parcel: Parcel): OtherOrderPaymentMethodItem = OtherOrderPaymentMethodItem(
            id = parcel.readLong(),
            name = parcel.readString(),
            type = OtherPaymentMethodType.valueOf(parcel.readString()!!),
            identifier = OtherPaymentMethodIdentifier.valueOf(parcel.readString()!!),
            description = parcel.readString(),
            isEligible = parcel.readInt() != 0,
            iconUrl = parcel.readString(),
            imageUrl = parcel.readString(),

            option = when {
                // A 0 flag yields a null option without reading further; otherwise the option's
                // CREATOR consumes its fields.
                parcel.readInt() == 0 -> null

                else -> OtherPaymentMethodOptionItem.CREATOR.createFromParcel(parcel)
            },

            paymentDetails = when {
                parcel.readInt() == 0 -> null

                else -> PaymentDetails.CREATOR.createFromParcel(parcel)
            }
        )
        override fun newArray(size: Int): Array<OtherOrderPaymentMethodItem?> = arrayOfNulls(size)
    }
}
