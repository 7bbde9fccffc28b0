package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of a list: it takes the items of [itemClass], makes their view holders and binds
 * them. Rows are joined by the list's adapter,
 * com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter.
 */
abstract class DelegateAdapter<T, VH : RecyclerView.ViewHolder>(private val itemClass: Class<out T>) {

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>)

    open fun isForItem(item: Any?): Boolean = itemClass.isInstance(item)
}
