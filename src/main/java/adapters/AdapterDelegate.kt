package adapters

/** A row delegate of any item type, as a list adapter's SparseArray holds them. */
typealias AdapterDelegate = DelegateAdapter<*, *>
