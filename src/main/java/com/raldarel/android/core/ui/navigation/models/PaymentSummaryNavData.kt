/*
 * Carries an optional order id between screens by flattening it into a Parcel and rebuilding it,
 * using a leading int flag to mark whether a long value follows.
 */
package com.raldarel.android.core.ui.navigation.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentSummaryNavData(
    val orderId: Long?
) : Parcelable {

    /**
     * An instance built with no arguments has a null orderId.
     */
    constructor() : this(null)

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only 0, while id 42 writes 1 and then 42, so the reader checks the flag
        // before it reads a long.
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentSummaryNavData> {
        override fun createFromParcel(parcel: Parcel): PaymentSummaryNavData {
            return PaymentSummaryNavData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentSummaryNavData?> {
            return arrayOfNulls(size)
        }
    }
}
