/*
 * Shows a bottom sheet where the user enters how much of a loyalty balance to redeem, bounded by
 * the limit passed in navigation arguments. Text labels show the euro limit in local currency, the
 * points balance and the redeem rate, and the input is prefilled with the limit. Each edit goes to
 * the view model, which answers through flows for errors, valid amounts, loading and dismissal.
 * Those flows drive the button state, the input error and the progress bar, and the redeem button
 * asks the view model to redeem.
 */
package com.raldarel.android.checkout.cart.ui.loyalty

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import errors.ErrorReporter
import formatting.addThousandSeparator
import formatting.balanceFormat
import formatting.euToLocalCurrencyString
import input.RedeemTextWatcher
import input.handleClearFocus
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import ui.LoyaltyRedeemArgs
import com.raldarel.android.checkout.databinding.BottomSheetLoyaltyRedeemBinding
import com.raldarel.android.senukai.R

class LoyaltyRedeemBottomSheet() : BaseBottomSheet<LoyaltyRedeemViewModel, BottomSheetLoyaltyRedeemBinding>(
    viewModelType = LoyaltyRedeemViewModel::class.java,
    bindingInflater = BottomSheetLoyaltyRedeemBinding::inflate
) {
    @Inject lateinit var exceptionService: ErrorReporter
    private val args by navArgs<LoyaltyRedeemArgs>()

    override fun isCancelable() = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The euro limit both fills the description and becomes the initial input value below.
            val maxRedeemValue = args.model.redeemLimitEuros

            loyaltyRedeemDescriptionEurosTv.text = maxRedeemValue.euToLocalCurrencyString(requireContext())
            loyaltyRedeemDescriptionPointsTv.text = resources.getQuantityString(
                R.plurals.usable_smart_net_points_description_2,
                args.model.balancePoints.toInt(),
                args.model.balancePoints.addThousandSeparator()
            )
            loyaltyRedeemDescription3Tv.text = resources.getQuantityString(
                R.plurals.usable_smart_net_points_description_3,
                args.model.redeemLimitPoints.toInt(),
                args.model.redeemRate.balanceFormat(),
                args.model.redeemLimitPoints.addThousandSeparator()
            )

            loyaltyRedeemEt.apply {
                // The formatting watcher is attached before setText, so the prefilled value also
                // passes through it.
                addTextChangedListener(
                    RedeemTextWatcher(
                        this,
                        exceptionService
                    )
                )
                setText((maxRedeemValue.balanceFormat()))
                requestFocus()
                // This listener is attached after setText, so the prefilled limit is not sent to
                // the view model; only later edits call setRedeemAmount.
                addTextChangedListener {
                    viewModel.setRedeemAmount(it.toString())
                }
                handleClearFocus {
                    loyaltyRedeemEt.setSelection(loyaltyRedeemEt.length())
                }
            }

            // Unlike the dismiss used for the view model event, cancel also fires the dialog's
            // cancel listener.
            closeBtn.setOnClickListener {
                dialog?.cancel()
            }
            loyaltyRedeemBtn.setOnClickListener {
                loyaltyRedeemEt.clearFocus()
                viewModel.redeemLoyalty()
            }
        }

        // Collects view model events while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector runs in its own child coroutine because collect suspends until
                // its flow ends, so a single coroutine would block the collectors after it.
                launch {
                    viewModel.dismissEvent.flow.collect {
                        dialog?.dismiss()
                    }
                }
                launch {
                    viewModel.errorMessage.flow.collect(::showErrorState)
                }
                launch {
                    viewModel.validAmount.flow.collect {
                        // Undoes showErrorState: any valid amount re-enables the button and clears
                        // the field error.
                        binding.loyaltyRedeemBtn.isEnabled = true
                        binding.loyaltyRedeemTil.error = null
                    }
                }
                launch {
                    viewModel.loading.flow.collect {
                        binding.loyaltyRedeemPb.isVisible = it
                    }
                }
            }
        }
    }

    /**
     * Any error message disables the redeem button until a valid amount enables it again.
     */
    private fun showErrorState(error: String) {
        binding.loyaltyRedeemBtn.isEnabled = false
        binding.loyaltyRedeemTil.error = error
    }
}
