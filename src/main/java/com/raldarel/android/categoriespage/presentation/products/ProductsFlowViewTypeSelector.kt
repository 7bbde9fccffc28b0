/*
 * Pairs a Unit argument with a view type and returns the view type unchanged, because the Unit
 * carries no data.
 */
package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentState.ViewType

class ProductsFlowViewTypeSelector {

    operator fun invoke(emptyPayload: Unit, viewType: ViewType): ViewType {
        return viewType
    }
}
