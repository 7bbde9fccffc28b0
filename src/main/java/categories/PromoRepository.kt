package categories

import com.raldarel.android.categoriespage.presentation.promo.models.VerticalPromoItemModel
import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.domain.models.promo.PromotionCategory
import com.raldarel.android.core.domain.models.promo.PromotionChildrenItem
import com.raldarel.android.core.domain.models.promo.PromotionGroup
import com.raldarel.android.core.ui.model.promo.PromotionType
import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem
import dto.PromotionDto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The shop's promotions: one with its child promotions, the list by categories, and the list's filters. */
class PromoRepository @Inject constructor(private val api: CategoriesApi) {

    /** The promotion [promoId] with its children. */
    fun load(promoId: Long): Flow<BasePromoItemModel> = flow { emit(item(api.promotion(promoId))) }

    fun observe(promoId: Long): Flow<BasePromoItemModel> = load(promoId)

    /** The promotions of the categories [categoryIds]; all promotions for none. */
    fun getPromoItems(categoryIds: List<Long>): Flow<List<BasePromoItemModel>> =
        flow { emit(api.promotions(categoryIds).items.orEmpty().map(::item)) }

    /** The categories the promotions can be narrowed to, none chosen. */
    fun getFilters(): Flow<List<PromotionFiltersItem>> = flow {
        emit(api.promotionFilters().categories.orEmpty().map {
            PromotionFiltersItem(it.id, it.title, it.iconUrl.orEmpty(), it.active == true, false, it.count ?: 0)
        })
    }

    private fun item(dto: PromotionDto): BasePromoItemModel {
        val children = dto.children.orEmpty().map {
            PromotionChildrenItem(it.id, it.name, it.description.orEmpty(), it.heading.orEmpty(), dto.id, it.imageUrl.orEmpty(),
                category(it), PromotionType.PROMOTION, group(it))
        }
        return VerticalPromoItemModel(dto.id, dto.name, dto.description.orEmpty(), dto.imageUrl.orEmpty(), dto.parentId?.takeIf { it > 0 },
            dto.heading.orEmpty(), category(dto), children, emptyList(), PromotionType.PROMOTION, group(dto))
    }

    private fun category(dto: PromotionDto): PromotionCategory? = dto.category?.let {
        PromotionCategory(it.productsCount ?: 0, it.id, it.createdAt.orEmpty(), it.updatedAt.orEmpty(), it.leaf ?: true)
    }

    /** A promotion with children opens them; one in a category, its products. */
    private fun group(dto: PromotionDto): PromotionGroup = when {
        !dto.children.isNullOrEmpty() -> PromotionGroup.CHILDREN
        dto.category != null -> PromotionGroup.CATEGORY
        else -> PromotionGroup.DESCRIPTION
    }
}
