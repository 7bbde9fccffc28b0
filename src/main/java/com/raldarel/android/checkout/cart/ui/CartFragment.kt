/*
 * Shows the shopping cart and turns the view model's state into UI and navigation. A delegate
 * adapter is built in onViewCreated, and each item delegate forwards its clicks to view model
 * methods by reference. State is collected while the view is started and passed to render. render
 * compares each state with the last one it drew, so the footer link, the list and the toolbar
 * banner are redrawn only when their part changed, while the refresh and loading flags are applied
 * on every call. One-shot events inside the state are consumed once and become navigation, toolbar
 * updates or messages.
 */
package com.raldarel.android.checkout.cart.ui

import actions.AddDiscountCodeAction
import actions.DiscountCodeAction
import actions.LoyaltyRedeemAction
import actions.TermsAndConditionsAction
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.raldarel.android.checkout.cart.ui.CartEvent.*
import com.raldarel.android.checkout.cart.ui.adapters.CartItemsDelegate
import com.raldarel.android.checkout.cart.ui.adapters.DeliveryOptionDelegate
import com.raldarel.android.checkout.cart.ui.adapters.LoyaltySavingsDelegate
import com.raldarel.android.checkout.cart.ui.adapters.ProductItemsDelegate
import com.raldarel.android.checkout.cart.ui.adapters.RecommendedDelegate
import com.raldarel.android.checkout.cart.ui.discount.AddDiscountCodeSource
import com.raldarel.android.checkout.cart.ui.discount.DiscountCodeNavData
import com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemNavData
import com.raldarel.android.checkout.cart.ui.loyalty.NavSource
import com.raldarel.android.checkout.cart.ui.remove.model.navigation.RemoveItemFromCartNavigationParam
import com.raldarel.android.checkout.databinding.FragmentCartBinding
import com.raldarel.android.core.base.fragment.BaseFragment
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.ui.AppCompatLifecycleLoggingActivity
import com.raldarel.android.core.ui.model.add.cart.nav.model.ShowVisibilityState
import com.raldarel.android.core.utils.PreLoadLinearLayoutManager
import com.raldarel.android.senukai.R
import events.ConsumableEvent
import utils.navigateSafe
import extensions.observe
import delegates.AddDiscountCodeDelegate
import delegates.LoyaltyLoginDelegate
import delegates.NullDelegate
import delegates.RedeemLoyaltyDelegate
import delegates.RedeemLoyaltyDeleteDelegate
import delegates.RemoveDiscountCodeDelegate
import delivery.DeliveryOptionTextHelper
import extensions.resolveColor
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationCommand
import services.ServiceDelegate
import toolbar.ToolbarVisibilityState

