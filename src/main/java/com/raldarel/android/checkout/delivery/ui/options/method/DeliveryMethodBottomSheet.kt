/*
 * Shows delivery options in a bottom sheet and passes the chosen method back to the activity. The
 * view model's state flow drives rendering: each state replaces the adapter's items, and an event
 * from that state either posts the selection as a fragment result, closes the sheet, or shows an
 * error and then closes it. Taps on options go to the view model through the adapter callback.
 */
package com.raldarel.android.checkout.delivery.ui.options.method

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.checkout.databinding.BottomSheetDeliveryMethodBinding
import com.raldarel.android.checkout.delivery.ui.options.views.DeliveryOptionsView
import dialogs.showError
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet as MvvmBottomSheetFragment

internal class DeliveryMethodBottomSheet : MvvmBottomSheetFragment<DeliveryMethodViewModel, BottomSheetDeliveryMethodBinding>(
    DeliveryMethodViewModel::class.java,
    BottomSheetDeliveryMethodBinding::inflate
) {
    /**
     * Set only between onViewCreated and onDestroyView; render relies on this through its !!
     * access.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DeliveryOptionsView.createAdapter(viewModel::onDeliveryMethodChange)
        binding.bottomSheetDeliveryMethodIvClose.setOnClickListener { dismiss() }
        binding.bottomSheetDeliveryMethodDov.setAdapter(adapter!!)
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection starts each time the view lifecycle reaches STARTED and is cancelled when
            // it stops, so render runs only while the view exists.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.flow.collect { state -> render(state) } }
            }
        }
    }

    private fun render(state: DeliveryMethodState) {
        adapter!!.setItems(state.options)
        // Items are set before any event is handled, so the list is current even when the sheet is
        // about to close.
        state.event?.consume()?.let { event ->
            when (event) {
                is DeliveryMethodEvent.ResultSelected -> {
                    // Only the ordinal is sent, so the receiver must map it back through the
                    // enum's declaration order; for example, the third constant sends 2.
                    val result = event.deliveryMethod.ordinal
                    val key = "requestKeyDeliveryMethodResult"
                    // The result goes to the activity's fragment manager, so only a listener
                    // registered there under this key receives it.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        key,
                        bundleOf("resultKey" to result)
                    )
                    dismiss()
                }
                DeliveryMethodEvent.Dismiss -> dismiss()
                is DeliveryMethodEvent.ShowError -> {
                    showError(event.message, cancelable = false)
                    dismiss()
                }
            }
        }
    }
}
