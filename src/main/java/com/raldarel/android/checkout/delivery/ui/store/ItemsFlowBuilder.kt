/*
 * Turns a checkout item, search text and optional coordinates into one ItemsLoaded action holding
 * the rows of the store list. For collect in store, stores are filtered by text and sorted by
 * distance from the location. They are then grouped by parsed reseller id and flattened into a
 * header followed by that reseller's rows. Any other delivery option gives an empty list.
 */
package com.raldarel.android.checkout.delivery.ui.store

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import common.IdParser
import deliveryoptions.DeliveryOptionsFormatter
import geo.Coordinates
import storefilter.StoreFilter
import storelist.StoreHeader
import storelist.StoreRow

internal fun buildItemsFlow(
    item: CheckoutItem,
    searchText: String,
    location: Coordinates?
): StoreSearchAction {
    val option = item.order?.shippingMethod
    // A null order and a null shipping method both take this branch, so stores are still listed.
    return if (option == null || option.deliveryOptionType == CheckoutDeliveryOptionType.COLLECT_IN_STORE) {
        val filteredStores = StoreFilter.filterByText(searchText, item.stores)
        // When location is null, both coordinates are passed as null; longitude goes before
        // latitude here.
        val sortedStores = StoreFilter.sortByDistance(
            filteredStores,
            location?.longitude,
            location?.latitude
        )

        // groupBy keeps first-seen key order and the sorted order within each group. For example,
        // sorted A1, B1, A2 gives header A, A1, A2, header B, B1.
        val groupedStores = sortedStores.groupBy {
            IdParser.parse(it.resellerId)
        }

        // Each reseller's stores follow a header row for that reseller
        val orderedItems = ArrayList<Any>()
        groupedStores.forEach { (resellerId, stores) ->
            val header = StoreHeader(
                stores.first().resellerId,
                resellerId
            )
            orderedItems.add(header)

            stores.forEach { store ->
                val availableOptions = DeliveryOptionsFormatter.format(store.details.deliveryOptions)

                orderedItems.add(
                    StoreRow(
                        store.id,
                        store.line1,
                        store.line2,
                        availableOptions,
                        false,
                        store.distance,
                        store.info,
                        store.resellerId
                    )
                )
            }
        }

        StoreSearchAction.ItemsLoaded(orderedItems)
    } else {
        // No stores are listed for delivery options other than collect in store
        StoreSearchAction.ItemsLoaded(emptyList())
    }
}
