package interactors

import kotlinx.coroutines.flow.Flow
import cities.CityOption
import stores.StoreModel

/** The shop's pick-up points and cities, as the onboarding's store choice lists them. */
interface StoreRepository {
    fun getStores(includeNotActive: Boolean): Flow<List<StoreModel>>

    suspend fun getCities(): List<CityOption>
}
