package models

/**
 * One of the three slots of the comparison bar: a compared product, or an empty slot.
 */
sealed class ComparisonItem {
    data class Product(val image: String, val id: Long) : ComparisonItem()
    data class Placeholder(val id: Int) : ComparisonItem()
}

typealias ComparisonProductItem = ComparisonItem.Product

typealias ComparisonHeaderItem = ComparisonItem.Placeholder
