package delegates

/** A row kind of a list adapter, by the items it is given. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias AdapterDelegate<T> = adapters.DelegateAdapter<*, *>
