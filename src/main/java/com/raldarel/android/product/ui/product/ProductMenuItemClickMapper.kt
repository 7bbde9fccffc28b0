/*
 * Maps menu item clicks to downstream events. SEND_GIFT uses whatever productMenuItemClick
 * returns, and SPEC_DOWNLOAD builds an HTML page from the current product's content. When either
 * branch gives null, nothing is emitted.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.product.ui.product.model.subtitle.ProductMenuItemType
import kotlinx.coroutines.flow.FlowCollector

class ProductMenuItemClickMapper<T>(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: ProductViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = when (value as ProductMenuItemType) {
            ProductMenuItemType.SEND_GIFT -> viewModel.productMenuItemClick()
            ProductMenuItemType.SPEC_DOWNLOAD -> {
                val rawHtml = viewModel.productState.value?.htmlContent
                // Wrap the content in <html> tags unless it already starts with one
                val formattedHtml = rawHtml?.let {
                    // The prefix check ignores case, so "<HTML>..." is kept as it is, while
                    // "<p>Specs</p>" becomes "<html><p>Specs</p></html>".
                    if (it.startsWith("<html>", ignoreCase = true)) it else "<html>$it</html>"
                }
                formattedHtml?.let { ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(ApiService.ShowHtml(it)) }
            }
        }

        // The event is null when no product is loaded or it has no htmlContent.
        event?.let { downstream.emit(it) }
    }
}
