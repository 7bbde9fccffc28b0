package com.raldarel.android.product.ui.product

import com.raldarel.android.core.views.energy.model.EnergyLabelData
import kotlinx.coroutines.flow.FlowCollector

internal class EnergyInformationClicksMapper<T>(
    private val downstream: FlowCollector<ProductState>,
    private val viewModel: ProductViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value other than a label throws ClassCastException.
        value as EnergyLabelData
        // The label keeps the raw data sheet URL; only url wraps it for the viewer.
        downstream.emit(
            ProductState.ErrorOccurred(
                ProductAction.ComparisonCategoryDelegateAdapter(
                    // The data sheet is shown through the Google Docs viewer
                    url = "https://docs.google.com/gview?embedded=true&url=${value.dataSheetUrl}",
                    data = EnergyLabelData(
                        value = value.value,
                        scaleFirstValue = value.scaleFirstValue,
                        scaleLastValue = value.scaleLastValue,
                        color = value.color,
                        imageUrl = value.imageUrl,
                        dataSheetUrl = value.dataSheetUrl
                    )
                )
            )
        )
    }
}
