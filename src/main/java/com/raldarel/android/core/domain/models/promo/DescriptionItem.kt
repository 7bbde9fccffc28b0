/*
 * Holds a toolbar text resource plus small description, title and description strings, and
 * round-trips them through an Android Parcel in that order. The secondary constructor and the
 * companion invoke are shortcuts that fill title and description in different ways. Every path
 * ends in the four-argument primary constructor.
 */
package com.raldarel.android.core.domain.models.promo

import android.os.Parcel
import android.os.Parcelable

import com.raldarel.android.core.ui.model.StringResource

class DescriptionItem(
    val toolbarText: StringResource,
    val smallDescription: String = "",
    val title: String,
    val description: String,
) : Parcelable {

    /**
     * Leaves title empty. For example, (text, description = "d") gives smallDescription "", title
     * "" and description "d".
     */
    constructor(toolbarText: StringResource, smallDescription: String = "", description: String) : this(
        toolbarText,
        smallDescription,
        "",
        description,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the StringResource's class, so the reader can rebuild it with
        // the given class loader.
        parcel.writeParcelable(toolbarText, flags)
        parcel.writeString(smallDescription)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    class DescriptionItemCreator : Parcelable.Creator<DescriptionItem> {
        @Suppress("deprecation")
        override fun createFromParcel(source: Parcel): DescriptionItem {
            // Reads the values in write order, and each !! throws if a value comes back null.
            return DescriptionItem(
                source.readParcelable<StringResource>(DescriptionItem::class.java.classLoader)!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out DescriptionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /** A message ([fieldName]) under [title], as the consent settings show a refused change. */
        operator fun invoke(title: StringResource, description: String?, fieldName: String) =
            DescriptionItem(title, "", fieldName, description.orEmpty())

        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionItem> = DescriptionItemCreator()
    }
}
