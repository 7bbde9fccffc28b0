package com.raldarel.android.categoriespage.presentation.products

import settings.ViewTypeSetting

class ProductsFlowSettingsUpdater(
    private val viewModel: ProductsViewModel
) {

    suspend operator fun invoke(p: IndexedValue<*>) {
        val itemCount = p.index
        // A non-Boolean value throws ClassCastException, even at index 0.
        val enabled =  p.value as Boolean
        // The first emission is skipped; only later values are stored.
        if (itemCount > 0) {
            viewModel.userSettings.update(ViewTypeSetting(enabled))
        }
    }

}
