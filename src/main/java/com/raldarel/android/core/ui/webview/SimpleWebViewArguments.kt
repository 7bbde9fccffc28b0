/*
 * Carries a web view screen's title, URL and bottom-navigation flag through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the nested creator reads them back in that
 * same order, so the two must change together.
 */
package com.raldarel.android.core.ui.webview

import android.os.Parcel
import android.os.Parcelable

data class SimpleWebViewArguments(
    val title: String,
    val url: String,
    val isBottomNavVisible: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeInt(if (isBottomNavVisible) 1 else 0)
    }

    class SimpleWebViewArgumentsCreator : Parcelable.Creator<SimpleWebViewArguments> {
        /**
         * Both strings are force-unwrapped, so a parcel holding null at either string position
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel) =
            SimpleWebViewArguments(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<SimpleWebViewArguments?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SimpleWebViewArguments> = SimpleWebViewArgumentsCreator()
    }
}
