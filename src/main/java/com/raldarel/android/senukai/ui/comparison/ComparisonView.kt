/*
 * Shows products side by side in a three-column vertical grid, with a compare button that is
 * enabled only when at least two product items are present. setComparisonItems passes the list to
 * the delegate adapter and then recomputes the button state from the same list. Product-level
 * clicks and the button click are forwarded to listener properties that are read when each event
 * fires.
 */
package com.raldarel.android.senukai.ui.comparison

import databinding.ViewComparisonBinding
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import delegates.ComparisonHeaderDelegateAdapter
import delegates.ComparisonProductDelegateAdapter
import models.ComparisonHeaderItem
import models.ComparisonItem
import models.ComparisonProductItem
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter

class ComparisonView(context: Context, attSet: AttributeSet?) : ConstraintLayout(context, attSet) {

    private val binding: ViewComparisonBinding =
        ViewComparisonBinding.inflate(LayoutInflater.from(context), this, false)

    private val adapter = DelegateAdapter(
        SparseArray<Any>().apply {
            // The lambdas read deleteProductListener and productClickListener at click time, so
            // listeners assigned after construction still take effect, and a null listener makes
            // the click do nothing.
            put(
                0,
                ComparisonProductDelegateAdapter(
                    onDeleteProductClick = { deleteProductListener?.invoke(it) },
                    onProductClick = { productClickListener?.invoke(it) }
                )
            )
            put(
                1,
                ComparisonHeaderDelegateAdapter(ComparisonHeaderItem::class.java)
            )
        }
    )

    var deleteProductListener: ((productId: Long) -> Unit)? = null

    var productClickListener: ((productId: Long) -> Unit)? = null

    var compareClickListener: (() -> Unit)? = null

    init {
        // The binding is inflated with attachToParent set to false, so its root has to be added
        // here or nothing would be shown.
        addView(binding.root)
        binding.comparisonRv.apply {
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            adapter = this@ComparisonView.adapter
        }

        binding.comparisonBtn.setOnClickListener {
            compareClickListener?.invoke()
        }
    }

    private fun setButtonAvailability(items: List<ComparisonItem>) {
        // Only product items count: one product with one header disables the button, while two
        // products enable it.
        binding.comparisonBtn.isEnabled = items.filterIsInstance<ComparisonProductItem>().size >= 2
    }

    fun setComparisonItems(items: List<ComparisonItem>) {
        adapter.setItems(items)
        setButtonAvailability(items)
    }
}