class CartFragment : BaseFragment<CartViewModel, FragmentCartBinding>(
    CartViewModel::class.java,
    FragmentCartBinding::inflate
) {

    /**
     * Created once per fragment. It is added in onStart and removed in onStop, so it receives
     * destination changes only while the fragment is started.
     */
    private val navigationListener = CartNavigationListener(this)

    @Inject
    lateinit var deliveryOptionTextHelper: DeliveryOptionTextHelper

    /**
     * The last state that render drew, used as the baseline for its comparisons. Null means
     * nothing has been drawn yet, so every guarded part is redrawn.
     */
    private var lastState: CartFragmentState? = null

    /**
     * Holds a value only between onViewCreated and onDestroyView. The non-null assertions on it
     * rely on render running only while the view exists, which the view-lifecycle collection
     * guarantees.
     */
    private var adapter: DelegateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener is in place before the pick-up store screen
        // returns a result. The key must match the one the sending screen uses.
        setFragmentResultListener("pick_up_store_result_key") { _, bundle ->
            viewModel.onPickUpStoreSelected(bundle)
        }
    }

    override fun onDestroyView() {
        adapter = null
        // Undoes the adjust-pan mode set in onViewCreated by restoring the mode the activity
        // recorded. The cast throws if the host activity is another type.
        requireActivity().window.setSoftInputMode((requireActivity() as AppCompatLifecycleLoggingActivity).originalSoftInputMode)
        super.onDestroyView()
    }

    override fun onRetryRequested(retryEvent: ConsumableEvent<RetryRequestType>) {
        // peekContent checks the type without consuming the event, so retry types other than
        // RELOAD stay unhandled here.
        if (retryEvent.peekContent() != RetryRequestType.RELOAD) return
        // Consuming the event means a RELOAD delivered again does not trigger a second retry.
        retryEvent.getContentIfNotHandled()?.let { viewModel.retry.tryEmit(Unit) }
    }

    override fun onStart() {
        super.onStart()
        navController.addOnDestinationChangedListener(navigationListener)
    }

    override fun onStop() {
        super.onStop()
        navController.removeOnDestinationChangedListener(navigationListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adjust-pan applies only while this view exists; onDestroyView restores the activity's
        // original mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Each delegate renders one kind of cart row and calls back into the view model, so row
        // actions are handled there rather than in this fragment.
        adapter = DelegateAdapter.Builder()
            .add(
                ProductItemsDelegate(
                    viewModel::onConditionalDiscountPromoClick,
                    viewModel::onRemoveItemFromCart,
                    viewModel::onProductItemClick
                )
            )
            .add(
                CartItemsDelegate(
                    viewModel::onConditionalDiscountPromoClick,
                    viewModel::onTermsConditionClick,
                    viewModel::onServiceClick,
                    viewModel::onExpandStateServiceClickAction,
                    viewModel::onRemoveItemFromCart,
                    viewModel::onCartAmountChange,
                    viewModel::onProductItemClick
                )
            )
            .add(DeliveryOptionDelegate(deliveryOptionTextHelper, viewModel::onChangeStoreClick))
            .add(
                RecommendedDelegate(
                    viewModel::onRecommendedAmountChange,
                    viewModel::onRecommendedItemAddToCartClick,
                    viewModel::onFavoriteClick,
                    viewModel::onRecommendedProductItemClick
                )
            )
            .add(AddDiscountCodeDelegate(viewModel::onAddDiscountCodeClick))
            .add(RemoveDiscountCodeDelegate(viewModel::onRemoveDiscountCodeClick))
            .add(ServiceDelegate())
            .add(LoyaltyLoginDelegate(viewModel::onLoyaltyLoginClick))
            .add(LoyaltySavingsDelegate(viewModel::onLoyaltySavingsClick))
            .add(RedeemLoyaltyDelegate(viewModel::onRedeemLoyaltyClick))
            .add(RedeemLoyaltyDeleteDelegate(viewModel::onRedeemLoyaltyDeleteClick))
            .add(NullDelegate(null))
            .build()

        with(binding.emptyCartView) {
            emptyCartActionBtn.setOnClickListener { viewModel.onEmptyCartActionClick() }
        }

        with(binding.cartRv) {
            setHasFixedSize(true)
            // The label is needed because inside with(cartRv) a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@CartFragment.adapter!!
            layoutManager = PreLoadLinearLayoutManager(context).apply {
                preloadCount = 5
            }
        }

        binding.cartSrl.run {
            setColorSchemeColors(requireContext().resolveColor(R.attr.colorAccent, 0))
            setOnRefreshListener { viewModel.onSwipeToRefresh() }
        }

        // A cart change reported elsewhere in the app takes the same reload path as a
        // swipe-to-refresh.
        observe(mainViewModel.cartChanged) {
            viewModel.onSwipeToRefresh()
        }
        // The bottom bar's buy button, while the cart shows it, leads on to the delivery.
        observe(mainViewModel.cartBuyClicks) { viewModel.onCheckoutClick() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so render never touches the binding after the view is gone.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Forces the next render to redraw every guarded part, because restored views may no
        // longer match what the previous comparison assumed.
        lastState = null
    }

    private fun render(state: CartFragmentState) {
        state.content?.let { content ->
            if (lastState?.content?.footerLink != content.footerLink) {
                with(binding.userStoreLabel) {
                    text = content.footerLink.text
                    visibility =
                        if (content.footerLink.visible) View.VISIBLE
                        else View.GONE
                    setOnClickListener { viewModel.onChangeStoreClick() }
                }
            }

            // userRole is part of the check because the empty-cart texts depend on it. For
            // example, an empty list that stays empty while the role changes from REGULAR to
            // MEMBER must still swap the texts.
            if (lastState?.content?.items != content.items || lastState?.content?.userRole != content.userRole) {
                with(binding) {
                    // The list and the empty view are mutually exclusive: the list is visible only
                    // when it has items, and the empty view only when it has none.
                    cartRv.isVisible = content.items.isNotEmpty()
                    adapter!!.submit(content.items)

                    if (content.items.isEmpty()) {
                        emptyCartView.root.visibility = View.VISIBLE

                        // A guest with a cart gets the member's texts; only REGULAR is shown the log-in
                        // wording. Both whens are exhaustive expressions, so a new UserRole value
                        // must be handled here to compile.
                        val labelNotesRes = when (content.userRole) {
                            UserRole.MEMBER, UserRole.GUEST -> R.string.empty_shopping_cart_label_notes_logged_in_user
                            UserRole.REGULAR -> R.string.empty_shopping_cart_label_notes
                        }
                        emptyCartView.emptyCartLabelInstructions.setText(labelNotesRes)

                        val emptyCartBtnRes = when (content.userRole) {
                            UserRole.MEMBER, UserRole.GUEST -> R.string.continue_shopping
                            UserRole.REGULAR -> R.string.log_in
                        }
                        emptyCartView.emptyCartActionBtn.setText(emptyCartBtnRes)
                        root.requestLayout()
                    } else {
                        emptyCartView.root.visibility = View.GONE
                    }
                }
            }
        }

        // The first render always pushes a toolbar state. A non-null bannerState becomes a Custom
        // state, and null falls back to Default shown immediately.
        if (lastState == null || lastState?.bannerState != state.bannerState) {
            mainViewModel.setVisibilityState(
                state.bannerState?.let(ToolbarVisibilityState::Custom)
                    ?: ToolbarVisibilityState.Default(ShowVisibilityState.SHOW_IMMEDIATE)
            )
        }

        // These flags are not compared with lastState, so they are reapplied on every render.
        binding.cartSrl.isRefreshing = state.refreshing
        binding.cartProgressBar.isVisible = state.loading

        // getContentIfNotHandled returns the event only the first time it is read, so redrawing
        // the same state, for example after a restart, does not repeat a navigation or message.
        state.event?.getContentIfNotHandled()?.let { event ->
            when (event) {
                is Message -> render(event.message)

                ToDelivery -> findNavController().navigateSafe(ActionOnlyNavDirections(R.id.toDelivery), null)

                is Product -> mainViewModel.navigate(NavigationCommand.ProductOpen(event.id, 0L, event.source))

                ShowSignIn -> mainViewModel.navigate(NavigationCommand.SignIn)

                // Reapplies the toolbar state even when bannerState is unchanged, which the
                // comparison at the top of render would otherwise skip.
                ToolbarRefresh -> {
                    mainViewModel.setVisibilityState(
                        state.bannerState?.let(ToolbarVisibilityState::Custom)
                            ?: ToolbarVisibilityState.Default(ShowVisibilityState.SHOW_IMMEDIATE)
                    )
                }

                is Loyalty -> findNavController().navigateSafe(
                    LoyaltyRedeemAction(
                        LoyaltyRedeemNavData(
                            navSource = NavSource.CART,
                            balanceEuros = event.wallet.balanceEuros,
                            balancePoints = event.wallet.balancePoints,
                            redeemLimitEuros = event.wallet.redeemLimitEuros,
                            redeemLimitPoints = event.wallet.redeemLimitPoints
                        )
                    ),
                    null
                )

                is DiscountCode -> findNavController().navigateSafe(
                    DiscountCodeAction(
                        DiscountCodeNavData(
                            discountCode = event.code,
                            isWithResult = false
                        )
                    ),
                    null
                )

                is RemoveItem -> findNavController().navigateSafe(
                    RemoveItemFromCartAction(
                        RemoveItemFromCartNavigationParam(
                            itemId = event.itemId,
                            productId = event.productId,
                            inWishList = event.inWishList,
                            warning = event.warning
                        )
                    ),
                    null
                )

                is ShowTerms -> {
                    // The terms from the event are passed unchanged as the destination's argument.
                    findNavController().navigateSafe(
                        TermsAndConditionsAction(event.terms),
                        null
                    )
                }

                is ShowPickUp -> {
                    // The chosen store comes back through the pick-up store result listener
                    // registered in onCreate, which hands it to the view model.
                    findNavController().navigateSafe(
                        PickUpStoreAction(event.storeInfo),
                        null
                    )
                }

                // Marks the cart as the source and not the create-bag screen, so the discount
                // screen knows where it was opened from.
                AddDiscount -> findNavController().navigateSafe(
                    AddDiscountCodeAction(
                        fromCreateBagScreen = false,
                        source = AddDiscountCodeSource.CART
                    ),
                    null
                )

                ShowLogin -> {
                    mainViewModel.navigate(NavigationCommand.Login(2, true))
                }

                ShowRegister -> {
                    mainViewModel.navigate(NavigationCommand.Register(2, true))
                }
            }
        }

        // Stored last, after events are handled, so the next call compares against the state just
        // drawn.
        lastState = state
    }

    /**
     * Lets the Message event reuse the name render; the text goes to showMessage with a null
     * second argument.
     */
    private fun render(message: String) = showMessage(message, null)

}
