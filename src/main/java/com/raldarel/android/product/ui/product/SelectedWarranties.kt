/*
 * Works out which warranty options stay selected after a service is toggled. The current selection
 * is cut down to a line key → amount map. The toggled service is then removed or added by its id.
 * Each remaining key is looked up in the variant's warranty lines to find the option with that
 * amount.
 */
package com.raldarel.android.product.ui.product

import services.ServiceSelection
import productdata.CartItemVariant
import productdata.WarrantyChoice
import productdata.WarrantyLine
import productdata.WarrantyOption

internal fun selectedWarranties(
    prices: Map<String, WarrantyOption>,
    sourcePair: Pair<ServiceSelection, CartItemVariant?>
): Map<String, WarrantyOption> {
    val (service, cartVariant) = sourcePair
    // Only the amount of each chosen option is kept, because it is later used as the lookup key
    // into that line's options.
    val currentSelectedWarranties = prices.mapValues { (_, value) -> value.amount }
    val serviceId = service.serviceId
    // A service that is already selected gets deselected; otherwise it is added
    val selectedWarranties =
        if (service.isSelected) {
            currentSelectedWarranties
                .toMutableMap()
                .apply { remove(serviceId) }
                .let { entries ->
                    when (entries.size) {
                        // Every size branch keeps the same entries; an empty result becomes an
                        // empty read-only map.
                        0 -> mapOf()
                        1 -> entries.toMap()
                        else -> entries
                    }
                }
        } else {
            // Adding uses the service quantity as the amount, and it overwrites any entry with the
            // same id.
            currentSelectedWarranties + (serviceId to service.quantity)
        }

    // Options of all lines sharing a key are merged and indexed by amount, so a later option with
    // an equal amount replaces an earlier one. Keys with no selection, or whose amount matches no
    // option, are dropped, and a null variant gives an empty map. Example: selection {w1: 2} with
    // line w1 offering amounts 1 and 2 gives {w1: the option with amount 2}.
    return cartVariant?.warranties
        ?.groupBy(WarrantyLine::key)
        ?.mapValues { (_, warrantyLines) ->
            warrantyLines
                .flatMap(WarrantyLine::choices)
                .flatMap(WarrantyChoice::options)
                .associateBy(WarrantyOption::amount)
        }
        ?.mapNotNull { (warrantyLineId, warrantyLines) ->
            selectedWarranties[warrantyLineId]
                ?.let(warrantyLines::get)
                ?.let { warrantyLineId to it }
        }
        ?.toMap()
        .orEmpty()
}
