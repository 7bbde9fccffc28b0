/*
 * Ignores its argument and refreshes the view model's paging data each time it is invoked.
 */
package com.raldarel.android.categoriespage.presentation.products

class ProductsViewModelRefreshesAction internal constructor(
    private val viewModel: ProductsViewModel
) {

    suspend operator fun invoke(value: Any?) {
        viewModel.pagingDataHolder.refresh()
    }
}
