/*
 * Works out which store the user is shown, as a flow. The profile's selected store id takes
 * priority over the id in user settings. Each distinct pairing of that id with the last location
 * is looked up in the repository's store list. If there is no id or no matching store, the nearest
 * store to the location is used, or the repository's fallback store when there is no location.
 */
package com.raldarel.android.core.domain.interactors

import android.location.Location
import com.raldarel.android.core.domain.models.store.StoreItem
import com.raldarel.android.core.domain.usersettings.UserSettings
import userstore.SelectedStore
import checkoutstore.CheckoutStore
import coredomain.StoreRepository
import coredomain.UserStoreInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class UserStoreInteractorImpl(
    private val storeInteractor: StoreRepository,
    private val profileInteractor: ConsentsInteractor,
    private val userSettings: UserSettings,
    userProfileStore: CheckoutStore<SelectedStore>
) : UserStoreInteractor {

    /**
     * Starts as null; only updateLocation writes it.
     */
    private val locationState = MutableStateFlow<Location?>(null)

    private val profileStoreIdFlow = userProfileStore.selectedStoreFlow()
        .map { it?.storeId }

    private val fallbackStoreIdFlow = userSettings.observe()
        .map { it.getStoreId() }

    /**
     * combine emits only after both sources have emitted once; a null profile id falls back to the
     * settings id.
     */
    private val storeIdFlow: Flow<Long?> = combine(profileStoreIdFlow, fallbackStoreIdFlow) { userStoreId, fallbackStoreId ->
        userStoreId ?: fallbackStoreId
    }

    /**
     * Dropping repeated equal pairs keeps the store list from being reloaded for an unchanged
     * input.
     */
    private val pickUpPointsFlow: Flow<Pair<Long?, Location?>> = combine(storeIdFlow, locationState) { storeId, location -> storeId to location }
        .distinctUntilChanged()

    private val userStoreItemFlow: Flow<StoreItem?> = pickUpPointsFlow.map { (storeId, location) ->
        getUserPickUpPoint(location, storeId)
    }

    override fun updateLocation(location: Location?) {
        // Null input is ignored, so once a location is set it is never cleared.
        location ?: return
        val storedLocation = locationState.value
        if (storedLocation != null) {
            // Emits only when the coordinates change; a new fix at the same latitude and longitude
            // is ignored.
            if (storedLocation.latitude != location.latitude || storedLocation.longitude != location.longitude) {
                locationState.tryEmit(location)
            }
        } else {
            locationState.tryEmit(location)
        }
    }

    override suspend fun updateStoreId(storeId: Long) {
        profileInteractor.setSelectedStoreId(storeId, null)
    }

    override fun observeStoreItems(): Flow<StoreItem?> = userStoreItemFlow

    override suspend fun savePickUpPoint(pickUpPointId: Long) {
        // first throws if no pick-up point has this id.
        val point = storeInteractor.getPickUpPoints().first { it.id == pickUpPointId }
        // Settings are updated even when the profile update below is skipped.
        userSettings.update { it.copy(storeId = point.storeId) }
        // Only a signed-in user has a profile at the shop.
        if (profileInteractor.fetchSelectedStore(false) != null) {
            profileInteractor.setSelectedStoreId(point.storeId, pickUpPointId)
        }
    }

    private suspend fun getUserPickUpPoint(location: Location?, storeId: Long?): StoreItem? {
        val storeItems = storeInteractor.getStoreItems()
        var userStoreItem: StoreItem? = null

        if (storeId != null) {
            // An id that is not in the list leaves this null and falls through to the
            // nearest-store search.
            userStoreItem = storeItems.find { it.id == storeId }
        }

        if (userStoreItem != null) {
            return userStoreItem
        }

        userStoreItem = getNearestStoreItem(storeItems, location)

        return userStoreItem
    }

    private suspend fun getFallBackStoreItem(storeItems: List<StoreItem>): StoreItem? {
        val selectedStore = profileInteractor.fetchSelectedStore(false)
        val storeId = selectedStore?.storeId
        val resolvedStoreId = storeInteractor.resolveFallbackStore(storeId)
        // Returns null if the resolved store is not in the list.
        return storeItems.find { it.id == resolvedStoreId.id }
    }

    private suspend fun getNearestStoreItem(storeItems: List<StoreItem>, location: Location?): StoreItem? {
        if (location != null) {
            return storeItems.minByOrNull {
                // distanceBetween writes the distance in metres into results[0]; for stores at
                // 1200 m and 300 m, the 300 m store wins, and an empty list gives null.
                FloatArray(1).also { results ->
                    Location.distanceBetween(
                        it.latitude,
                        it.longitude,
                        location.latitude,
                        location.longitude,
                        results
                    )
                }[0]
            }
        }
        // Without a location, distance can't be ranked, so the resolved fallback store is used.
        return getFallBackStoreItem(storeItems)
    }
}
