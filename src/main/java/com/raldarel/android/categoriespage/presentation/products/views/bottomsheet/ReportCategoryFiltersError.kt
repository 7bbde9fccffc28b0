/*
 * Forwards a throwable to the view model's error handler and returns its result.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

internal class ReportCategoryFiltersError(
    private val viewModel: FilterViewModel,
) {
    operator fun invoke(e: Throwable) = viewModel.handleError(e)
}
