package com.raldarel.android.onboarding.domain.interactor

import interactors.StoreRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import cities.CityOption
import stores.StoreModel

/** The shop's pick-up points in stores and its cities, read through core's store repository. */
class PickUpPointRepository @Inject constructor(private val stores: coredomain.StoreRepository) : StoreRepository {

    /** The shop lists only the points that take orders, so [includeNotActive] finds no others. */
    override fun getStores(includeNotActive: Boolean): Flow<List<StoreModel>> = flow {
        emit(
            stores.getPickUpPointsByCities().values.flatten().map {
                StoreModel(id = it.id, storeId = it.storeId, name = it.name, code = it.address, cityName = it.city)
            },
        )
    }

    override suspend fun getCities(): List<CityOption> = stores.getCities().first()
}
