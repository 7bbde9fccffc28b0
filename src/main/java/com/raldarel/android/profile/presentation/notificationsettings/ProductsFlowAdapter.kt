package com.raldarel.android.profile.presentation.notificationsettings

import consents.BrandOfferUpdateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A topic's change at the shop as the screen's states: each result becomes the topic's done state,
 * through its map collector ([kind]: 2 personal offers, 3 purchase review, 4 product review).
 */
internal class ProductsFlowAdapter(private val upstream: Flow<BrandOfferUpdateResult>, private val kind: Int) :
    Flow<ConsentSettingsState> {
    override suspend fun collect(collector: FlowCollector<ConsentSettingsState>) = upstream.collect(
        when (kind) {
            2 -> PersonalOfferSwitchesMapCollector<Any>(collector)
            3 -> PurchaseReviewSwitchesMapCollector<BrandOfferUpdateResult>(collector)
            else -> ProductReviewSwitchesMapCollector<Any>(collector)
        },
    )
}

internal typealias LoginSwitchMapper = ProductsFlowAdapter

internal typealias OfferConsentFlow = ProductsFlowAdapter
