/*
 * Holds one alternative payment method and packs it into an Android Parcel, which the Parcel
 * constructor unpacks again through the CREATOR companion. Fields are written and read in one
 * fixed order. The nested options and the optional payment details use their own writeToParcel and
 * CREATOR, so their bytes sit inline in this parcel.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcel
import android.os.Parcelable

data class OtherPaymentMethodItem(
    override val id: Long,
    override val name: String?,
    override val identifier: OtherPaymentMethodIdentifier,
    override val description: String?,
    override val isEligible: Boolean,
    override val iconUrl: String?,
    override val imageUrl: String?,
    val options: List<OtherPaymentMethodOptionItem>,
    val paymentDetails: PaymentDetails?,
) : PaymentMethodItem, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        OtherPaymentMethodIdentifier.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        mutableListOf<OtherPaymentMethodOptionItem>().apply {
            // Reads the option count that was written ahead of the options; for example, a count
            // of 2 reads two option items in turn.
            val size = parcel.readInt()
            repeat(size) {
                add(OtherPaymentMethodOptionItem.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) {
            PaymentDetails.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
    )

    /**
     * Must write in exactly the order the Parcel constructor reads, or every later field is
     * misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(identifier.name)
        parcel.writeString(description)
        parcel.writeInt(if (isEligible) 1 else 0)
        parcel.writeString(iconUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt(options.size)
        options.forEach { option ->
            option.writeToParcel(parcel, flags)
        }
        if (paymentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherPaymentMethodItem> {
        override fun createFromParcel(parcel: Parcel): OtherPaymentMethodItem {
            return OtherPaymentMethodItem(parcel)
        }

        override fun newArray(size: Int): Array<OtherPaymentMethodItem?> {
            return arrayOfNulls(size)
        }
    }
}
