package com.raldarel.android.core.views.storeinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bottomsheet.StoreInfoBottomSheetArgs
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.base.viewmodel.ViewModelFlow
import com.raldarel.android.core.domain.models.store.StoreItem
import com.raldarel.android.core.domain.usersettings.UserSettings
import com.raldarel.android.core.utils.Event
import com.raldarel.android.core.views.storeinfo.models.StoreInfoItemModel
import com.raldarel.android.core.views.storeinfo.models.StoreLocation
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The store info sheet: shows one store, dials it, opens its route and makes it (or stops it
 * being) the user's store, kept in the user's settings.
 */
class StoreInfoViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val userSettings: UserSettings,
) : BaseViewModel() {

    val storeItem: StoreItem = StoreInfoBottomSheetArgs.fromSavedStateHandle(handle).config.store

    val isLoading: StateFlow<Boolean> = loadingFlow

    val storeInfo = ViewModelFlow<StoreInfoItemModel?>()

    val callEvent = ViewModelFlow<Event<String>>()

    val mapEvent = ViewModelFlow<Event<StoreInfoItemModel?>>()

    val favoriteEvent = ViewModelFlow<Unit>(replay = 0)

    private var current: StoreInfoItemModel? = null

    init {
        viewModelScope.launch {
            userSettings.observe().collect { settings ->
                current = model(isMyStore = settings.storeId == storeItem.id)
                storeInfo.send(current)
            }
        }
    }

    fun makeCall() {
        callEvent.send(Event(storeItem.phoneNumber))
    }

    fun findRoute() {
        mapEvent.send(Event(current ?: model(isMyStore = false)))
    }

    /** Makes the store the user's store, or, when it already is, clears the choice. */
    fun toggleFavoriteStore() {
        viewModelScope.launch {
            showLoading()
            try {
                userSettings.update { settings ->
                    settings.copy(storeId = if (settings.storeId == storeItem.id) null else storeItem.id)
                }
                loadingFlow.value = false
                favoriteEvent.send(Unit)
            } catch (error: Exception) {
                handleError(error)
            }
        }
    }

    private fun model(isMyStore: Boolean) = StoreInfoItemModel(
        title = storeItem.pickUpPointName ?: storeItem.name,
        name = storeItem.name,
        phone = storeItem.phoneNumber,
        isMyStore = isMyStore,
        items = listOf(storeItem.address) + storeItem.workingHours.flatMap { listOf(it.title) + it.workingHours },
        location = StoreLocation(storeItem.latitude, storeItem.longitude),
    )
}
