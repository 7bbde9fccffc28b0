/*
 * Models one child entry of a promotion as a BasePromoItemModel subclass with a non-null parentId
 * and no nested lists. It overrides the base properties and bases equality and hashing on nine
 * fields. It also replaces the base parcel layout with a shorter one that its own creator reads
 * back. Because the base getItemKey and getItemContent return the instance, this equals decides
 * whether two children match.
 */
package com.raldarel.android.core.domain.models.promo

import android.os.Parcel
import android.os.Parcelable

import com.raldarel.android.core.ui.model.promo.PromotionType

/**
 * heading is handed to the base as "" but is overridden here, so every read of heading, including
 * toDisclaimerItem, sees this value. children and rootCategories are not overridden and stay
 * empty.
 */
class PromotionChildrenItem(
    override val id: Long,
    override val name: String,
    override val description: String,
    override val heading: String,
    override val parentId: Long,
    override val imageUrl: String,
    override val category: PromotionCategory?,
    override val type: PromotionType?,
    override val group: PromotionGroup?,
) : BasePromoItemModel(
    id,
    name,
    description,
    imageUrl,
    parentId,
    "",
    category,
    listOf(),
    listOf(),
    type,
    group,
) {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every overridden field, so two distinct objects with equal fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionChildrenItem) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (heading != other.heading) return false
        if (parentId != other.parentId) return false
        if (imageUrl != other.imageUrl) return false
        if (category != other.category) return false
        if (type != other.type) return false
        if (group != other.group) return false
        return true
    }

    /**
     * A nullable field adds 0 when it is null, so an absent category, type or group still yields a
     * stable hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + heading.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromotionChildrenItem(id=$id, name=$name, description=$description, heading=$heading, parentId=$parentId, imageUrl=$imageUrl, category=$category, type=$type, group=$group)"
    }

    /**
     * This layout omits the base class's children and rootCategories counts, so only
     * PromotionChildrenItemCreator can read it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(heading)
        parcel.writeLong(parentId)
        parcel.writeString(imageUrl)
        val category = this.category
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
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

    class PromotionChildrenItemCreator : Parcelable.Creator<PromotionChildrenItem> {
        override fun createFromParcel(source: Parcel): PromotionChildrenItem {
            // Arguments are evaluated left to right, so the reads run in constructor parameter
            // order, which must match the write order above. Reordering the parameters breaks
            // decoding.
            return PromotionChildrenItem(
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                if (source.readInt() == 0) null else PromotionCategory.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else PromotionType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else PromotionGroup.valueOf(source.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<PromotionChildrenItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Declares its own CREATOR, so this class's CREATOR field reads the child layout rather than
     * the base one.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionChildrenItem> =
            PromotionChildrenItemCreator()
    }
}
