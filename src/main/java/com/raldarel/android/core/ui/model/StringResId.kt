/*
 * Text from a string resource, optionally formatted with arguments. Equality, hashing and toString
 * are written by hand. The parcel stores resId, argument count, then the arguments.
 */
package com.raldarel.android.core.ui.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class StringResId(private val formatArgs: List<Any?>, @StringRes private val resId: Int) : StringResource {

    constructor(resId: Int) : this(listOf(), resId)

    override fun resolve(context: Context): String {
        // With no arguments, formatting is skipped and the resource text is returned exactly as
        // stored.
        return if (formatArgs.isEmpty()) context.getString(resId) else context.getString(resId, *formatArgs.toTypedArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringResId) return false
        if (resId != other.resId) return false
        if (formatArgs != other.formatArgs) return false
        return true
    }

    /**
     * Uses both fields that equals compares, so equal instances hash alike. For example, resId 5
     * with no arguments gives 5*31 + 1 = 156, because an empty list hashes to 1.
     */
    override fun hashCode(): Int = resId.hashCode() * 31 + formatArgs.hashCode()

    override fun toString(): String = "StringResId(resId=$resId, formatArgs=$formatArgs)"

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(resId)
        writeInt(formatArgs.size)
        formatArgs.forEach { writeValue(it) }
    }

    companion object CREATOR : Parcelable.Creator<StringResId> {
        override fun createFromParcel(parcel: Parcel): StringResId {
            // The parcel holds resId first but the constructor takes it last, so resId is read
            // into a local before the arguments.
            val resId = parcel.readInt()
            return StringResId(
                (0 until parcel.readInt()).map { parcel.readValue(StringResId::class.java.classLoader) },
                resId
            )
        }
        override fun newArray(size: Int): Array<StringResId?> = arrayOfNulls(size)
    }

}
