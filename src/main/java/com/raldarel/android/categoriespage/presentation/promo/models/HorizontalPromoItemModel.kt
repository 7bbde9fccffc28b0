/*
 * Holds one promotion's fields in a data class whose constructor properties each override one
 * declared by BasePromoItemModel and are passed to that base constructor in the same order. Its
 * fields match VerticalPromoItemModel exactly, so only the class tells the two apart.
 */
package com.raldarel.android.categoriespage.presentation.promo.models

import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.domain.models.promo.PromotionCategory
import com.raldarel.android.core.domain.models.promo.PromotionChildrenItem
import com.raldarel.android.core.domain.models.promo.PromotionGroup
import com.raldarel.android.core.domain.models.promo.PromotionRootCategoryItem
import com.raldarel.android.core.ui.model.promo.PromotionType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads only primary-constructor properties, so any new field must go in this
 * constructor to survive parceling.
 */
@Parcelize
data class HorizontalPromoItemModel(
    override val id: Long,
    override val name: String,
    override val description: String,
    override val imageUrl: String,
    override val parentId: Long?,
    override val heading: String,
    override val category: PromotionCategory?,
    override val children: List<PromotionChildrenItem>,
    override val rootCategories: List<PromotionRootCategoryItem>,
    override val type: PromotionType?,
    override val group: PromotionGroup?
) : BasePromoItemModel(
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
