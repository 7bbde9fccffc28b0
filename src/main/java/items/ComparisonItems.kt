package items

import comparisonitems.EntryItem
import comparisonitems.HeaderGroup

typealias AttributeGroup = comparisonitems.AttributeGroup
typealias ComparisonCell = comparisonitems.ComparisonCell
typealias ComparisonCellSame = comparisonitems.ComparisonCellSame
typealias ComparisonCellDiffers = comparisonitems.ComparisonCellDiffers
typealias ComparisonProductHeader = EntryItem

/** The products' header group, a column each ([id] is the header's row). */
@Suppress("UNUSED_PARAMETER")
fun ComparisonHeaderGroup(id: Int, products: List<EntryItem>) = HeaderGroup(products.size, products)
