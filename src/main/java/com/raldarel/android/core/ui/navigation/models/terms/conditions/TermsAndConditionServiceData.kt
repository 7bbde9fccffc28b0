/*
 * Holds one service's title, icon url, terms url and bullet-point strings, writing them to a
 * Parcel and reading them back in the same order.
 */
package com.raldarel.android.core.ui.navigation.models.terms.conditions

import android.os.Parcel
import android.os.Parcelable

data class TermsAndConditionServiceData(
    val title: String,
    val iconUrl: String,
    val termsConditionsUrl: String,
    val bulletPoint: ArrayList<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(iconUrl)
        parcel.writeString(termsConditionsUrl)
        // The string list carries its own length in the parcel and is read back by
        // createStringArrayList, so no separate size is written.
        parcel.writeStringList(bulletPoint)
    }

    companion object CREATOR : Parcelable.Creator<TermsAndConditionServiceData> {
        override fun createFromParcel(parcel: Parcel): TermsAndConditionServiceData {
            return TermsAndConditionServiceData(
                title = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                termsConditionsUrl = parcel.readString()!!,
                bulletPoint = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<TermsAndConditionServiceData?> {
            return arrayOfNulls(size)
        }
    }
}
