/*
 * Draws the comparison bar's slots. A product slot inflates item_comparison_product, loads the
 * product image with Glide and reports the product's id on taps. An empty slot inflates a
 * placeholder layout and binds nothing.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raldarel.android.senukai.R
import models.ComparisonHeaderItem
import models.ComparisonProductItem

/** A compared product in the comparison bar: its picture opens it, the cross removes it. */
class ComparisonProductDelegateAdapter(
    private val onDeleteProductClick: (Long) -> Unit,
    private val onProductClick: (Long) -> Unit,
) : adapters.DelegateAdapter<ComparisonProductItem, RecyclerView.ViewHolder>(ComparisonProductItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_comparison_product, parent, false),
        ) {}

    override fun onBindViewHolder(item: ComparisonProductItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val image = viewHolder.itemView.findViewById<ImageView>(R.id.comparisonProductImage)
        Glide.with(image).load(item.image).into(image)
        // Both callbacks get only item.id. A tap on the image opens the product, and a tap on the
        // delete view removes it. Each bind replaces the listeners left by the slot's previous
        // product.
        image.setOnClickListener { onProductClick(item.id) }
        viewHolder.itemView.findViewById<TextView>(R.id.comparisonProductDelete)
            .setOnClickListener { onDeleteProductClick(item.id) }
    }
}

/** An empty slot of the comparison bar. */
class ComparisonHeaderDelegateAdapter(itemClass: Class<ComparisonHeaderItem>) :
    adapters.DelegateAdapter<ComparisonHeaderItem, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_comparison_placeholder, parent, false),
        ) {}

    /**
     * The placeholder carries no data, so binding does nothing and every empty slot looks the
     * same.
     */
    override fun onBindViewHolder(item: ComparisonHeaderItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) = Unit
}
