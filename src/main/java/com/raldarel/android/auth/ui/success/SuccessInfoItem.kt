/*
 * Carries four Android resource ids through a Parcel, such as a navigation argument bundle, stored
 * as plain ints.
 */
package com.raldarel.android.auth.ui.success

import android.os.Parcel
import android.os.Parcelable

internal class SuccessInfoItem(val titleRes: Int, val messageRes: Int, val imageRes: Int, val buttonTextRes: Int) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The read order in createFromParcel must match this write order, because a Parcel
            // holds no field names and a mismatch silently swaps values.
            writeInt(titleRes)
            writeInt(messageRes)
            writeInt(imageRes)
            writeInt(buttonTextRes)
        }
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<SuccessInfoItem> {
        override fun createFromParcel(parcel: Parcel): SuccessInfoItem = with(parcel) {
            SuccessInfoItem(readInt(), readInt(), readInt(), readInt())
        }

        override fun newArray(size: Int): Array<SuccessInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
