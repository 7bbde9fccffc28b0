/*
 * Emits the CheckoutDeliveryOptionType at position optionIndex in declaration order; an index
 * outside the entries throws IndexOutOfBoundsException.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import kotlinx.coroutines.flow.FlowCollector

class DeliveryOptionEmitter(
        private val optionIndex: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(CheckoutDeliveryOptionType.entries[optionIndex])
    }
}
