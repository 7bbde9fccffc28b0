/*
 * Shows a bottom sheet with positive and negative buttons whose click listeners come from
 * doOnPositiveClick and doOnNegativeBtnClick. While the view is at least started, it collects two
 * view-model flows: any event dismisses the sheet, and a loading flag from uiState shows or hides
 * a progress bar.
 */
package com.raldarel.android.checkout.cart.ui.discount

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.BottomSheetRemoveDiscountCodeBinding
import clickhandlers.doOnNegativeBtnClick
import clickhandlers.doOnPositiveClick
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet as BaseBottomSheetFragment
import com.raldarel.android.core.utils.gone
import com.raldarel.android.core.utils.visible
import kotlinx.coroutines.launch

class RemoveDiscountCodeBottomSheet :
    BaseBottomSheetFragment<RemoveDiscountCodeViewModel, BottomSheetRemoveDiscountCodeBinding>(
        RemoveDiscountCodeViewModel::class.java, BottomSheetRemoveDiscountCodeBinding::inflate
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.positiveBtn.setOnClickListener(doOnPositiveClick())
        binding.negativeBtn.setOnClickListener(doOnNegativeBtnClick())

        // Observation is tied to viewLifecycleOwner, so the collectors end when the view is
        // destroyed.
        observeViewModelEvents()
    }

    private fun observeViewModelEvents() {
        val scope = viewLifecycleOwner.lifecycleScope
        // The with block makes the view lifecycle the receiver that repeatOnLifecycle below runs
        // against.
        with(viewLifecycleOwner.lifecycle) {
            scope.launch {
                // Both collectors are cancelled when the lifecycle drops below STARTED and are
                // relaunched on each restart.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Any event from the view model closes the sheet
                    launch {
                        viewModel.events.collect {
                            // If dialog is null, nothing is dismissed.
                            dialog?.dismiss()
                        }
                    }

                    launch {
                        // Only true shows the bar; any other value hides it.
                        viewModel.uiState.flow.collect { isLoading ->
                            when (isLoading) {
                                true -> binding.removeDiscountCodePb.visible()
                                else -> binding.removeDiscountCodePb.gone()
                            }
                        }
                    }
                }
            }
        }
    }
}
