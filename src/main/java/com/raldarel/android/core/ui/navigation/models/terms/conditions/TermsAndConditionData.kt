/*
 * Bundles a list of service terms with the index of the chosen one for navigation, parcelling the
 * index, then the list size, then each entry, and reading them back in that same order.
 */
package com.raldarel.android.core.ui.navigation.models.terms.conditions

import android.os.Parcel
import android.os.Parcelable

data class TermsAndConditionData(
    val termsAndConditionServiceData: List<TermsAndConditionServiceData>,
    val selectedIndex: Int
) : Parcelable {
    typealias ServiceConsents = TermsAndConditionServiceData

    override fun describeContents(): Int = 0

    /**
     * The hash is the index times 31 plus the list hash, so index 2 with a list hash of 5 gives
     * 67.
     */
    override fun hashCode(): Int = selectedIndex.hashCode() * 31 + termsAndConditionServiceData.hashCode()

    override fun toString(): String =
        "TermsAndConditionData(selectedIndex=$selectedIndex, termsAndConditionServiceData=$termsAndConditionServiceData)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedIndex)
        // Writing the size lets the reader build a List of that length, with one entry per slot.
        parcel.writeInt(termsAndConditionServiceData.size)
        termsAndConditionServiceData.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TermsAndConditionData> {
        override fun createFromParcel(parcel: Parcel): TermsAndConditionData {
            // The index is written before the list, so it is read first
            return TermsAndConditionData(
                selectedIndex = parcel.readInt(),
                termsAndConditionServiceData = List(parcel.readInt()) {
                    // Each call consumes one entry's fields from the shared parcel position.
                    TermsAndConditionServiceData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<TermsAndConditionData?> {
            return arrayOfNulls(size)
        }
    }
}
