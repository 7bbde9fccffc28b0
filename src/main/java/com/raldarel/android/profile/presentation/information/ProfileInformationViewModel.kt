/*
 * Loads the shop's profile pages once, as soon as the view model is created, and exposes them as
 * items for the information page, with loading shown around the request.
 */
package com.raldarel.android.profile.presentation.information

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.profile.data.UserSettingsApi
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import results.LoadResult

/** The profile's information page: its links, from the shop's profile pages. */
class ProfileInformationViewModel @Inject constructor(private val userSettingsApi: UserSettingsApi) : BaseViewModel() {

    val loading = MutableStateFlow<Boolean?>(null)

    /**
     * A read-only view of loading; it is null until the load starts.
     */
    val isLoading: StateFlow<Boolean?> = loading

    /**
     * getPages runs inside runCatching, so a failure reaches InformationPageItemsCollector as a
     * failed Result instead of being thrown. hideLoading runs only on normal completion; on an
     * exception, hideLoadingOnError runs instead. items stays null until the collector emits.
     */
    val items: StateFlow<List<Any>?> = flow<List<Any>?> {
        @Suppress("UNCHECKED_CAST")
        InformationPageItemsCollector<LoadResult>(this as FlowCollector<Any>).emit(runCatching { userSettingsApi.getPages() })
    }
        .onStart { showLoading() }
        .onCompletion { if (it == null) hideLoading() }
        .catch { hideLoadingOnError(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
