/*
 * Pairs a service selection with the current cart variant, the shape selectedWarranties takes.
 */
package com.raldarel.android.product.ui.product

import services.ServiceSelection
import productdata.CartItemVariant

internal fun pairServices(
    selection: ServiceSelection,
    cartVariant: CartItemVariant?
): Pair<ServiceSelection, CartItemVariant?> =
    selection to cartVariant
