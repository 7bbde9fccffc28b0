/*
 * A bottom bar that pairs a navigation menu with a purchase strip, whose content comes from state
 * objects. bind must run first: it stores the button and amount callbacks and wires the
 * NavController to the menu. After that, updateBadgeState shows cart and wishlist counts as menu
 * badges, and updateBottomBar switches between four strip layouts by showing and hiding binding
 * groups. The last price animation is kept in a field so that detaching the view can cancel it.
 */
package com.raldarel.android.senukai.ui.views

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.raldarel.android.core.utils.gone
import com.raldarel.android.core.utils.goneAll
import com.raldarel.android.core.utils.visible
import com.raldarel.android.core.views.amount.ProductAmountView
import com.raldarel.android.senukai.R
import java.math.BigDecimal
import java.math.RoundingMode
import animation.AnimatorCallbackListener
import bottomnav.BottomNavViewConfig
import events.CartEvents
import navstate.BottomNavViewState as ToolbarVisibilityState
import databinding.BottomNavBinding
import formatting.formatDecimal
import formatting.formatPrice
import tabs.TabClickListener
import themes.resolveThemeColor
import timber.log.Timber

class BottomNavView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * The first access is in init, so inflation into this layout happens during construction
     * rather than on later use.
     */
    private val binding by lazy { BottomNavBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Set by the QuantityLimits branch each time it runs, and cancelled in onDetachedFromWindow.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Both callbacks stay null until bind, so taps before then pass the throttle but invoke
     * nothing.
     */
    private var onPrimaryClick: (() -> Unit)? = null
    private var onSecondaryClick: (() -> Unit)? = null
    private var tabListener: TabClickListener? = null

    init {
        // Repeated taps within one second are ignored
        binding.primaryButton.setOnClickListener(object : View.OnClickListener {
            // Starting at zero lets the first tap through, since the current time is far more than
            // one second past the epoch.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // Example: taps at t, t+600 and t+1000 ms fire the callback at t and t+1000 only;
                // the ignored tap does not move lastClickTime.
                if (currentTimeMillis - lastClickTime >= 1000L) {
                    lastClickTime = currentTimeMillis
                    onPrimaryClick?.invoke()
                }
            }
        })
        // This listener keeps its own timestamp, so the two buttons are throttled independently of
        // each other.
        binding.addToCartButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime >= 1000L) {
                    lastClickTime = currentTimeMillis
                    onSecondaryClick?.invoke()
                }
            }
        })
    }

    private fun setupNavController(navController: NavController) {
        binding.bottomNavigationView.setupWithNavController(navController)
        // The wiring above marks only a tab whose graph holds the destination, so a shared screen (a
        // product list, a product, search) kept whichever tab was marked before. The tab whose
        // screens are shown is marked instead; the back stack is read once the change is dispatched.
        navController.addOnDestinationChangedListener { controller, _, _ ->
            post { controller.shownTab()?.isChecked = true }
        }
        // Tapping the current tab again pops back to that tab's own destination; false keeps that
        // destination on the stack. A tab's graph is popped to its start destination, as the graph's
        // own entry lies below that screen. A marked tab whose stack is not the one shown is opened.
        binding.bottomNavigationView.setOnItemReselectedListener { item ->
            if (navController.shownTab() != item) {
                // This navigates to the tapped item's destination, and the reselect handling stops
                // there.
                NavigationUI.onNavDestinationSelected(item, navController)
                return@setOnItemReselectedListener
            }
            // When the item id names a nested graph, the pop target is that graph's start
            // destination, so the graph's first screen stays on top.
            val tab = navController.graph.findNode(item.itemId)
            navController.popBackStack(if (tab is NavGraph) tab.startDestinationId else item.itemId, false)
        }
        binding.bottomNavigationView.menu.children.forEach { item ->
            item.setOnMenuItemClickListener { clickedItem ->
                tabListener?.onTabClicked(clickedItem)
                // Returning false leaves the click unconsumed, so the menu's normal selection and
                // navigation still run after the tab listener.
                false
            }
        }
    }

    /** The tab of the nearest tab graph on the back stack; shared screens belong to no tab. */
    private fun NavController.shownTab() = currentBackStack.value.asReversed()
        .firstNotNullOfOrNull { binding.bottomNavigationView.menu.findItem(it.destination.id) }

    /**
     * The callbacks are stored before the navigation wiring, so the buttons and amount view are
     * set up even if that wiring throws.
     */
    fun bind(callbacks: BottomNavViewConfig) {
        onPrimaryClick = callbacks.onCartBuyClick
        onSecondaryClick = callbacks.onAddToCartClick
        binding.productAmount.valueChangeListener = callbacks.onCartAmountChange
        setupNavController(callbacks.navController)
    }

    fun updateBadgeState(state: CartEvents) {
        // The match covers two CartEvents types and picks the menu item whose badge changes.
        val itemId = when (state) {
            is CartEvents.CartCountChanged -> R.id.navigationСheckout
            is CartEvents.WishlistCountChanged -> R.id.navWishlist
        }
        val count = state.count()

        // A count of 3 shows a badge reading 3; zero or a negative count removes the badge instead
        // of showing 0.
        if (count > 0) {
            binding.bottomNavigationView.getOrCreateBadge(itemId).apply {
                number = Math.max(0, count)
                badgeTextColor = context.getColor(R.color.white)
                // When the theme does not resolve the attribute, the fallback is white, the same
                // colour as the badge text.
                backgroundColor = resolveThemeColor(
                    context,
                    R.attr.badgeBackgroundColor,
                    context.getColor(R.color.white),
                )
            }
        } else {
            binding.bottomNavigationView.removeBadge(itemId)
        }
    }

    fun updateBottomBar(state: ToolbarVisibilityState) {
        when (state) {
            is ToolbarVisibilityState.Visible -> with(binding) {
                val order = state.info
                val currencyCode = order.alternativeUnit
                val quantity = order.quantity
                val deposit = order.deposit
                val alternativePrice = order.alternativePrice
                // The alternative price line is only used for prices above one
                val payDirect = if (alternativePrice != null && alternativePrice > BigDecimal.ONE) {
                    alternativePrice.add(deposit ?: BigDecimal.ZERO)
                        .multiply(BigDecimal.valueOf(quantity))
                        .setScale(4, RoundingMode.HALF_UP)
                } else {
                    null
                }

                // The alternative line needs both a unit and a computed amount; if either is
                // missing, the group is hidden.
                if (currencyCode != null && payDirect != null) {
                    alternativePriceText.text = payDirect.formatDecimal() + " " + currencyCode
                    alternativePriceGroup.visible()
                } else {
                    alternativePriceGroup.gone()
                }
                // A missing price makes the total zero, and a NumberFormatException raised while
                // computing it is logged and also gives zero.
                val pay = try {
                    val price = order.price
                    if (price != null) {
                        price.add(deposit ?: BigDecimal.ZERO)
                            .multiply(BigDecimal.valueOf(quantity))
                            .setScale(4, RoundingMode.HALF_UP)
                    } else {
                        BigDecimal.ZERO
                    }
                } catch (e: NumberFormatException) {
                    Timber.e(e, e.message)
                    BigDecimal.ZERO
                }
                totalPriceText.text = context.getString(
                    R.string.price_euro_text_from_text,
                    pay.formatPrice(),
                )
                totalPriceGroup.visible()
                // The amount view receives the current quantity along with its minimum, maximum
                // and step.
                productAmount.configure(order.quantity, order.minQuantity, order.maxQuantity, order.quantityStep)
                // In this layout the amount controls and totals are shown and the add-to-cart
                // strip is hidden.
                addToCartGroup.gone()
                amountGroup.visible()
                this@BottomNavView.visible()
            }
            is ToolbarVisibilityState.QuantityLimits -> with(binding) {
                val limits = state.info
                addToCartButton.text = addToCartButton.context.getString(
                    R.string.add_to_checkout_with_amount_cart_buy,
                    limits.amount,
                )
                // A disabled button is also dimmed to 40% opacity.
                addToCartButton.isEnabled = limits.enabled
                addToCartButton.alpha = if (limits.enabled) 1.0f else 0.4f
                val newPrice = priceText.context.getString(
                    R.string.price_euro_text_from_text,
                    limits.price.formatPrice(),
                )
                // Empty text means no price has been shown yet, so the new price is set at once
                // without animation.
                val hasPrice = priceText.text.isNotEmpty()
                // An already shown price is swapped through a short scale animation
                val priceAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    priceText,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f),
                )
                // When an animation runs, the text is swapped by this listener rather than
                // directly.
                priceAnimator.addListener(AnimatorCallbackListener { priceText.text = newPrice })
                priceAnimator.duration = 300L
                priceAnimator.interpolator = AccelerateInterpolator()
                // Scaling up over 300 ms and then reversing once over another 300 ms gives a 600
                // ms pulse that ends at normal size.
                priceAnimator.repeatMode = ValueAnimator.REVERSE
                priceAnimator.repeatCount = 1
                if (hasPrice) {
                    priceAnimator.start()
                }
                // The field is replaced even when this animator is not started, so detach cancels
                // only the latest one.
                animator = priceAnimator
                if (!hasPrice) {
                    priceText.text = newPrice
                }
                // A disabled price uses a different text colour resource as well as the disabled
                // state.
                priceText.isEnabled = limits.enabled
                priceText.setTextColor(
                    priceText.context.getColor(if (limits.enabled) R.color.bunker else R.color.bombay),
                )
                // This layout shows only the add-to-cart strip; the order totals and amount
                // controls are hidden.
                goneAll(alternativePriceGroup, totalPriceGroup, amountGroup)
                addToCartGroup.visible()
                this@BottomNavView.visible()
            }
            is ToolbarVisibilityState.Hidden -> gone()
            is ToolbarVisibilityState.NavigationOnly -> with(binding) {
                // All four strips are hidden, but the bar itself stays visible so the navigation
                // menu remains.
                goneAll(alternativePriceGroup, totalPriceGroup, amountGroup, addToCartGroup)
                this@BottomNavView.visible()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This cancels a pulse still running when the view leaves the window.
        animator?.cancel()
    }
}
