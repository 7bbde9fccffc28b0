/*
 * Builds a product-opening navigation event for the given id, tags it with the comparison source
 * and hands it to navigate.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.ui.model.navigation.ProductSource
import navigation.NavigationEvent

internal fun MainViewModel.openComparisonProduct(item: Long) = NavigationEvent.OpenProduct(
    productId = item,
    0L,
    source = ProductSource.COMPARISON
).let(::navigate)
