/*
 * Parcelable holder of an optional selected address id and an address type, written and read by
 * hand so it can travel in Android bundles.
 */
package com.raldarel.android.checkout.common.ui.profiles.model

import android.os.Parcel
import android.os.Parcelable

import com.raldarel.android.core.domain.models.address.AddressType

data class ShippingAddressParams(
    val selectedId: Long?,
    val addressType: AddressType
): Parcelable {
    class ShippingAddressParamsCreator: Parcelable.Creator<ShippingAddressParams> {
        /**
         * Fields are read in the order writeToParcel writes them: first an int flag, where 0 means
         * no id; the long follows only when the flag is nonzero; the enum name comes last.
         */
        override fun createFromParcel(parcel: Parcel) = ShippingAddressParams(
            selectedId = parcel.readInt().let { notNullInt ->
                if (notNullInt == 0) null else parcel.readLong()
            },
            addressType = AddressType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ShippingAddressParams?> = arrayOfNulls(size)
    }
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (selectedId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(selectedId)
            }
            // The enum is stored by name, so valueOf on read needs a constant with that same name.
            writeString(addressType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddressParams> = ShippingAddressParamsCreator()
    }
}
