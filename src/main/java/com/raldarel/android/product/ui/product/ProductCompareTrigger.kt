package com.raldarel.android.product.ui.product

import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.productCompareTrigger(
    isCompare: Boolean,
    viewModel: ProductViewModel,
    product: ComparisonProduct,
) {
    // Adds the product when not yet compared, otherwise removes it by id
    if (!isCompare) {
        viewModel.compareRepository.addProduct(product)
    } else {
        viewModel.compareRepository.removeProduct(product.id())
    }
    // Sent only after add or remove returns, so a failure there skips ComparisonUpdated.
    emit(ComparisonHeaderGroupDelegateAdapter.ComparisonUpdated)
}
