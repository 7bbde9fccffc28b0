/*
 * Holds the navigation arguments for the products screen and writes them into an Android Parcel by
 * hand. writeToParcel writes each field in a fixed order, and ArgumentsCreator.createFromParcel
 * reads them back in that same order, so a change to one must be matched in the other. Nullable
 * ids get a 0/1 presence flag before the value, filters are stored as a count followed by their
 * items, and source is stored by its enum name.
 */
package com.raldarel.android.categoriespage.presentation.products

import android.os.Parcel
import android.os.Parcelable
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.ui.model.promo.PromoDisclaimerItemModel

data class ProductsFragmentArguments(
    val categoryId: Long?,
    val filters: List<FilterParameter> = emptyList(),
    val search: String? = null,
    val customUrl: String? = null,
    val title: String? = null,
    val promoId: String? = null,
    val rootCategoryId: Long? = null,
    val promoDisclaimer: PromoDisclaimerItemModel? = null,
    val source: ProductSource,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<ProductsFragmentArguments> {

        // Filters are read back as stored, without dropping or rejecting null entries.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ProductsFragmentArguments {
            // This reads the presence flag from writeToParcel: 0 means no long follows and the id
            // stays null.
            val categoryId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val filtersSize = parcel.readInt()
            // The stored count sets how many parcelables the loop reads, so the count and the
            // items must stay in step.
            val filters = ArrayList<FilterParameter?>(filtersSize)
            for (i in 0 until filtersSize) {
                filters.add(parcel.readParcelable(ProductsFragmentArguments::class.java.classLoader))
            }
            val search = parcel.readString()
            val customUrl = parcel.readString()
            val title = parcel.readString()
            val promoId = parcel.readString()
            val rootCategoryId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val promoDisclaimer =
                parcel.readParcelable<PromoDisclaimerItemModel>(ProductsFragmentArguments::class.java.classLoader)
            // The stored name must match a ProductSource constant, because a missing or unknown
            // name throws here.
            val source = ProductSource.valueOf(parcel.readString()!!)

            return ProductsFragmentArguments(
                categoryId,
                filters as List<FilterParameter>,
                search,
                customUrl,
                title,
                promoId,
                rootCategoryId,
                promoDisclaimer,
                source
            )
        }

        override fun newArray(size: Int): Array<ProductsFragmentArguments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, categoryId 42 writes 1 and then 42L, while null writes only 0.
        if (categoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(categoryId)
        }
        dest.writeInt(filters.size)
        for (filter in filters) {
            dest.writeParcelable(filter, flags)
        }
        dest.writeString(search)
        dest.writeString(customUrl)
        dest.writeString(title)
        dest.writeString(promoId)
        if (rootCategoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(rootCategoryId)
        }
        dest.writeParcelable(promoDisclaimer, flags)
        dest.writeString(source.name)
    }

}
