/*
 * Turns each upstream promo item into a front-page slider section, mapping it through the view
 * model's promo mapper with the home product source before emitting it downstream.
 */
package com.raldarel.android.frontpage.ui

import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.ui.model.navigation.ProductSource
import kotlinx.coroutines.flow.FlowCollector

class SliderItemDataFlowCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val transform: FrontPageViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of another type, or null, makes this cast throw.
        val it = value as BasePromoItemModel
        collector.emit(
            FrontPageSection.Slider(
                FrontPageContent.SliderItem(
                    transform.promoItemMapper.map(it, ProductSource.HOME)
                )
            )
        )
    }
}
