/*
 * Provides a vertically scrolling list view and a factory for its adapter. The factory builds a
 * DelegateAdapter from four delegates, each wrapping the same onSelected callback in its own
 * handler, so whichever option row is picked, the selection reaches that one callback.
 */
package com.raldarel.android.checkout.payment.ui.method.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import paymentselection.BankSelectionHandler
import paymentselection.LeasingSelectionHandler
import paymentdelegates.BankDelegate
import paymentdelegates.EmailConfirmationViewModel
import paymentdelegates.LeasingDelegate
import paymentdelegates.PaymentMethodDelegate
import paymentselection.CheckoutEvent
import paymentselection.CheckoutEventWithId
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter

class PaymentSelectionView(context: Context, attributeSet: AttributeSet?) :
    RecyclerView(context, attributeSet) {

    init {
        // LinearLayoutManager defaults to a single vertical list.
        layoutManager = LinearLayoutManager(context)
        // Tells RecyclerView that adapter changes never alter the view's own size, so it can skip
        // a full relayout on item updates.
        setHasFixedSize(true)
    }

    object PaymentOptionsAdapterFactory {
        fun create(onSelected: (Any) -> Unit): DelegateAdapter {

            // Keys are the adapter's view types, one delegate per option kind
            val delegates = SparseArray<Any>().apply {
                put(0, PaymentMethodDelegate(CheckoutEvent(onSelected)))
                put(1, BankDelegate(BankSelectionHandler(onSelected)))
                put(2, EmailConfirmationViewModel(LeasingSelectionHandler(onSelected)))
                put(3, LeasingDelegate(CheckoutEventWithId(0, onSelected)))
            }
            return DelegateAdapter(delegates)
        }
    }
}
