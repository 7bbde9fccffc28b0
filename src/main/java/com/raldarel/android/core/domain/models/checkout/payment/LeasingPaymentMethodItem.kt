/*
 * Describes a leasing payment method with all its offered options and parcels it. Fields go out in
 * a fixed order that createFromParcel reads back the same way, ending with a counted option list
 * and flagged payment details. Each option writes and reads its own fields through
 * LeasingPaymentMethodOptionItem.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcel
import android.os.Parcelable

data class LeasingPaymentMethodItem(
    override val id: Long,
    override val name: String?,
    override val identifier: LeasingPaymentMethodIdentifier,
    override val description: String?,
    override val isEligible: Boolean,
    override val iconUrl: String?,
    override val imageUrl: String?,
    val options: List<LeasingPaymentMethodOptionItem>,
    val paymentDetails: PaymentDetails?,
): PaymentMethodItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(identifier.name)
        dest.writeString(description)
        dest.writeInt( if ( isEligible ) 1 else 0 )
        dest.writeString(iconUrl)
        dest.writeString(imageUrl)
        // The list is prefixed by its size, so the reader knows how many option records follow; an
        // empty list writes just 0.
        dest.writeInt(options.size)
        options.forEach { option -> option.writeToParcel(dest, flags) }

        when (paymentDetails) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                paymentDetails.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LeasingPaymentMethodItem> {
        override fun createFromParcel(parcel: Parcel): LeasingPaymentMethodItem = LeasingPaymentMethodItem(
            id = parcel.readLong(),
            name = parcel.readString(),
            identifier = LeasingPaymentMethodIdentifier.valueOf(parcel.readString()!!),
            description = parcel.readString(),
            isEligible = parcel.readInt() != 0,
            iconUrl = parcel.readString(),
            imageUrl = parcel.readString(),

            options = run {
                // With a stored count of 2, the loop calls the option CREATOR twice, and each call
                // consumes one full option record.
                val optionsCount = parcel.readInt()

                // Presizing to the count avoids regrowth; a negative count from a corrupt parcel
                // makes this constructor throw.
                val options = ArrayList<LeasingPaymentMethodOptionItem>(optionsCount)
                for (i in 0 until optionsCount) options += LeasingPaymentMethodOptionItem.CREATOR.createFromParcel(parcel)

                return@run options
            },

            paymentDetails = when {
                parcel.readInt() == 0 -> null
                else -> PaymentDetails.CREATOR.createFromParcel(parcel)
            }
        )
        override fun newArray(size: Int): Array<LeasingPaymentMethodItem?> = arrayOfNulls(size)
    }
}
