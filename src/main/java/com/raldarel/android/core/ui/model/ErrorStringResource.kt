/*
 * Wraps another StringResource so its resolved text begins with an upper-case letter in the
 * current locale. Only the wrapped resource goes into the parcel, and the wrapper is rebuilt
 * around it when read back.
 */
package com.raldarel.android.core.ui.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import util.LocaleUtils

data class ErrorStringResource(private val rawStringResource: StringResource) : StringResource {

    // Resolves the wrapped text and capitalizes its first character.
    override fun resolve(context: Context): String {
        // Only a lowercase first character is titlecased: "network error" becomes "Network error",
        // while "404 error" or an empty string comes back unchanged.
        return rawStringResource.resolve(context = context)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(LocaleUtils.currentLocale()) else it.toString() }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(rawStringResource, flags)
    }

    companion object CREATOR : Parcelable.Creator<ErrorStringResource> {
        override fun createFromParcel(parcel: Parcel): ErrorStringResource =
            ErrorStringResource(parcel.readParcelable<StringResource>(ErrorStringResource::class.java.classLoader)!!)
        override fun newArray(size: Int): Array<ErrorStringResource?> = arrayOfNulls(size)
    }
}
