/*
 * Bottom sheet that offers to leave checkout or go back to the cart. Its close, exit and back
 * buttons each get a listener class built with this sheet. While the view is at least STARTED, it
 * collects the view model's event stream and turns each action into a reaction: show a message and
 * then dismiss, just dismiss, or navigate to the cart and then dismiss.
 */
package com.raldarel.android.checkout.common.ui.exit

import androidx.navigation.fragment.findNavController
import navigation.NavDirectionsAction
import clickhandlers.BindingClickListener
import clickhandlers.CloseClickListener
import clickhandlers.ConfirmClickListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.BottomSheetExitCheckoutBinding
import dialog.showMessageDialog
import com.raldarel.android.senukai.R
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import utils.safeNavigate

class ExitCheckoutBottomSheet :
    BaseBottomSheet<ExitCheckoutViewModel, BottomSheetExitCheckoutBinding>(
        ExitCheckoutViewModel::class.java,
        BottomSheetExitCheckoutBinding::inflate
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            close.setOnClickListener(
                CloseClickListener(22, this@ExitCheckoutBottomSheet)
            )
            exit.setOnClickListener(
                ConfirmClickListener(25, this@ExitCheckoutBottomSheet)
            )
            back.setOnClickListener(
                BindingClickListener(20, this@ExitCheckoutBottomSheet)
            )
        }
        // repeatOnLifecycle stops collecting when the view falls below STARTED and starts again on
        // return, so no dialog or navigation is attempted while the sheet is stopped. The scope
        // ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each state's event goes through consume(), and the state is handled only
                    // when a non-null action comes out.
                    viewModel.state.events.collect { viewState ->
                        viewState.event?.consume()?.let { action ->
                            when (action) {
                                is ExitCheckoutAction.NoMessage -> {
                                    // The message dialog is requested before the sheet is
                                    // dismissed.
                                    showMessageDialog(
                                        message = action.message
                                    )
                                    requireDialog().dismiss()
                                }

                                // This case only dismisses the sheet and does not navigate.
                                ExitCheckoutAction.ExitActivity -> {
                                    requireDialog().dismiss()
                                }

                                ExitCheckoutAction.Back -> {
                                    // The route to the cart uses safeNavigate with no arguments,
                                    // and the sheet is dismissed after the navigation call.
                                    this@ExitCheckoutBottomSheet.findNavController().safeNavigate(
                                        NavDirectionsAction(R.id.navigateToCart),
                                        null
                                    )
                                    requireDialog().dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
