/*
 * Carries one promotion's data, lets it cross an Android Parcel, and serves as a diffable item.
 * writeToParcel emits the fields in a fixed order: a 0/1 presence marker before each nullable
 * value, a count before each list, and enums as their name strings. BasePromoItemModelCreator
 * reads them back in exactly that order, so a change to either side must be mirrored on the other.
 * Nested categories and list elements use their own writeToParcel and CREATOR.
 * PromotionChildrenItem extends this class and overrides its properties and its parcel layout.
 */
package com.raldarel.android.core.domain.models.promo

import android.os.Parcel
import android.os.Parcelable

import com.raldarel.android.core.ui.model.promo.PromoDisclaimerItemModel
import com.raldarel.android.core.ui.model.promo.PromotionType

import diff.DiffItem

/**
 * The properties are open so a subclass can override them, and members here read them through the
 * getters, so they see the subclass values.
 */
open class BasePromoItemModel(
    open val id: Long,
    open val name: String,
    open val description: String,
    open val imageUrl: String,
    open val parentId: Long?,
    open val heading: String,
    open val category: PromotionCategory?,
    open val children: List<PromotionChildrenItem>,
    open val rootCategories: List<PromotionRootCategoryItem>,
    open val type: PromotionType?,
    open val group: PromotionGroup?,
) : DiffItem, Parcelable {

    /**
     * Returns null when name is empty. Otherwise it builds the disclaimer from heading, name,
     * description and type, so name "Sale" gives a model whose second argument is "Sale".
     */
    fun toDisclaimerItem(): PromoDisclaimerItemModel? {
        return name.takeIf { it.isNotEmpty() }?.let {
            PromoDisclaimerItemModel(heading, it, description, type)
        }
    }

    /**
     * Key and content are both the instance itself, so any comparison of them falls to equals.
     * This class leaves equals as reference identity, while PromotionChildrenItem overrides it
     * field by field. Being final, these two methods cannot be changed by a subclass.
     */
    final override fun getItemKey(): Any = this

    final override fun getItemContent(): Any = this

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        // Nullable values are preceded by a 0/1 presence marker
        val parentId = this.parentId
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parentId)
        }
        parcel.writeString(heading)
        val category = this.category
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        // Each list is written as its size followed by each element in turn.
        val children = this.children
        parcel.writeInt(children.size)
        for (item in children) {
            item.writeToParcel(parcel, flags)
        }
        val rootCategories = this.rootCategories
        parcel.writeInt(rootCategories.size)
        for (item in rootCategories) {
            item.writeToParcel(parcel, flags)
        }
        // Enums are stored by name, so renaming a PromotionType or PromotionGroup constant breaks
        // the reading of parcels written earlier.
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        val group = this.group
        if (group == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(group.name)
        }
    }

    /**
     * Always builds a plain BasePromoItemModel. A PromotionChildrenItem writes a different layout
     * and must be read with its own CREATOR.
     */
    class BasePromoItemModelCreator : Parcelable.Creator<BasePromoItemModel> {
        override fun createFromParcel(source: Parcel): BasePromoItemModel {
            val id = source.readLong()
            val name = source.readString()!!
            val description = source.readString()!!
            val imageUrl = source.readString()!!
            val parentId = if (source.readInt() == 0) null else source.readLong()
            val heading = source.readString()!!
            val category = if (source.readInt() == 0) null else PromotionCategory.CREATOR.createFromParcel(source)
            val childrenCount = source.readInt()
            // Presizing with the written count avoids regrowth. Each child is read by
            // PromotionChildrenItem's creator, which matches how the child wrote itself.
            val children = ArrayList<PromotionChildrenItem>(childrenCount)
            repeat(childrenCount) {
                children.add(PromotionChildrenItem.CREATOR.createFromParcel(source))
            }
            val rootCategoriesCount = source.readInt()
            val rootCategories = ArrayList<PromotionRootCategoryItem>(rootCategoriesCount)
            repeat(rootCategoriesCount) {
                rootCategories.add(PromotionRootCategoryItem.CREATOR.createFromParcel(source))
            }
            // valueOf throws on a name that matches no constant.
            val type = if (source.readInt() == 0) null else PromotionType.valueOf(source.readString()!!)
            val group = if (source.readInt() == 0) null else PromotionGroup.valueOf(source.readString()!!)
            return BasePromoItemModel(
                id,
                name,
                description,
                imageUrl,
                parentId,
                heading,
                category,
                children,
                rootCategories,
                type,
                group,
            )
        }

        override fun newArray(size: Int): Array<BasePromoItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasePromoItemModel> = BasePromoItemModelCreator()
    }
}
