/*
 * Turns each tyre label click into a navigation event that opens the click's URL in a web view.
 * The view is titled with the selected variant's name, or an empty string when no variant is
 * selected.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.product.ui.energy.rating.model.navigation.WebViewData
import kotlinx.coroutines.flow.FlowCollector
import tyrelabel.TyreLabelClick

class TyreLabelClicksFlowCollector(private val downstream: FlowCollector<ProductEvent>, private val viewModel: ProductViewModel) : FlowCollector<TyreLabelClick> {
    override suspend fun emit(value: TyreLabelClick) {
        downstream.emit(ProductEvent.Navigate(ProductNavigation.OpenTyreLabel(WebViewData(viewModel.selectedVariant.value?.name.orEmpty(), value.url))))
    }
}
