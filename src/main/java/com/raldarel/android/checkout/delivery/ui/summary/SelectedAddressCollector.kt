package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import useraddress.Address

internal class SelectedAddressCollector(
	private val collector: FlowCollector<Address>,
) : FlowCollector<List<Address>> {
	override suspend fun emit(addresses: List<Address>) {
		// The selected address wins, otherwise the last one is used, and an empty list makes
		// last() throw NoSuchElementException.
		addresses.firstOrNull { address -> address.selected }
			?.let { address -> collector.emit(address) } ?: run {
			addresses
				.last()
				.run { collector.emit(this) }
		}
	}
}
