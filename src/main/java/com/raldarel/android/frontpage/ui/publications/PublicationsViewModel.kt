/*
 * Loads the publications of one front page block when the view model is created and exposes them
 * as a state flow; a tapped item's URL goes to the navigator as a web deep link. Each emission is
 * handed to PublicationsViewModelLambda; an error goes to reportError, after which the flow stops.
 */
package com.raldarel.android.frontpage.ui.publications

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.frontpage.domain.FrontPageInteractorImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import model.PublicationUiModel
import navigation.AppNavigator
import navigation.DeepLinkDestination
import navigation.DestinationEvent

/**
 * The publications list of one front page block, found by its identifier (the "publicationsId"
 * argument); a tapped publication opens in the browser.
 */
class PublicationsViewModel @Inject constructor(
    handle: SavedStateHandle,
    interactor: FrontPageInteractorImpl,
    private val appNavigator: AppNavigator,
) : BaseViewModel() {

    /**
     * A missing argument becomes an empty string rather than null.
     */
    val publicationsId: String = handle.get<String>("publicationsId").orEmpty()

    internal val _uiState = MutableStateFlow(UiState(null, emptyList()))

    val uiState: StateFlow<UiState> = _uiState

    init {
        viewModelScope.launch {
            interactor.getPublicationsByIdentifier(publicationsId)
                .catch { reportError(it, null) }
                .collect(PublicationsViewModelLambda(this@PublicationsViewModel)::invoke)
        }
    }

    fun onPublicationClicked(id: String) {
        // Returns without navigating when no item has this id or its url is null; duplicate ids
        // resolve to the first match.
        val url = _uiState.value.items.firstOrNull { it.id == id }?.url ?: return
        appNavigator.dispatcher.dispatch(DestinationEvent(DeepLinkDestination.Web(Uri.parse(url)), false))
    }

    data class UiState(val title: String?, val items: List<PublicationUiModel>)
}
