/*
 * Implements StoreRepository by passing calls to StoreApi and keeping a city-ordered store list in
 * a CheckoutStore. getStores fetches cities and stores at the same time, groups stores by city key
 * and writes them to the cache in city order. getStoreItems and resolveFallbackStore read that
 * cache, filling it first when it is empty. Pick-up points are grouped by city name the same way,
 * and the flow methods wrap single API calls in cold flows.
 */
package com.raldarel.android.core.domain.interactors

import com.raldarel.android.core.domain.models.store.PickUpStoreInfo
import com.raldarel.android.core.domain.models.store.StoreItem
import checkoutstore.CheckoutStore
import coredomain.StoreRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cities.CityOption
import storeapi.StoreApi
import stores.PickUpPointData
import stores.StoreDetails
import utils.sortedAlphanumerically
import utils.toLongKey

class StoreInteractorImpl(
    private val repo: StoreApi,
    private val shopsStore: CheckoutStore<List<StoreItem>>
) : StoreRepository {

    override suspend fun getStoreById(storeId: Long?): StoreDetails {
        return repo.getStoreById(storeId)
    }

    override suspend fun getPickUpPoints(): List<PickUpPointData> {
        return repo.getPickUpPoints()
    }

    override suspend fun getStores(force: Boolean) = coroutineScope {
        // The cache is refetched only when forced or empty, so if the API returns no stores, every
        // later call fetches again.
        if (force || shopsStore.get().isEmpty()) {
            val citiesDef = async { repo.getCities(false) }
            val storesDef = async { repo.getAllStores() }
            val cities = citiesDef.await()
            val stores = storesDef.await()
            // groupBy keeps the API order within each city; stores whose key matches no city are
            // left out of the cache.
            val storesCache = stores.groupBy { it.cityId.toLongKey() }
            // Output order follows the cities: with cities [A, B] and stores b1, a1, b2, the cache
            // becomes [a1, b1, b2].
            val ordered = cities.flatMap { city ->
                storesCache[city.id.toLongKey()].orEmpty()
            }
            shopsStore.set(ordered)
        }
    }

    override suspend fun getPickUpPointsByCities(): Map<String, List<PickUpStoreInfo>> =
        coroutineScope {
            val citiesDeferred = async { repo.getCities(false) }
            val pickupPointsDeferred = async { repo.getPickUpPoints() }
            val cities = citiesDeferred.await()
            val storeInfoList = pickupPointsDeferred.await()
            val pickUpPointsCache = storeInfoList.groupBy { it.cityId.toLongKey() }
            // Cities without pick-up points give null and are dropped. toMap keeps the order in
            // which keys first appear, and for two cities with the same name it keeps the later
            // city's list.
            cities.mapNotNull { cityOptionInfo ->
                pickUpPointsCache[cityOptionInfo.id.toLongKey()]
                    ?.sortedAlphanumerically { it.address }
                    ?.map {
                        PickUpStoreInfo(
                            it.address,
                            cityOptionInfo.name,
                            it.id,
                            it.name,
                            it.storeId,
                            it.storeName,
                        )
                    }?.let { cityOptionInfo.name to it }
            }.toMap()
        }

    /**
     * The block runs once per collector, so each collection calls the API again.
     */
    override fun getStoreByIdFlow(storeId: Long) = flow {
        emit(repo.fetchStoreById(storeId))
    }

    override fun getCities(): Flow<List<CityOption>> = flow {
        emit(repo.getUniqueCities(true))
    }

    override fun getUniqueCities(force: Boolean) = flow {
        emit(repo.getCities(force))
    }

    override suspend fun getStoreItems(): List<StoreItem> {
        getStores(false)
        return shopsStore.get()
    }

    /**
     * A null or unknown id falls back to the first store in city order; first() throws
     * NoSuchElementException when the cache is empty.
     */
    override suspend fun resolveFallbackStore(storeId: Long?): StoreItem =
        getStoreItems().let { stores -> stores.find { it.id == storeId } ?: stores.first() }
}
