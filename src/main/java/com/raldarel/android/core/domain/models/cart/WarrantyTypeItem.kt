/*
 * Lists warranty kinds, each with a type name equal to its constant name.
 */
package com.raldarel.android.core.domain.models.cart

enum class WarrantyTypeItem(val typeName: String) {
    EXTENDED_WARRANTY("EXTENDED_WARRANTY"),
    WARRANTY("WARRANTY"),
    INSURANCE("INSURANCE")
}
