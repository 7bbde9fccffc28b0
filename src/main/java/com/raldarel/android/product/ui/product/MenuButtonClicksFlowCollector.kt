/*
 * Turns each menu button click into an ErrorOccurred event and forwards it to the wrapped
 * collector, so scroll and store-checking actions reach one downstream flow.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.product.ui.product.model.subtitle.ProductMenuButtonType
import kotlinx.coroutines.flow.FlowCollector

internal class MenuButtonClicksFlowCollector<T>(
    val collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter.ErrorOccurred>,
    val viewModel: ProductViewModel,
) : FlowCollector<T> {

    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION", "UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(
            when (value!! as ProductMenuButtonType) {
                ProductMenuButtonType.SCROLL_UP -> ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(
                    ApiService.ScrollUp)
                // CHECKING_STORE gets its event from the view model instead of wrapping a fixed
                // target like SCROLL_UP.
                ProductMenuButtonType.CHECKING_STORE -> viewModel.checkingStoreEvent()
            }
        )
    }
}
