package comparisonproducts

/**
 * A product put in the comparison: its id and the image the comparison button shows.
 */
data class ComparisonProduct(
    val image: String,
    val productId: Long,
) {
    fun id(): Long = productId
}
