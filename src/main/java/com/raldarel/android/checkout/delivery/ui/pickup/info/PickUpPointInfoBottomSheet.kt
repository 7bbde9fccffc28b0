/*
 * Shows a pick-up point's details in a bottom sheet with close and confirm buttons. The sheet
 * collects the view model's state flow and hands each state to PickUpPointInfoStateCollector,
 * which updates the views and reacts to events. A retry chosen from a checkout-fetch error dialog
 * comes back through onRetryEvent and is passed on to the view model.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.info

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import com.raldarel.android.checkout.databinding.BottomSheetPickUpPointInfoBinding
import com.raldarel.android.core.exception.RetryRequestType
import kotlinx.coroutines.launch
import events.ConsumableEvent

class PickUpPointInfoBottomSheet :
    BaseBottomSheet<PickUpPointInfoViewModel, BottomSheetPickUpPointInfoBinding>(
        PickUpPointInfoViewModel::class.java,
        BottomSheetPickUpPointInfoBinding::inflate
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Closing only dismisses the dialog, so no fragment result is sent and the view model
            // is not told.
            bottomSheetPickUpPointInfoIvClose.setOnClickListener { dialog?.dismiss() }
            // Confirming sets the point on the checkout; the sheet closes on the view model's answer.
            bottomSheetPickUpPointInfoBtnConfirm.setOnClickListener { viewModel.onConfirmClick() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // views are not updated while the sheet is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.flow.collect(
                        PickUpPointInfoStateCollector(this@PickUpPointInfoBottomSheet)
                    )
                }
            }
        }
    }

    override fun onRetryEvent(retryEvent: ConsumableEvent<RetryRequestType>) {
        // Only FETCH_CHECKOUT retries are handled here, and the view model's retryRequest is set
        // only when consume() returns non-null.
        if (retryEvent.value == RetryRequestType.FETCH_CHECKOUT) {
            retryEvent.consume()?.let {
                viewModel.retryRequest.value = Unit
            }
        }
    }
}
