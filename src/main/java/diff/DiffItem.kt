package diff

/** A list row that a diff tells apart by its key and compares by its content. */
interface DiffItem {
    fun getItemKey(): Any
    fun getItemContent(): Any
}
