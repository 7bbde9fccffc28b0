package com.raldarel.android.search.presentation.views.search

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.views.wishlist.common.FavoriteClickInteractorFactory
import com.raldarel.android.search.domain.interactors.SuggestInteractorImpl
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent

/**
 * The search screen: the user's search history while the field is empty, the shop's suggestions
 * (keywords, products, shops) for a typed text; a searched query is kept in the history.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel @Inject constructor(
    val searchInteractor: SuggestInteractorImpl,
    val userProvider: UserSession,
    favoriteClicks: FavoriteClickInteractorFactory,
) : BaseViewModel() {

    /** The field's text. */
    val searchQuery = MutableStateFlow<String?>("")

    val query: MutableStateFlow<String?> get() = searchQuery

    /** Shows the current query's rows again (after the history changed). */
    val refreshSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val isLoading = MutableStateFlow(false)

    val progressVisible: StateFlow<Boolean> get() = isLoading

    /** A suggested product's favourite mark. */
    val wishlistManager = favoriteClicks.create(viewModelScope)

    /** The rows for the query, as it is typed (a newer text cancels the older's); again on each refresh. */
    @Suppress("UNCHECKED_CAST")
    val searchItems: StateFlow<List<Any?>> = merge(searchQuery, refreshSignal.map { searchQuery.value })
        .flatMapLatest { query ->
            flow<Any?> { collectSuggestions(this@SearchViewModel, query.orEmpty()) }
                .onStart { setLoadingTrue() }
                .onCompletion { setLoadingFalse() }
        }
        .map { it as List<Any?> }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val userId: String get() = userProvider.currentUser().id.orEmpty()

    /** Keeps a searched [query] in the user's history; the rows are read again once it is kept. */
    fun saveSearchQuery(query: String) {
        viewModelScope.launch {
            searchInteractor.insertSearchHistoryFlow(query, userId).catch { reportSearchFailure(it) }.collect()
            emitRefresh()
        }
    }

    fun deleteSearchItem(id: Long) = deleteHistory(id)

    /** Clears the whole history. */
    fun clearSearchList() = deleteHistory(null)

    private fun deleteHistory(id: Long?) {
        viewModelScope.launch {
            searchInteractor.deleteHistoryFlow(id).catch { reportItemsFailure(it) }.collect()
            emitRefresh()
        }
    }

    /** The field was cleared. */
    fun clear() {
        viewModelScope.launch { clearSearchQuery() }
    }

    fun onEvent(event: AccountSettingsEvent) = AccountSettingsEvent.send(event)
}
