/*
 * Runs the shipping-address source inside a flow and forwards what it emits to the caller. If the
 * source throws, the error handler reports the cause and emits ServerErrorOccurred in its place.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class ShippingAddressChangesTransform(
    private val viewModel: DeliverySummaryViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, shopId: Number) {
        // Any Number is narrowed with toLong, so a Double such as 3.7 becomes shop id 3.
        val longValue = shopId.toLong()
        collector.emitAll(
            flow<Any> {
                ShippingAddressChangesSource(viewModel, longValue).invoke(this)
            }
                .catch { cause ->
                    ShippingAddressErrorHandler(viewModel).invoke(this, cause)
                }
        )
    }
}
