package comparisonitems

/** A compared product as its column shows it; [variantId] is the variant that goes into the cart. */
data class ComparedProduct(
    val id: Long,
    val variantId: Long,
    val name: String,
    val price: String?,
    val imageUrl: String?,
    val favorite: Boolean,
    val sellable: Boolean,
)

/** One column's product. */
data class EntryItem(val product: ComparedProduct)

/** The compared products as full cards, a column each. */
data class HeaderGroup(val count: Int, val entries: List<EntryItem>)

/** The compared products as a compact header, once the list is scrolled. */
data class HeaderGroupItem(val count: Int, val entries: List<EntryItem>) {
    constructor(group: HeaderGroup) : this(group.count, group.entries)
}

/** One attribute's row: its name and a cell for each compared product, in the products' order. */
data class AttributeGroup(val title: String, val cells: List<ComparisonCell>) {
    val attributes: List<ComparisonCell> get() = cells
}

/** A product's value of an attribute; a row whose values all match is Same, else each cell Differs. */
sealed interface ComparisonCell {
    val index: Int
    val text: String
}

data class ComparisonCellSame(override val index: Int, override val text: String) : ComparisonCell

data class ComparisonCellDiffers(override val index: Int, override val text: String) : ComparisonCell
