/*
 * Shows delivery options as a vertical list that sets its own layout and item spacing when
 * created. The companion factory builds the DelegateAdapter and returns it for the caller to
 * attach. The adapter gets an option delegate, which reports selections through the given
 * callback, under key 0 and a class-based delegate under key 1.
 */
package com.raldarel.android.checkout.delivery.ui.options.views

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.SpacingDecoration
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import deliveryitems.DeliveryOptionItem
import delegates.ClassDelegate
import delegates.OptionDelegate
import delegates.OptionViewHolder
import extensions.dpToPx

/**
 * RecyclerView that displays a list of Delivery Options
 */
internal class DeliveryOptionsView
constructor(
        context: Context,
        attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    init {
        // A RecyclerView with no layout manager lays out no children, so the view sets one itself.
        layoutManager = LinearLayoutManager(context)

        addItemDecoration(SpacingDecoration(start = dpToPx(16), end = dpToPx(16), top = dpToPx(8), bottom = dpToPx(8)))
    }

    internal companion object AdapterFactory {

        fun createAdapter(
                optionSelectListener: (DeliveryOptionItem) -> Unit
        ): DelegateAdapter {

            // Each delegate is registered under its int key in this array.
            val delegates = SparseArray<Any>()
            delegates.put(0, OptionDelegate(optionSelectListener))
            delegates.put(1, ClassDelegate(OptionViewHolder::class.java))

            return DelegateAdapter(
                    delegates
            )
        }
    }
}
