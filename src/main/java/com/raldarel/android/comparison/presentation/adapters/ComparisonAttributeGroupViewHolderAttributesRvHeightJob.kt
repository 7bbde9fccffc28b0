/*
 * Sets the attributes list's layout height to whatever measureMaxHeight returns for this group's
 * attributes.
 */
package com.raldarel.android.comparison.presentation.adapters

import androidx.core.view.updateLayoutParams
import model.AttributeGroup

internal suspend fun ComparisonAttributeGroupDelegateAdapter.ComparisonAttributeGroupViewHolder.setAttributesRvHeight(
    attributeGroup: AttributeGroup
) {
    // updateLayoutParams writes the changed params back to the view, which triggers a new layout.
    binding.attributesRv.updateLayoutParams {
        height = measureMaxHeight(attributeGroup.attributes)
    }
}
