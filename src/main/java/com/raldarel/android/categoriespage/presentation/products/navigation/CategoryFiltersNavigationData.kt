/*
 * Packs the parameters needed to fetch filters into a Parcel and rebuilds them in CREATOR.
 * Nullable longs use a flag-then-value pair, and strings go in directly because writeString
 * accepts null. The filter list is written as a count followed by its elements. createFromParcel
 * reads the fields back in the same order, so any change to one method must be mirrored in the
 * other.
 */
package com.raldarel.android.categoriespage.presentation.products.navigation

import android.os.Parcel
import android.os.Parcelable

import com.raldarel.android.core.ui.model.FilterParameter

/**
 * Data set to be able to fetch filters from the backend.
 */
data class CategoryFiltersNavigationData(
    val categoryId: Long?,
    val searchQuery: String?,
    val rootCategoryId: Long?,
    val promoId: String?,
    val filters: List<FilterParameter>,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        categoryId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(searchQuery)
        rootCategoryId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(promoId)
        // The count tells the reader how many parcelables to read. Two filters write 2 and then
        // two entries, and an empty list writes only 0.
        dest.writeInt(filters.size)
        filters.forEach { dest.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryFiltersNavigationData> = object :
            Parcelable.Creator<CategoryFiltersNavigationData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CategoryFiltersNavigationData {
                return CategoryFiltersNavigationData(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    MutableList(parcel.readInt()) {
                        // The class's own class loader is used to resolve the FilterParameter type
                        // while unparcelling. The resulting MutableList is then cast to
                        // List<FilterParameter>, an unchecked cast that the suppression covers.
                        parcel.readParcelable<FilterParameter>(CategoryFiltersNavigationData::class.java.classLoader)
                    } as List<FilterParameter>
                )
            }

            override fun newArray(size: Int): Array<CategoryFiltersNavigationData?> = arrayOfNulls(size)
        }
    }
}
