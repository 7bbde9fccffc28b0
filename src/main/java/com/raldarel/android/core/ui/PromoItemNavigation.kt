/*
 * Builds a promotions-sourced navigation event for a promo item and sends it; a null event sends
 * nothing.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.ui.model.navigation.ProductSource

internal fun MainViewModel.navigateToPromo(promoItem: BasePromoItemModel) {
    promoNavigation.createEvent(promoItem, ProductSource.PROMOTIONS)?.let { event ->
        sendEvent(event)
    }
}
