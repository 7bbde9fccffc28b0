/*
 * Flattens city groups into a display list where each CityHeader is followed by that city's store
 * items. An empty query keeps every city. Otherwise a city whose name matches stays whole, and any
 * other city keeps only stores whose address or name matches. A city with no matches is dropped
 * together with its header.
 */
package com.raldarel.android.profile.presentation.stores

import storesearch.toStoreItems
import storelist.CityHeader
import storelist.CityStores
import utils.containsIgnoreCase

internal suspend fun filterStoreItems(
    searchQuery: String,
    it: List<CityStores>,
): List<Any> = buildList {
    // Only an exactly empty query skips filtering, so a query of spaces still goes through the
    // matching branch.
    if (searchQuery.isEmpty()) {
        it.forEach { city ->
            add(
                CityHeader(
                    name = city.cityName,
                    id = city.id,
                ),
            )
            addAll(city.toStoreItems())
        }
    } else {
        it.forEach { city ->
            // A matching city keeps all its stores, otherwise only the matching stores are kept
            val cities = if (city.cityName.containsIgnoreCase(searchQuery)) {
                listOf(city)
            } else {
                listOf(
                    city.copy(
                        storeOptions = city.storeOptions.filter { option ->
                            option.address.containsIgnoreCase(searchQuery) ||
                                    option.name.containsIgnoreCase(searchQuery)
                        },
                    ),
                ).filter { item -> item.storeOptions.isNotEmpty() }
            }
            // This check stops a city heading from appearing with no stores under it.
            if (cities.isNotEmpty()) {
                add(
                    CityHeader(
                        name = city.cityName,
                        id = city.id,
                    ),
                )
                addAll(cities.flatMap { item -> item.toStoreItems() })
            }
        }
    }
}
