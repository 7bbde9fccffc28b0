/*
 * Builds a payment-option adapter wired to the view model's change handler and hands it to the
 * selection view. It then passes each UI state to a collector while the view is at least STARTED.
 * The adapter lives in a field so the collector can reach it.
 */
package com.raldarel.android.checkout.payment.ui.method

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet as BaseBottomSheetFragment
import com.raldarel.android.checkout.databinding.BottomSheetPaymentMethodBinding
import com.raldarel.android.checkout.payment.ui.method.view.PaymentSelectionView
import kotlinx.coroutines.launch

class PaymentMethodBottomSheet :
    BaseBottomSheetFragment<PaymentMethodBottomSheetViewModel, BottomSheetPaymentMethodBinding>(
        PaymentMethodBottomSheetViewModel::class.java, BottomSheetPaymentMethodBinding::inflate
    ) {
    /**
     * Set in onViewCreated and cleared in onDestroyView; the collector reads it with !!, so it may
     * only be read while the view exists.
     */
    internal var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before collection starts, so the collector always finds it set.
        adapter = PaymentSelectionView.PaymentOptionsAdapterFactory.create(
            viewModel::onPaymentMethodChange
        )
        binding.let {
            it.bottomSheetPaymentMethodIvClose.setOnClickListener { dismiss() }
            it.bottomSheetPaymentMethodPaymentSelectionView.setAdapter(adapter!!)
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched when it
            // returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.stateFlow.collect(PaymentMethodStateCollector(this@PaymentMethodBottomSheet)) }
            }
        }
    }
}
