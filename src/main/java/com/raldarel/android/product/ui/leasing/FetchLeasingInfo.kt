/*
 * Fetches leasing content for the view model's contentId, maps each item with the view model's
 * mapper and posts the list to leasingInfo. Any load or mapping failure is posted to error
 * instead.
 */
package com.raldarel.android.product.ui.leasing

import kotlin.coroutines.cancellation.CancellationException

class FetchLeasingInfo(private val viewModel: LeasingOptionsViewModel) {

    suspend fun fetch() {
        val response = try {
            viewModel.interactor.fetch(viewModel.contentId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.post(viewModel.error, e.message)
            return
        }

        // A null response posts nothing at all.
        if (response == null) return

        try {
            viewModel.post(
                viewModel.leasingInfo,
                response.items.map { item -> with(viewModel.mapper) { item.toLeasingContent() } }
            )
        } catch (e: Exception) {
            viewModel.post(viewModel.error, e.message)
        }
    }

}
