/*
 * Shows the checkout delivery options screen. DeliveryViewModel's state stream is rendered into a
 * list adapter, an error label and a progress bar, and a one-shot event in that state becomes
 * navigation, a message or a fragment result. Option clicks, toolbar clicks, system back, and the
 * auth and courier contact detail results are all sent back to the view model. The adapter exists
 * only between onViewCreated and onDestroyView, and render runs only inside that window because
 * collection is tied to the view's STARTED state.
 */
package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.fragment.BaseFragment
import base.DeliveryFragmentState
import com.raldarel.android.checkout.delivery.ui.options.DeliveryEvent.ApiErrorMessage
import com.raldarel.android.checkout.delivery.ui.options.DeliveryEvent.ChoosePickUpPointNavigation
import com.raldarel.android.checkout.delivery.ui.options.DeliveryEvent.ChooseStoreNavigation
import com.raldarel.android.checkout.delivery.ui.options.DeliveryEvent.ContinueClickError
import com.raldarel.android.checkout.delivery.ui.options.DeliveryEvent.EnterAddressNavigation
import com.raldarel.android.checkout.delivery.ui.options.DeliveryEvent.ErrorMessage
import com.raldarel.android.checkout.delivery.ui.options.DeliveryEvent.ServerErrorMessage
import com.raldarel.android.checkout.delivery.ui.options.views.DeliveryOptionsView
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import com.raldarel.android.senukai.R
import contactdetails.setContactDetailsResultListener
import databinding.FragmentDeliveryBinding
import dialogs.showErrorMessage
import directions.DeliveryFragmentDirections
import androidx.core.os.bundleOf
import navigation.AccountSettingsEvent
import kotlinx.coroutines.launch
import utils.NavigationHelper
import fragmentresult.setResultListener

class DeliveryFragment :
    BaseFragment<DeliveryViewModel, FragmentDeliveryBinding>(
        DeliveryViewModel::class.java,
        FragmentDeliveryBinding::inflate
    ) {

    /**
     * Set in onViewCreated and cleared in onDestroyView so the fragment does not keep the adapter
     * after its view is gone; render dereferences it with !! and relies on that window.
     */
    private var adapter: DelegateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than per view, so this listener is set up once per
        // fragment instance and not again for each recreated view.
        setResultListener({ result ->
            viewModel.onAuthResultReceived(result)
        }, AUTH_RESULT_DELIVERY_FRAGMENT)

        setContactDetailsResultListener(ContactDetailsViewType.COURIER) { _, result ->
            viewModel.onContactDetailsUpdated(result)
        }

        val backPressCallback = BackPressCallback(viewModel)
        // Passing this as the lifecycle owner removes the callback when the fragment is destroyed;
        // while it is enabled, system back calls onBackPress instead of the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }

    override fun onDestroyView() {
        // Cleared before super so nothing references the adapter once the view is torn down.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the clicked item's optionCode is forwarded to the view model.
        adapter = DeliveryOptionsView.AdapterFactory.createAdapter { (viewModel::onOptionClick)(it.optionCode) }

        binding.toolbar.run {
            setOnBackClickListener(viewModel::onBackPress)
            setOnProgressStepClickListener(viewModel::onCheckoutToolbarProgressStepClick)
        }

        binding.deliveryOptionsView.setAdapter(adapter!!)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so render never touches binding or adapter while the view is stopped or destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateHolder.state.collect(::render)
                }
            }
        }
    }

    private fun render(state: DeliveryFragmentState) {
        adapter!!.submitItems(state.items)

        binding.generalErrorLabel.apply {
            // The label is hidden when generalError is null and shown with that text otherwise.
            visibility = if (state.generalError == null) View.GONE else View.VISIBLE
            text = state.generalError
        }

        // The spinner shows if either flag is true, for example an initial load or a refresh.
        binding.deliveryPb.visibility =
            if (state.isLoading || state.isRefreshing) View.VISIBLE else View.GONE

        // An event is dispatched only when consume() returns a value; a null event or a null
        // result leaves navigation untouched.
        state.event?.consume()?.let { event ->

            when (event) {
                // Posts true under the same key the listener in onCreate is registered for, and
                // uses that key for the bundle entry too.
                ContinueClickError -> {
                    parentFragmentManager.setFragmentResult(
                        AUTH_RESULT_DELIVERY_FRAGMENT,
                        bundleOf(AUTH_RESULT_DELIVERY_FRAGMENT to true)
                    )
                }
                is ApiErrorMessage -> showErrorMessage(event.message)
                is ErrorMessage -> AccountSettingsEvent.send(
                    AccountSettingsEvent.ShowMessage(event.message)
                )
                // Navigation goes through NavigationHelper with no options, for this and every
                // other destination below.
                ChoosePickUpPointNavigation ->
                    NavigationHelper.navigate(
                        findNavController(),
                        ActionOnlyNavDirections(R.id.toPickUpPointSearch),
                        null
                    )
                ChooseStoreNavigation ->
                    NavigationHelper.navigate(
                        findNavController(),
                        ActionOnlyNavDirections(R.id.checkoutNavigationToStoreSearch),
                        null
                    )
                is ServerErrorMessage -> NavigationHelper.navigate(
                    findNavController(),
                    DeliveryFragmentDirections.toServerError(event.message),
                    null
                )
                EnterAddressNavigation -> NavigationHelper.navigate(
                    findNavController(),
                    ActionOnlyNavDirections(R.id.checkoutNavigationToDeliverySummaryFragment),
                    null
                )
            }
        }
    }

    /**
     * Enabled from construction and holding only the view model, so it keeps no reference to the
     * fragment or its view.
     */
    private class BackPressCallback(
        private val viewModel: DeliveryViewModel
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPress()
        }
    }
}

/**
 * Shared by the result listener, the posted result and its bundle entry, so all three must keep
 * the same value.
 */
private const val AUTH_RESULT_DELIVERY_FRAGMENT = "authResultDeliveryFragment"
