package com.raldarel.android.categoriespage.presentation.promo.promochildcategory

import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.domain.models.promo.PromotionChildrenItem

/** A promotion's child promotion, as the sub-categories screen is handed it. */
typealias PromotionSubCategory = PromotionChildrenItem

val PromotionSubCategory.image: String get() = imageUrl

val PromotionSubCategory.label: String get() = heading

val PromotionSubCategory.discount: String get() = description

/** A child promotion's row: its name, image, label (heading) and discount text. */
class PromoSubCategory(id: Long, image: String, name: String, label: String, discount: String) :
    BasePromoItemModel(id, name, discount, image, null, label, null, emptyList(), emptyList(), null, null)
