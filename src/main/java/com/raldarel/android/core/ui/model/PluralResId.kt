/*
 * Plural text chosen by quantity from a plurals resource, with the format arguments spread into
 * getQuantityString. The parcel layout is resId, quantity, argument count, then each argument, and
 * createFromParcel reads them in that order.
 */
package com.raldarel.android.core.ui.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.PluralsRes

data class PluralResId(
    @PluralsRes val resId: Int,
    val quantity: Int,
    val formatArgs: List<Any?>,
) : StringResource {

    override fun resolve(context: Context): String {
        return context.resources.getQuantityString(resId, quantity, *formatArgs.toTypedArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(resId)
        writeInt(quantity)
        // The count is written before the values so the reader knows how many readValue calls to
        // make; each argument must be a type that writeValue accepts.
        writeInt(formatArgs.size)
        formatArgs.forEach { writeValue(it) }
    }

    companion object CREATOR : Parcelable.Creator<PluralResId> {
        override fun createFromParcel(parcel: Parcel): PluralResId = PluralResId(
            parcel.readInt(),
            parcel.readInt(),
            (0 until parcel.readInt()).map { parcel.readValue(PluralResId::class.java.classLoader) })
        override fun newArray(size: Int): Array<PluralResId?> = arrayOfNulls(size)
    }
}
