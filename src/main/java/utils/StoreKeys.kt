package utils

/** A city id as the key that stores and pick-up points are grouped under. */
fun Long.toLongKey(): Long = this

private val chunks = Regex("\\d+|\\D+")

/**
 * Sorts by [selector] in natural order: runs of digits compare by their value, so "Ozo g. 9"
 * comes before "Ozo g. 18"; other text compares ignoring case.
 */
fun <T> List<T>.sortedAlphanumerically(selector: (T) -> String): List<T> =
    sortedWith { a, b -> compareAlphanumerically(selector(a), selector(b)) }

private fun compareAlphanumerically(a: String, b: String): Int {
    val left = chunks.findAll(a).map { it.value }.toList()
    val right = chunks.findAll(b).map { it.value }.toList()
    for (i in 0 until minOf(left.size, right.size)) {
        val x = left[i]
        val y = right[i]
        val result = if (x[0].isDigit() && y[0].isDigit()) {
            x.toBigInteger().compareTo(y.toBigInteger())
        } else {
            x.compareTo(y, ignoreCase = true)
        }
        if (result != 0) return result
    }
    return left.size.compareTo(right.size)
}
