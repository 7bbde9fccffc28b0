package com.raldarel.android.profile.presentation.stores

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.base.viewmodel.ViewModelFlow
import com.raldarel.android.core.domain.interactors.ConsentsInteractor
import com.raldarel.android.core.domain.interactors.selectedStoreFlow
import com.raldarel.android.core.domain.models.store.StoreItem
import userstore.SelectedStore
import events.ConsumableEvent
import checkoutstore.CheckoutStore
import javax.inject.Inject
import coredomain.StoreRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import storelist.CityStores

/**
 * The profile's stores: the shop's stores by city, the user's store marked, narrowed by the search
 * field's text (a city's name keeps all its stores, else a store's name or address); a tapped store
 * opens its info sheet, where it can be made the user's store.
 */
class ProfileStoresViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val consentsInteractor: ConsentsInteractor,
    profileStore: CheckoutStore<SelectedStore>,
) : BaseViewModel() {

    val isLoading = MutableStateFlow(false)

    val loading: StateFlow<Boolean> get() = isLoading

    val searchQuery = MutableStateFlow("")

    /** Whether only the stores with a pick-up point are listed; the profile lists them all. */
    val pickUpOnly = false

    val storeAddressClicks = ViewModelFlow<ConsumableEvent<Long>>(replay = 0)

    private val stores = MutableStateFlow<List<StoreItem>?>(null)

    /** The list's rows: each city's header, then its stores. */
    val storeItems = ViewModelFlow<List<Any>?>()

    val storeSelection = ViewModelFlow<StoreItem>(replay = 0)

    init {
        viewModelScope.launch {
            showLoading(this@ProfileStoresViewModel)
            try {
                syncStores(storeRepository, consentsInteractor)
                stores.value = storeRepository.getStoreItems()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                reportDefaultStoreItemsError(this@ProfileStoresViewModel, e)
            }
            hideLoading(this@ProfileStoresViewModel)
        }
        viewModelScope.launch {
            stores.filterNotNull()
                .combine(profileStore.selectedStoreFlow(), ::combineStoreItems)
                .transform<Pair<List<StoreItem>, SelectedStore?>, List<CityStores>?> { emitCityStores(this@ProfileStoresViewModel, it) }
                .filterNotNull()
                .combine(searchQuery) { cities, query -> filterStoreItems(query, cities) }
                .catch { reportStoreItemsError(this@ProfileStoresViewModel, it) }
                .collect(storeItems::post)
        }
        viewModelScope.launch {
            storeAddressClicks.flow
                .transform<ConsumableEvent<Long>, Long?> { emitConsumed(it) }
                .filterNotNull()
                .collect { id -> stores.value?.firstOrNull { it.id == id }?.let(storeSelection::post) }
        }
    }

    /** Empties the search field's query, then [onCleared]. */
    fun clearSearch(onCleared: () -> Unit) {
        resetSearchState(this)
        onCleared()
    }
}
