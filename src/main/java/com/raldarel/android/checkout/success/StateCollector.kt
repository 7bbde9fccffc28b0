/*
 * Renders each CheckoutSuccessState into the fragment. It submits the items to the adapter,
 * toggles the progress bar, then acts on any one-shot event: sharing, navigation, clipboard, toast
 * or review. It dereferences fragment.adapter and binding, so it relies on the fragment collecting
 * only while its view is started. An event acts only when consume() returns a non-null value.
 */
package com.raldarel.android.checkout.success

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.senukai.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import payment.PaymentDirections
import utils.NavigationHelper
import com.raldarel.android.core.utils.SharedPreferencesHelper

class StateCollector(private val fragment: CheckoutSuccessFragment) : FlowCollector<CheckoutSuccessState> {

    override suspend fun emit(value: CheckoutSuccessState) {
        // The whole item list is submitted on every emission, whether or not it changed.
        fragment.adapter!!.submitList(value.items)

        // The bar shows while either the initial load or a load-more is running.
        fragment.binding.fragmentCheckoutSuccessPb.visibility =
            if (value.isLoading || value.isLoadingMore) View.VISIBLE else View.GONE

        value.event?.consume()?.also { event ->
            when (event) {
                is CheckoutSuccessEvent.ShareInvoice -> fragment.intentUtils.shareFile(fragment.requireContext(), event.file)
                is CheckoutSuccessEvent.OpenInvoice -> fragment.intentUtils.openFile(fragment.requireContext(), event.file)
                is CheckoutSuccessEvent.OpenPayment -> {
                    // The URL is saved under the "payment" key before the browser is opened.
                    SharedPreferencesHelper.save(fragment.requireContext(), true, "payment", event.url)
                    fragment.openUrl(event.url, null)
                }
                is CheckoutSuccessEvent.OpenProduct -> fragment.navigate(
                    AccountSettingsEvent.ProductDetails(event.productId, event.variantId, ProductSource.CHECKOUT_SUCCESS)
                )
                is CheckoutSuccessEvent.GoToPayment -> NavigationHelper.navigate(
                    fragment.findNavController(),
                    PaymentDirections(null),
                    null
                )
                CheckoutSuccessEvent.GoToOrders -> fragment.navigate(AccountSettingsEvent.OpenPage(2, true))
                CheckoutSuccessEvent.OpenCart -> {
                    // Pops up to and including cartFragment, then navigates to the cart again. The
                    // cart is opened fresh instead of on top of an older copy.
                    fragment.findNavController().popBackStack(R.id.cartFragment, true)
                    fragment.navigate(AccountSettingsEvent.OpenCart)
                }
                is CheckoutSuccessEvent.OpenUrl -> fragment.openUrl(event.url, null)
                CheckoutSuccessEvent.RateApp -> fragment.navigate(AccountSettingsEvent.Review)
                is CheckoutSuccessEvent.CopyText -> fragment.requireContext().getSystemService(ClipboardManager::class.java)
                    .setPrimaryClip(ClipData.newPlainText(null, event.text))
                // The view model lists no loyalty offer row, so no tap on one comes.
                CheckoutSuccessEvent.SmartNet -> Unit
                is CheckoutSuccessEvent.ShowError -> fragment.showToast(event.error.message ?: fragment.getString(R.string.generic_error))
                is CheckoutSuccessEvent.RequestReview -> {
                    // The review flow needs an activity. The launch runs in the view's lifecycle
                    // scope, so the coroutine ends with the view.
                    fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                        fragment.reviewManager.launchReviewFlow(fragment.requireActivity(), event.reviewInfo)
                    }
                }
            }
        }
    }
}
