package navigation

import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.domain.models.promo.PromotionGroup
import com.raldarel.android.core.ui.model.navigation.ProductSource
import javax.inject.Inject

/** Where a promotion leads: its child promotions, or its products in its category; none for another kind. */
class PromoNavigation @Inject constructor() {

    fun createEvent(item: BasePromoItemModel, source: ProductSource): AccountSettingsEvent? = when (item.group) {
        PromotionGroup.CHILDREN -> AccountSettingsEvent.PromoSubCategories(item)
        PromotionGroup.CATEGORY -> item.category?.let { AccountSettingsEvent.CategoryProducts(item.id, it.id, source) }
        else -> null
    }

    fun map(item: BasePromoItemModel, source: ProductSource): AccountSettingsEvent? = createEvent(item, source)
}
