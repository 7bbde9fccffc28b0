/*
 * Reports the error first, then hands it to handleError with a null second argument.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import com.raldarel.android.core.base.viewmodel.BaseViewModel

internal suspend fun BaseViewModel.categoryFiltersFailureHandler(error: Throwable) {
    errorReporter().report(error)
    handleError(error, null)
}
