/*
 * Groups the store list by city and emits it once as CityStores. Stores are filtered on the view
 * model's pickUpOnly flag, bucketed by the id derived from the city name in first-seen order, and
 * mapped to options.
 */
package com.raldarel.android.profile.presentation.stores

import kotlinx.coroutines.flow.FlowCollector
import com.raldarel.android.core.domain.models.store.StoreItem
import userstore.SelectedStore
import storelist.CityStores
import storelist.CityStores.StoreOption
import utils.toLongId

internal suspend fun FlowCollector<List<CityStores>?>.emitCityStores(
    viewModel: ProfileStoresViewModel,
    pair: Pair<List<StoreItem>, SelectedStore?>,
) {
    val (list, selectedStore) = pair
    // Null when nothing is selected, so no option gets selected = true.
    val selectedStoreId = selectedStore?.storeId
    val pickUpOnly = viewModel.pickUpOnly
    // Stores without a pick-up point are dropped when only pick-up points are wanted
    val filteredList = list
        .filter { item -> item.pickUpPointId != null || !pickUpOnly }
        .groupBy { item -> item.cityName.toLongId() }
        .map { (cityId, items) ->
            val name = items.first().cityName
            // Each option shows the pick-up point name when present, else the store name.
            val storeOptions = items.map { item ->
                StoreOption(
                    id = item.id,
                    name = item.pickUpPointName ?: item.name,
                    address = item.address,
                    selected = selectedStoreId == item.id,
                )
            }
            CityStores(
                id = cityId,
                cityName = name,
                storeOptions = storeOptions,
            )
        }
    emit(filteredList)
}
