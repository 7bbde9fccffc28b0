package model

/** A sort of a product list as its sheet lists it; [value] is the sort's value for the list's sort key. */
data class SortingOption(val title: String, val value: String, val selected: Boolean) {

    fun sortKey(): String = SORT_KEY

    companion object {
        /** The key of a product list's sort among its filters. */
        const val SORT_KEY = "f[sort]"
    }
}
