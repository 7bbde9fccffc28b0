/*
 * Shows an order's tracking steps as a list in a bottom sheet with a close button. onViewCreated
 * attaches an adapter to the RecyclerView, then collects the view model's trackingItem stream and
 * passes each list to the adapter. onDestroyView drops the adapter.
 */
package com.raldarel.android.profile.presentation.order

import adapter.OrderTrackingAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import com.raldarel.android.profile.databinding.BottomSheetOrderTrackingBinding
import delegate.TrackingStepDelegate
import kotlinx.coroutines.launch
import model.TrackingStepItem

class OrderTrackingBottomSheet :
    BaseBottomSheet<OrderTrackingViewModel, BottomSheetOrderTrackingBinding>(
        viewModelType = OrderTrackingViewModel::class.java,
        bindingInflater = BottomSheetOrderTrackingBinding::inflate
    ) {

    private var orderTrackingAdapter: OrderTrackingAdapter? = null

    override fun onDestroyView() {
        // The reference is cleared so the adapter does not outlive its view; the next
        // onViewCreated builds a new one.
        orderTrackingAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivClose.setOnClickListener { dismiss() }
            val delegates = SparseArray<TrackingStepDelegate>()
            // Only view type key 0 is registered, mapped to a delegate for TrackingStepItem.
            delegates.put(0, TrackingStepDelegate(TrackingStepItem::class.java))
            orderTrackingAdapter = OrderTrackingAdapter(delegates)
            orderTrackingRv.adapter = orderTrackingAdapter!!
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled when it stops,
            // and restarts on each return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.trackingItem.collect(::setData)
                }
            }
        }
    }

    private fun setData(items: List<TrackingStepItem>) {
        orderTrackingAdapter!!.setData(items)
    }
}
