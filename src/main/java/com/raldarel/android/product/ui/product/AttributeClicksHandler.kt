/*
 * Takes an (attributeId, valueId) pair and publishes it as the view model's selected attribute by
 * assigning its value.
 */
package com.raldarel.android.product.ui.product

import attribute.SelectedAttribute

class AttributeClicksHandler(
    private val viewModel: ProductViewModel
) {
    suspend operator fun invoke(uiPair: Pair<Long, Long>) {
        val (attributeId, valueId) = uiPair
        viewModel.selectedAttribute.value = SelectedAttribute(attributeId, valueId)
    }
}
