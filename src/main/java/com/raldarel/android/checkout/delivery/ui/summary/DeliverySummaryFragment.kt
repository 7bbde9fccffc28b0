/*
 * Implements the checkout delivery summary screen, passing user input to DeliverySummaryViewModel
 * and drawing the state it publishes. onCreate registers the delivery-method result listener, the
 * shipping-address observer, the address picker and a back-press callback, all before any view
 * exists. onViewCreated attaches click handlers and the two delegate adapters, then collects the
 * view model state into render. render updates the delivery content and the loading and
 * continue-button flags, then handles any pending one-off message by navigating, sending an
 * account event, showing form errors or opening a retry dialog.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import delegates.CourierDeliveryTimeDelegate
import delegates.HeaderDelegate
import delegates.OptionalServiceDelegate
import viewactions.CloseClickListener
import singleclick.SingleClickListener
import clickhandlers.ContinueClickListener
import results.ResultListener
import callbacks.AddressCallback
import addresspicker.AddressPicker
import shippingaddress.ShippingAddressListener
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import items.HeaderItem
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import com.raldarel.android.senukai.R
import summaryscreen.AddressDirections
import com.raldarel.android.core.base.fragment.BaseFragment as BaseViewModelFragment
import summaryscreen.DeliverySummaryFragmentState
import storedirections.StoreDirections
import paymentdirections.PaymentMethodDirections
import navigation.AccountSettingsEvent
import retry.RetryDialogFragment
import utils.NavigationHelper
import databinding.FragmentDeliverySummaryBinding
import kotlinx.coroutines.launch

class DeliverySummaryFragment : BaseViewModelFragment<DeliverySummaryViewModel, FragmentDeliverySummaryBinding>(
    DeliverySummaryViewModel::class.java,
    FragmentDeliverySummaryBinding::inflate,
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener sits on the activity's fragment manager but uses this fragment as its
        // lifecycle owner, so it is removed when this fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener("requestKeyDeliveryMethodResult", this, ResultListener(0, viewModel::onDeliveryMethodChange))
        ShippingAddressListener.observe(this, viewModel::onShippingAddressChange)
        AddressPicker.pick(this, ContactDetailsViewType.COURIER, AddressCallback(16, this), 2)
        val summaryViewModel = viewModel
        // With no attached activity, no callback is added. The callback is tied to this fragment's
        // lifecycle and is created enabled, so while the fragment is active it takes every system
        // back press and emits to the view model instead of running the default back navigation.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    summaryViewModel.backPressEvents.tryEmit(Unit)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.let {
            it.setOnBackClickListener(viewModel::onBackPress)
            it.setOnProgressStepClickListener(viewModel::onCheckoutToolbarProgressStepClick)
        }
        binding.deliveryMethodView.binding.apply {
            changeMethodCard.setOnClickListener(CloseClickListener(28, viewModel::onChangeDeliveryMethodClick))
            deliveryInfoCard.setOnClickListener(SingleClickListener(viewModel::onDeliveryInfoClick, 1))
        }
        binding.storeSummaryView.let {
            it.onContentClickListener = viewModel::onChangeShippingAddressClick
            // The adapter is built from a SparseArray of delegates, and key 0 holds the courier
            // delivery-time delegate.
            it.courierDeliveryTimeAdapter = SparseArray<Any>().apply {
                put(0, CourierDeliveryTimeDelegate(viewModel::onCourierShippingMethodClick, viewModel::onCourierTimeClick))
            }.let(::DelegateAdapter)
            // Keys 0 and 1 hold the optional-service delegate and the header delegate for
            // HeaderItem.
            it.optionalServicesAdapter = SparseArray<Any>().apply {
                put(0, OptionalServiceDelegate(viewModel::onOptionalServiceChange))
                put(1, HeaderDelegate(HeaderItem::class.java))
            }.let(::DelegateAdapter)
        }
        binding.continueBtn.setOnClickListener(ContinueClickListener(14, binding, this))

        // The view lifecycle is used so that collection ends with the view and render never
        // touches the binding after the view is destroyed. repeatOnLifecycle stops collecting
        // below STARTED and starts again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
            }
        }
    }

    // Applies the latest screen state and handles its pending one-off message.
    private fun render(state: DeliverySummaryFragmentState) {
        // A null delivery method leaves the last drawn content, visibility and email text as they
        // were.
        state.deliveryMethod?.let { deliveryMethod ->
            binding.apply {
                deliveryMethodView.setContentInfo(deliveryMethod)
                storeSummaryView.setModel(deliveryMethod.model)
                guestEmailTil.visibility = if (deliveryMethod.isGuestEmailVisible) View.VISIBLE else View.GONE
                guestEmailEt.setText(deliveryMethod.guestEmail)
            }
        }

        binding.deliveryPb.visibility = if (state.isLoading()) View.VISIBLE else View.GONE
        // The button is enabled only when the state is neither blocked nor loading; for example,
        // isBlocked false with loading true still disables it.
        binding.continueBtn.isEnabled = !state.isBlocked && !state.isLoading()

        // getContentIfNotHandled hands the message over only once, so a state that is delivered
        // again after a restart redraws the screen without repeating navigation or dialogs.
        state.message?.getContentIfNotHandled()?.let { msg ->
            when (msg) {
                is DeliverySummaryUiMessage.NavigateToAddress -> NavigationHelper.navigate(findNavController(), AddressDirections(msg.data), null)
                is DeliverySummaryUiMessage.NavigateToStore -> NavigationHelper.navigate(findNavController(), StoreDirections(msg.data), null)
                DeliverySummaryUiMessage.NavigateToStoreSearch -> NavigationHelper.navigate(findNavController(), ActionOnlyNavDirections(R.id.checkoutNavigationToStoreSearch), null)
                DeliverySummaryUiMessage.NavigateToPostSearch -> NavigationHelper.navigate(findNavController(), ActionOnlyNavDirections(R.id.toPostSearchFragment), null)
                is DeliverySummaryUiMessage.ShowAccountMessage -> eventBus().send(AccountSettingsEvent.ShowMessage(msg.data))
                DeliverySummaryUiMessage.NavigateToPaymentMethod -> NavigationHelper.navigate(findNavController(), ActionOnlyNavDirections(R.id.toPaymentMethodFragment), null)
                is DeliverySummaryUiMessage.NavigateToCheckout -> NavigationHelper.navigate(findNavController(), PaymentMethodDirections.create(msg.data), null)
                is DeliverySummaryUiMessage.ShowFormError -> {
                    // A null form error leaves any earlier store form error in place, while a null
                    // emailError clears the email field's error.
                    msg.error?.let(binding.storeSummaryView::setFormError)
                    binding.guestEmailTil.error = msg.emailError?.resolve(requireContext())
                }
                is DeliverySummaryUiMessage.ShowRetry -> RetryDialogFragment.show(this, msg.data)
            }
        }
    }
}
