/*
 * Carries three required strings and an optional PromotionType across a Parcel by hand.
 * writeToParcel writes the strings, then a 0/1 presence flag, then the enum's name when present.
 * The Parcel constructor, reached through CREATOR, reads that same sequence back, so the two
 * orders must stay in step.
 */
package com.raldarel.android.core.ui.model.promo

import android.os.Parcel
import android.os.Parcelable

data class PromoDisclaimerItemModel(
    val smallDescription: String,
    val title: String,
    val description: String,
    val promotionType: PromotionType?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        smallDescription = parcel.readString()!!,
        title = parcel.readString()!!,
        description = parcel.readString()!!,
        promotionType = when (parcel.readInt()) {
            // A 0 flag stands for null. Any other value means a name string follows, and valueOf
            // throws if that name matches no PromotionType constant.
            0 -> null
            else -> PromotionType.valueOf(parcel.readString()!!)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallDescription)
        parcel.writeString(title)
        parcel.writeString(description)
        promotionType.let { promotionType ->
            when (promotionType) {
                null -> {
                    parcel.writeInt(0)
                }
                else -> {
                    // The flag 1 must come before the name, since the reader checks the flag
                    // first.
                    parcel.writeInt(1)
                    parcel.writeString(promotionType.name)
                }
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoDisclaimerItemModel> {
        override fun createFromParcel(parcel: Parcel): PromoDisclaimerItemModel {
            return PromoDisclaimerItemModel(parcel)
        }

        override fun newArray(size: Int): Array<PromoDisclaimerItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
