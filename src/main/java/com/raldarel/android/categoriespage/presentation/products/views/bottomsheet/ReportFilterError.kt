/*
 * Passes any throwable straight to the view model's handleError, returning whatever it returns.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

internal class ReportFilterError(
    private val viewModel: FilterViewModel,
) {
    operator fun invoke(e: Throwable) = viewModel.handleError(e)
}
