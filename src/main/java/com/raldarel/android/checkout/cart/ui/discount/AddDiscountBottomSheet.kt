/*
 * Shows a draggable bottom sheet for entering a discount code, handing its view model class and
 * binding inflater to the base sheet. On view creation it focuses the code field, attaches
 * listeners to the text, IME action and both buttons, then starts collecting three view model
 * flows. The flows only drive the view: a dismiss event closes the dialog, an error message
 * disables the add button and shows the text on the input layout, and a progress flag toggles the
 * progress bar.
 */
package com.raldarel.android.checkout.cart.ui.discount

import clickhandlers.CloseClickListener
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.BottomSheetAddDiscountCodeBinding
import clickhandlers.DiscountClickListener
import editoractions.ImeActionListener
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet as BaseBindingBottomSheet
import widgets.DiscountTextWatcher
import kotlinx.coroutines.launch
import utils.setImeAction

internal class AddDiscountBottomSheet :
    BaseBindingBottomSheet<AddDiscountViewModel, BottomSheetAddDiscountCodeBinding>(
        AddDiscountViewModel::class.java, BottomSheetAddDiscountCodeBinding::inflate
    ) {

    override val isDraggable: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            discountCodeEditText.requestFocus()
            discountCodeEditText.addTextChangedListener(DiscountTextWatcher(this@AddDiscountBottomSheet, 0))
            discountCodeEditText.setImeAction(ImeActionListener(2, this))
            closeBtn.setOnClickListener(CloseClickListener(10, this@AddDiscountBottomSheet))
            addDiscountCodeBtn.setOnClickListener(DiscountClickListener(3, this@AddDiscountBottomSheet, this))
        }

        observeViewModelEvents()
    }

    private fun observeViewModelEvents() {
        // Collects view model events only while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors are cancelled when the view drops below STARTED and launched
            // again on return, so each one restarts its collection.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.dismissEvents.collect {
                        // The safe call skips dismissal when the sheet has no dialog.
                        dialog?.dismiss()
                    }
                }
                launch {
                    viewModel.errorMessages.collect(::showErrorState)
                }
                launch {
                    viewModel.state.progressVisible.collect {
                        binding.addDiscountCodePb.isVisible = it
                    }
                }
            }
        }
    }

    private fun showErrorState(error: String) {
        binding.apply {
            addDiscountCodeBtn.isEnabled = false
            discountCodeTextInput.error = error
        }
    }

}
