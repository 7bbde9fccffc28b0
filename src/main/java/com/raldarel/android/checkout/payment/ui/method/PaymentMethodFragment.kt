/*
 * Shows the checkout payment-method screen: a list of payment options, a warning text and a
 * progress bar, all drawn from the view model's state flow. User input goes to the view model:
 * option changes, toolbar back and progress-step clicks, and system back presses. The view model
 * answers with new states, which render applies while the view is at least started. A state may
 * carry a one-off event, which render turns into navigation to the summary or a redirect, or into
 * a retry or error dialog.
 */
package com.raldarel.android.checkout.payment.ui.method

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.fragment.BaseFragment as BaseBindingFragment
import com.raldarel.android.checkout.databinding.FragmentPaymentMethodBinding
import com.raldarel.android.checkout.payment.ui.method.view.PaymentSelectionView
import com.raldarel.android.core.ui.navigation.models.PaymentSummaryNavData
import retry.RetryDialogFragment
import kotlinx.coroutines.launch
import utils.NavigationHelper
import redirect.RedirectDirections
import summary.PaymentSummaryDirections

class PaymentMethodFragment :
    BaseBindingFragment<PaymentMethodFragmentViewModel, FragmentPaymentMethodBinding>(
        PaymentMethodFragmentViewModel::class.java,
        FragmentPaymentMethodBinding::inflate
    ) {

    /**
     * Set only between onViewCreated and onDestroyView; setAdapter and render dereference it with
     * !!, so render must not run once the view is destroyed.
     */
    private var adapter: DelegateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner and enabled from the start, so while the
        // fragment is started it takes over system back and leaves the decision to the view model.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.backPressEvents.tryEmit(Unit)
                }
            }
        )
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no adapter while it has no view; a new one is
        // built on the next onViewCreated.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PaymentSelectionView.PaymentOptionsAdapterFactory.create(viewModel::onPaymentMethodChange)

        binding.apply {
            fragmentPaymentMethodTb.setOnBackClickListener(viewModel::onBackPress)
            fragmentPaymentMethodTb.setOnProgressStepClickListener(viewModel::onCheckoutToolbarProgressStepClick)
            fragmentPaymentMethodPaymentSelectionView.setAdapter(adapter!!)
        }

        val coroutineScope = viewLifecycleOwner.lifecycle.coroutineScope
        coroutineScope.launch {
            // Collection runs only while the view lifecycle is STARTED, is cancelled on stop and
            // starts again on the next start, so render only touches a live view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.state.collect(::render)
                }
            }
        }
    }

    /**
     * Applies the whole state each time: the list items are replaced, the warning shows only for a
     * non-null message, and the progress bar follows progressVisible.
     */
    private fun render(state: PaymentMethodFragmentState) {
        adapter!!.setItems(state.items)
        binding.fragmentPaymentMethodTvWarning.apply {
            visibility = if (state.message != null) View.VISIBLE else View.GONE
            text = state.message
        }
        binding.fragmentPaymentMethodPb.visibility = if (state.progressVisible) View.VISIBLE else View.GONE
        // One-off events are consumed once, then handled here
        state.event?.consume()?.let { event ->
            when (event) {
                is PaymentMethodFragmentEvent.NavigateToPaymentSummary -> NavigationHelper.navigate(
                    findNavController(),
                    PaymentSummaryDirections(PaymentSummaryNavData(null)),
                    null,
                )
                is PaymentMethodFragmentEvent.NavigateToRedirect -> NavigationHelper.navigate(
                    findNavController(),
                    RedirectDirections.toDirections(event.redirectUrl),
                    null,
                )
                is PaymentMethodFragmentEvent.ShowRetryDialog -> RetryDialogFragment.showRetry(this, event.message)
                is PaymentMethodFragmentEvent.ShowErrorDialog -> RetryDialogFragment.showError(this, event.message)
            }
        }
    }
}
