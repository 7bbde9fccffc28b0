package com.raldarel.android.categoriespage.presentation.products

import comparisonproducts.ComparisonProduct

internal suspend fun ProductsViewModel.handleCompareClick(item: Triple<Long, String?, Boolean>) {
    val productId = item.first
    // Returns early on a null image, so such a product is neither added nor removed.
    val image = item.second ?: return
    val comparisonProduct = ComparisonProduct(
        image = image,
        productId = productId,
    )
    // The third value tells whether the product is already in the comparison
    if (item.third) {
        comparisonInteractor.removeProduct(productId)
    } else {
        comparisonInteractor.addProduct(comparisonProduct)
    }
}
