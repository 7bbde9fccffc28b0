/*
 * Reports a filter-loading error to the error reporter, then passes it to handleError.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import com.raldarel.android.core.base.viewmodel.BaseViewModel

internal suspend fun BaseViewModel.categoryFiltersErrorHandler(error: Throwable) {
    errorReporter().report(error)
    handleError(error, null)
}
