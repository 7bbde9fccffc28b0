/*
 * Holds a promotion's child categories and turns a tapped promotion into a navigation event that
 * is sent through AccountSettingsEvent.
 */
package promosubcategories

import androidx.lifecycle.MutableLiveData
import com.raldarel.android.categoriespage.presentation.promo.promochildcategory.PromotionSubCategory
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.ui.model.navigation.ProductSource
import javax.inject.Inject
import navigation.AccountSettingsEvent
import navigation.PromoNavigation

/** A promotion's child promotions; one opens where it leads. */
class PromoSubCategoriesViewModel @Inject constructor(private val promoNavigation: PromoNavigation) : BaseViewModel() {

    /**
     * Clicks are matched against this list; while it is unset, every click is ignored.
     */
    val categoriesLiveData = MutableLiveData<List<PromotionSubCategory>>()

    fun handlePromotionClick(item: BasePromoItemModel) {
        // Matches by id, and the first match wins when ids repeat. When no category matches,
        // nothing is sent.
        categoriesLiveData.value?.firstOrNull { it.id == item.id }
            ?.let { promoNavigation.createEvent(it, ProductSource.PROMOTIONS) }
            ?.let(AccountSettingsEvent::send)
    }
}
