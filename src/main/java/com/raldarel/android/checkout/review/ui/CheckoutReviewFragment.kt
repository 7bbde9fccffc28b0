/*
 * Shows the checkout review screen as a list of delegate-rendered rows and sends each row's clicks
 * to ReviewProductsViewModel. The view model's uiState drives render, which replaces the list
 * items, toggles the progress bar and passes any pending message to showMessage. showMessage turns
 * that message into a navigation, an alert or an activity-level event. Web view requests go
 * through the view model's openWebView flow, including those raised here by terms links. The
 * adapter exists only between onViewCreated and onDestroyView, and the collectors run only while
 * the view is at least STARTED.
 */
package com.raldarel.android.checkout.review.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.raldarel.android.checkout.cart.ui.discount.AddDiscountCodeSource
import com.raldarel.android.checkout.cart.ui.discount.DiscountCodeNavData
import com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemNavData
import com.raldarel.android.checkout.cart.ui.loyalty.NavSource
import com.raldarel.android.core.ui.shared.WebViewBottomSheetData
import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
import com.raldarel.android.senukai.R
import kotlinx.coroutines.launch
import reviewrows.ChangeDeliveryMethodDelegate
import reviewrows.ChangePaymentMethodDelegate
import reviewrows.ReviewCartItemsDelegate
import reviewrows.TermsDelegate
import delegates.AddDiscountCodeDelegate
import delegates.AlertMessageDelegate
import delegates.PayDelegate
import delegates.RedeemLoyaltyDelegate
import delegates.RedeemLoyaltyDeleteDelegate
import delegates.RemoveDiscountCodeDelegate
import delegates.SeparatorDelegate
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import actions.AddDiscountCodeAction as AddDiscountCodeDirections
import actions.DiscountCodeAction as DiscountCodeDirections
import actions.LoyaltyRedeemAction as LoyaltyRedeemDirections
import directions.PaymentDirections
import directions.WebViewDirections
import directions.ServerErrorDirections
import com.raldarel.android.core.base.fragment.BaseFragment
import state.CheckoutReviewState
import databinding.FragmentCheckoutReviewBinding
import navigation.AccountSettingsEvent
import utils.NavigationHelper

class CheckoutReviewFragment :
    BaseFragment<ReviewProductsViewModel, FragmentCheckoutReviewBinding>(
        viewModelClass = ReviewProductsViewModel::class.java,
        bindingInflater = FragmentCheckoutReviewBinding::inflate
    ) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the non-null assertions in
     * onViewCreated and render depend on that order.
     */
    private var adapter: DelegateAdapter? = null

    //initialization

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from construction and tied to this fragment's lifecycle, so the system back
        // button reaches the same onBackPress as the toolbar's back button.
        val callback = BackPressCallback(viewModel)
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no adapter built for a view that is being
        // destroyed.
        adapter = null
        super.onDestroyView()
    }

    //layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each delegate renders one row type from state.items. All click handlers except the terms
        // link go straight to the view model; the terms link goes through the fragment so the
        // localized title can be added.
        adapter = DelegateAdapter.Builder().apply {
            add(ReviewCartItemsDelegate(onClick = viewModel::onReviewCartItemsClick))
            add(ChangeDeliveryMethodDelegate(onClick = viewModel::onChangeDeliveryMethodClick))
            add(ChangePaymentMethodDelegate(onClick = viewModel::onChangePaymentMethodClick))
            add(AddDiscountCodeDelegate(viewModel::onAddDiscountCodeClick))
            add(RemoveDiscountCodeDelegate(viewModel::onRemoveDiscountCodeClick))
            add(RedeemLoyaltyDelegate(viewModel::onRedeemLoyaltyClick))
            add(RedeemLoyaltyDeleteDelegate(viewModel::onRedeemLoyaltyDeleteClick))
            add(SeparatorDelegate())

            add(AlertMessageDelegate(onClick = viewModel::onAlertMessageClick))
            add(TermsDelegate(viewModel::onTermsCheck, ::onTermsLinkClick))
            add(PayDelegate(onClick = viewModel::onPayClick))
        }.build()

        binding.apply {
            toolbar.apply {
                setOnBackClickListener(viewModel::onBackPress)
                setOnProgressStepClickListener(viewModel::onCheckoutToolbarProgressStepClick)
            }

            recyclerView.adapter = adapter!!
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and started again on
            // the next start, so navigation is never attempted while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.uiState.collect(::render)
                }
                launch {
                    viewModel.openWebView.collect {
                        // Uses the fully qualified checkout.WebViewDirections, not the imported
                        // WebViewDirections used in showMessage. The emitted title and url become
                        // bottom sheet data.
                        NavigationHelper.navigate(findNavController(), checkout.WebViewDirections(WebViewBottomSheetData(it.title, it.url)), null)
                    }
                }
            }
        }

    }

    private fun onTermsLinkClick(url: String) {
        val arguments = SimpleWebViewArguments(
            getString(R.string.generic_rules),
            url,
            false
        )
        // tryEmit fits a plain click callback outside a coroutine. It returns false instead of
        // suspending when the flow cannot take the value.
        viewModel.openWebView.tryEmit(arguments)
    }

    //I/O

    private fun render(state: CheckoutReviewState) {
        adapter!!.setItems(state.items)

        // The bar stays visible while either flag is true.
        binding.progressBar.isVisible = state.isProgressVisible || state.isOverlayVisible
        // showMessage runs only when the state carries a message.
        state.message?.consume(action = ::showMessage)
    }

    private fun showMessage(message: ApiService) {
        // Most branches produce directions for the single navigate call below. Alerts and checkout
        // success return early because they show an error or post an event on the activity view
        // model instead of navigating.
        val direction = when (message) {
            is ApiService.ServerError -> ServerErrorDirections.toServerError(message.error)
            is ApiService.AlertMessage -> return showError(message.alert, null)
            ApiService.AddCouponCode -> AddDiscountCodeDirections(true, AddDiscountCodeSource.CHECKOUT)
            is ApiService.RemoveCouponCode -> DiscountCodeDirections(
                DiscountCodeNavData(
                    message.code,
                    true
                )
            )
            // Carries only the action id, with no arguments.
            ApiService.ReviewProducts -> ActionOnlyNavDirections(R.id.toReviewProducts)
            is ApiService.OpenWebView -> WebViewDirections(message.url)
            is ApiService.LoyaltyPayment -> PaymentDirections(message.params)
            is ApiService.CheckoutSuccess -> return activityViewModel.postEvent(
                AccountSettingsEvent.OrderSuccess(message.success, message.source)
            )
            is ApiService.RemoveLoyaltyRedeem -> LoyaltyRedeemDirections(
                LoyaltyRedeemNavData(
                    navSource = NavSource.CHECKOUT,
                    balanceEuros = message.redeem.balanceEuros,
                    balancePoints = message.redeem.balancePoints,
                    redeemLimitEuros = message.redeem.redeemLimitEuros,
                    redeemLimitPoints = message.redeem.redeemLimitPoints
                )
            )
        }

        // Passes null as the third argument.
        NavigationHelper.navigate(findNavController(), direction, null)
    }

    /**
     * Keeps only the view model, so the callback holds no reference to the fragment itself.
     */
    private class BackPressCallback(
        private val viewModel: ReviewProductsViewModel
    ) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            viewModel.onBackPress()
        }

    }
}
