/*
 * Carries a pickup point id and its delivery price between navigation destinations through a
 * hand-written Parcelable. writeToParcel stores the long and then the BigDecimal as a
 * Serializable, and CREATOR reads them back in that same order, so the two methods must change
 * together.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PickupPointNavData(
    val pickupPointId: Long,
    val deliveryPrice: BigDecimal
) : Parcelable {

    /** The point's id, as the info sheet reads it. */
    val id: Long get() = pickupPointId

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(pickupPointId)
        dest.writeSerializable(deliveryPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupPointNavData> =
            object : Parcelable.Creator<PickupPointNavData> {

                override fun createFromParcel(parcel: Parcel): PickupPointNavData {
                    val id = parcel.readLong()
                    // The cast throws if the value read is null or is not a BigDecimal.
                    val price = parcel.readSerializable() as BigDecimal
                    return PickupPointNavData(id, price)
                }

                override fun newArray(size: Int): Array<PickupPointNavData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
