/*
 * Applies a loaded publication item to the view model: data becomes the new ui state, and null is
 * reported as an error.
 */
package com.raldarel.android.frontpage.ui.publications

import frontpageitems.PublicationItem
import kotlinx.coroutines.flow.update
import model.PublicationUiModel

internal class PublicationsViewModelLambda(
    private val viewModel: PublicationsViewModel
) {
    operator fun invoke(data:PublicationItem?) {
        if (data != null) {
            viewModel._uiState.update {
                PublicationsViewModel.UiState(
                    data.title,
                    data.items.map { PublicationUiModel(it.id, it.date, it.name, it.url) }
                )
            }
        } else {
            // The state is left as it was; the error message names the requested publications id.
            viewModel.reportError(
                IllegalStateException("Not found publications \"${viewModel.publicationsId}\""),
                null
            )
        }
    }
}
