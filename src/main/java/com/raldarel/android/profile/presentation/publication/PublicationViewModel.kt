/*
 * Reads the shop's profile pages once; because stateIn starts eagerly, this happens as the view
 * model is created. It picks the page marked as magazines and turns its items into InformationItem
 * rows. The loading hooks run in order: start first, completion only after success, and the error
 * hook on failure.
 */
package com.raldarel.android.profile.presentation.publication

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.profile.data.UserSettingsApi
import com.raldarel.android.profile.presentation.models.ProfileMainIdentifierTypes
import informationitems.InformationItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import navigation.AccountSettingsEvent

/** The profile's magazines: the shop's publications, from its profile pages; each opens in the web view. */
class PublicationViewModel @Inject constructor(private val userSettingsApi: UserSettingsApi) : BaseViewModel() {

    val isLoading = MutableStateFlow<Boolean?>(null)

    /**
     * The state stays null until the rows arrive. After a failure it also stays null, since catch
     * emits nothing.
     */
    val publicationItems: StateFlow<List<Any>?> = flow<List<Any>?> {
        val page = userSettingsApi.getPages().pages.find { it.identifier == ProfileMainIdentifierTypes.MAGAZINES.identifier }
        // A missing magazines page gives an empty list, not null.
        val items = page?.items.orEmpty()
        // Each row carries the list's total size. For example, three items each get itemsCount 3.
        emit(items.map { InformationItem(text = it.title, url = it.url, itemsCount = items.size) })
    }
        .onStart { startRequest() }
        .onCompletion { if (it == null) completionRequest() }
        .catch { errorRequest(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun onEvent(event: AccountSettingsEvent) = AccountSettingsEvent.send(event)

    fun showError(error: Throwable, retry: com.raldarel.android.core.exception.RetryRequestType?) = handleError(error, retry)
}
