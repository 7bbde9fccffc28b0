package delegateadapters

import android.util.SparseArray

/** The row delegates of a list, under the view types 0, 1, 2 ... in the order they are registered. */
class DelegateRegistry {
    val delegates = SparseArray<Any>()

    fun register(adapterDelegate: adapters.DelegateAdapter<*, *>) = delegates.put(delegates.size(), adapterDelegate)
}

fun adapter(block: DelegateRegistry.() -> Unit): SparseArray<Any> = DelegateRegistry().apply(block).delegates
