package coredomain

import stores.PickUpPointData
import stores.StoreDetails
import com.raldarel.android.core.domain.models.store.PickUpStoreInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cities.CityOption
import com.raldarel.android.core.domain.models.store.StoreItem

/**
 * The shop's stores, pick-up points and cities, as core's store interactor serves them.
 */
interface StoreRepository {
    suspend fun getStoreById(storeId: Long?): StoreDetails

    suspend fun getPickUpPoints(): List<PickUpPointData>

    /** Loads the stores into the shared store list, in the cities' order. */
    suspend fun getStores(force: Boolean)

    suspend fun getPickUpPointsByCities(): Map<String, List<PickUpStoreInfo>>

    fun getStoreByIdFlow(storeId: Long): Flow<StoreDetails>

    fun getCities(): Flow<List<CityOption>>

    fun getUniqueCities(force: Boolean): Flow<List<CityOption>>

    /** The shop's stores, loaded when none are yet. */
    suspend fun getStoreItems(): List<StoreItem>

    /** The store [storeId] when the shop has it, else the shop's first store. */
    suspend fun resolveFallbackStore(storeId: Long?): StoreItem

    /** The shop's store [storeId]; fails when the shop has none such. */
    fun getStore(storeId: Long): Flow<StoreItem> = flow { emit(getStoreItems().first { it.id == storeId }) }

    /** Loads the stores again when [force], else when none are loaded yet. */
    suspend fun refresh(force: Boolean) = getStores(force)
}
