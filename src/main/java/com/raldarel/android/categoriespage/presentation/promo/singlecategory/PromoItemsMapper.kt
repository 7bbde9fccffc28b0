package com.raldarel.android.categoriespage.presentation.promo.singlecategory

import categories.PromoCategory
import kotlinx.coroutines.flow.FlowCollector
import mapping.toPromoItem

/**
 * Maps the passed category's promo items;
 * emits null when there is no category or it has no items
 * */
class PromoItemsMapper(
    private val downstream: FlowCollector<List<BasePromoItem>?>,
) : FlowCollector<PromoCategory?> {

    override suspend fun emit(value: PromoCategory?) {
        // Null comes only from a null category or null promoItems; an empty promoItems list maps
        // to an empty list.
        downstream.emit(value?.promoItems?.map { categoryDTO -> toPromoItem(categoryDTO) })
    }
}
