/*
 * Shows the parent categories screen in Compose. It feeds the view model's uiState into the screen
 * and passes the view model's handlers as the click actions. One-shot events from viewModel.events
 * are routed to the shared view model, to error display or to voice search. Retry reload requests
 * and speech results go back into the view model's flows through tryEmit.
 */
package com.raldarel.android.categoriespage.presentation.category

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import base.BaseViewModelFragment
import com.raldarel.android.categoriespage.presentation.category.ui.ParentCategoriesScreen
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.utils.ComposeEventBinder
import events.ConsumableEvent
import navigation.AccountSettingsEvent

class ParentCategoriesFragment: BaseViewModelFragment<ParentCategoriesViewModel>(
    ParentCategoriesViewModel::class.java
) {

    @Composable
    override fun SetComposableContent() {
        // Until uiState emits, the screen renders Initial(0); each click action is a method
        // reference, so taps call the view model directly.
        ParentCategoriesScreen(
            uiState = viewModel.uiState.collectAsState(ParentCategoriesUiState.Initial(0)).value,
            openSearchClickAction = viewModel::onSearchClick,
            scanBarcodeClickAction = viewModel::onScanBarcodeClick,
            searchByVoiceClickAction = viewModel::onSearchByVoiceClick,
            promoClickAction = viewModel::onPromoCategoryClick,
            categoryClickAction = viewModel::onCategoryClick,
            subCategoryClickAction = viewModel::onSubCategoryClick,
            navigateToSubCategoryClickAction = viewModel::onSubCategoryWithoutParentClick
        )
        // Binds viewModel.events to processEvents; the other arguments are left empty or null.
        ComposeEventBinder(viewModel.events, emptyArray(), null, null, ::processEvents)
    }

    // Only reload requests trigger a refresh, and each request is handled once.
    override fun onRetryEvent(retryEvent: ConsumableEvent<RetryRequestType>) {
        if (retryEvent.content != RetryRequestType.RELOAD) return
        if (retryEvent.getContentIfNotHandled() != null) {
            // tryEmit does not suspend, and its Boolean result is ignored, so a value the flow
            // does not accept is not retried.
            viewModel.reloadRequests.tryEmit(Unit)
        }
    }

    override fun onSpeechResult(query: String) {
        // Hands the recognized text to the view model without suspending the callback.
        viewModel.voiceSearchQuery.tryEmit(query)
    }

    /**
     * A null event, or one whose content was already taken, does nothing; otherwise each event
     * variant maps to exactly one reaction.
     */
    private fun processEvents(event: ConsumableEvent<ApiService>?) {
        event?.getContentIfNotHandled()?.let {
            when (it) {
                is ApiService.ErrorMessage -> sharedViewModel.sendEvent(AccountSettingsEvent.ShowErrorMessage(it.message))
                is ApiService.ComparisonAttributeGroupViewHolder -> sharedViewModel.sendEvent(
                    AccountSettingsEvent.OpenCategory(count = it.count, link = it.link)
                )
                is ApiService.LoadingState -> showError(it.error, RetryRequestType.RELOAD)
                ApiService.NoMessage -> sharedViewModel.sendEvent(AccountSettingsEvent.ShowNoMessage)
                // Voice search starts at once only when RECORD_AUDIO is already granted; otherwise
                // the permission request is launched and nothing starts here.
                ApiService.GoogleMessage -> {
                    if (requireContext().checkSelfPermission(
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) startVoiceSearch()
                    else permissionLauncher.launch(
                        Manifest.permission.RECORD_AUDIO
                    )
                }
                // Server errors go through dispatchEvent, while the other messages use
                // sharedViewModel.sendEvent.
                ApiService.ServerErrorMessage -> dispatchEvent(AccountSettingsEvent.ShowServerError)
            }
        }
    }
}
