/*
 * Turns each Unit signal into a Triple of the selected variant, a clamped quantity and a warranty
 * list built from the warranty options, and emits it downstream. Nothing is emitted when no
 * variant is selected or the quantity limits are null.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.core.domain.models.cart.WarrantyTypeItem
import kotlinx.coroutines.flow.FlowCollector
import cart.CartWarranty
import productdata.CartItemVariant

internal class ProductViewModelAddProductToCartClicksFlowMapNotNull(
    private val downstream: FlowCollector<Triple<CartItemVariant, Long, List<CartWarranty>>>,
    private val viewModel: ProductViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val variant = viewModel.selectedVariant.value ?: return
        val limit = viewModel.quantityLimits.flow.value ?: return
        val warrantyOptions = viewModel.warrantyOptions.flow.value
        // Keys other than the three handled ones are reported as UnsupportedOperationException and
        // dropped by mapNotNull, so the list can be shorter than the options map.
        val warranties = warrantyOptions.mapNotNull { (key, value) ->
            val type =
                when (key) {
                    "warranty" -> {
                        WarrantyTypeItem.WARRANTY
                    }
                    "extended_warranty" -> {
                        WarrantyTypeItem.EXTENDED_WARRANTY
                    }
                    "insurance" -> {
                        WarrantyTypeItem.INSURANCE
                    }
                    else -> {
                        viewModel.errorReporter.report(
                            UnsupportedOperationException("Wrong service group, found: $key")
                        )
                        null
                    }
                }
            type?.let { CartWarranty(it, value.amount) }
        }
        // Clamp the selected quantity into the allowed range
        val quantity =
            when {
                // With min 1 and max 5, current 8 gives 5, current 0 gives 1 and current 3 stays
                // 3.
                limit.current > limit.max -> {
                    limit.max
                }
                limit.current < limit.min -> {
                    limit.min
                }
                else -> {
                    limit.current
                }
            }
        downstream.emit(Triple(variant, quantity, warranties))
    }
}
