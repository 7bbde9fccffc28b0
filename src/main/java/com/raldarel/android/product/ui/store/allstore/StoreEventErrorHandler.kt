/*
 * Reports a throwable to the view model's error reporter first, then passes it to handleError.
 */
package com.raldarel.android.product.ui.store.allstore

import com.raldarel.android.core.base.viewmodel.BaseViewModel

internal class StoreEventErrorHandler(private val viewModel: BaseViewModel) {

    suspend operator fun invoke(it: Throwable) {
        viewModel.getErrorReporter().report(it)
        viewModel.handleError(it, null)
    }
}
