/*
 * Two payment error constants, each holding a string resource id, that can be written to and read
 * from an Android Parcel. Only the constant's name goes into the parcel and valueOf restores it.
 * Renaming a constant therefore breaks the reading of parcels written under the old name.
 */
package com.raldarel.android.core.domain.models.orders

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import com.raldarel.android.senukai.R

enum class PaymentError(@StringRes val stringId: Int) : Parcelable {
    FAILED(R.string.payment_error_failed),
    CANCELED(R.string.payment_error_canceled);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class PaymentErrorCreator : Parcelable.Creator<PaymentError> {
        /**
         * Throws if the name read is null or matches no constant.
         */
        override fun createFromParcel(source: Parcel): PaymentError =
            PaymentError.valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<PaymentError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentError> = PaymentErrorCreator()
    }
}
