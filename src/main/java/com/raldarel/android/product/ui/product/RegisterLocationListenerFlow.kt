package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

/**
 * Checks the location permission.
 * Emits a LocationPermissionRequired event if location permission is not granted.
 */
internal class RegisterLocationListenerFlow(private val viewModel: ProductViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ProductEvents>) {
        val granted = viewModel.locationPermissions.check().isGranted()

        // Nothing is emitted when permission is granted. Collectors see no event in that case.
        if (!granted) {
            collector.emit(ProductEvents.ErrorOccurred(ApiService.LocationPermissionRequired))
        }
    }
}
