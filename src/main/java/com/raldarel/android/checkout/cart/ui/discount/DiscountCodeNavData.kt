/*
 * Parcelable navigation data holding a discount code and an isWithResult flag; equality, hashing
 * and toString all use both fields, and the companion creator rebuilds it from a parcel.
 */
package com.raldarel.android.checkout.cart.ui.discount

import android.os.Parcel
import android.os.Parcelable

class DiscountCodeNavData(
    val discountCode: String,
    val isWithResult: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountCodeNavData) return false

        if (isWithResult != other.isWithResult) return false
        if (discountCode != other.discountCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isWithResult.hashCode()
        result = 31 * result + discountCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscountCodeNavData(isWithResult=$isWithResult, discountCode=$discountCode)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as an int before the string, and createFromParcel reads them back in
        // that same order, so both methods must change together.
        dest.writeInt(if (isWithResult) 1 else 0)
        dest.writeString(discountCode)
    }

    companion object CREATOR : Parcelable.Creator<DiscountCodeNavData> {
        override fun createFromParcel(parcel: Parcel): DiscountCodeNavData {
            // Any nonzero int reads back as true; a null string at this position throws.
            val isWithResult = parcel.readInt() != 0
            val discountCode = parcel.readString()!!
            return DiscountCodeNavData(discountCode, isWithResult)
        }

        override fun newArray(size: Int): Array<DiscountCodeNavData?> {
            return arrayOfNulls(size)
        }
    }
}
