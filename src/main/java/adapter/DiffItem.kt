package adapter

/** A list row that a diff tells apart by [diffId] and compares by [diffContent]. */
interface DiffItem<T> {
    fun diffId(): Any
    fun diffContent(): T
}
