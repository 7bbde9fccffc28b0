/*
 * Pairs filter values with a sorting list, the shape SortingOptionsCollector destructures.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import dto.SortingDto

internal class FilterValuesWithCategories {
    operator fun invoke(
        it: Map<String, Any>,
        sorting: List<SortingDto>,
    ) = it to sorting
}
