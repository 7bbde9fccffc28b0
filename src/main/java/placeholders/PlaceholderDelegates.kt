/*
 * Footer rows for paged product lists. The loading row has nothing to bind, and the error row
 * retries when tapped. Each delegate is matched by the item class it passes to DelegateAdapter:
 * ProductItem.Loading or ProductItem.Error.
 */
package placeholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import product.ProductItem

/** A row shown where a page of a list is loading. */
class LoadingListAdapterDelegate :
    adapters.DelegateAdapter<ProductItem.Loading, RecyclerView.ViewHolder>(ProductItem.Loading::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_catalog_loading, parent, false),
        ) {}

    /**
     * The loading layout is static, so binding does nothing.
     */
    override fun onBindViewHolder(item: ProductItem.Loading, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) = Unit
}

/** A row shown where a page of a list failed to load; tapping it calls [onRetry]. */
class RecyclerErrorAdapterDelegate(private val onRetry: () -> Unit) :
    adapters.DelegateAdapter<ProductItem.Error, RecyclerView.ViewHolder>(ProductItem.Error::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_catalog_chip, parent, false),
        ) {}

    override fun onBindViewHolder(item: ProductItem.Error, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            setText(R.string.generic_retry)
            setOnClickListener { onRetry() }
        }
    }
}
