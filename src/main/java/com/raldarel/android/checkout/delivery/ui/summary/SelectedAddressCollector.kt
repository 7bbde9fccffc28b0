package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import model.Address

internal class SelectedAddressCollector(
	private val collector: FlowCollector<Address?>,
) : FlowCollector<List<Address>> {
	override suspend fun emit(addresses: List<Address>) {
		// The default address wins, otherwise the last one is used, and with none (a guest, a
		// member without addresses) the contact form is shown.
		addresses.firstOrNull { address -> address.isDefault }
			?.let { address -> collector.emit(address) } ?: run {
			addresses
				.lastOrNull()
				.run { collector.emit(this) }
		}
	}
}
