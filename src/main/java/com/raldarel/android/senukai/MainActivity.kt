/*
 * Hosts the app's single navigation host, its bottom bar and the product comparison views, and
 * connects them to MainViewModel and the injected managers. onCreate builds the views, may trim a
 * restored checkout back stack, then collects five streams while the activity is started:
 * navigation events, errors, snackbars, app update states and comparison state. Navigation events
 * are turned into NavController calls by processNavigationData and its helpers. Deep links from
 * the launch intent and from onNewIntent go through handleDeepLink, which matches the route and
 * dispatches a destination to the view model's app navigator. currentSnackBar is the only view
 * state kept between events, and onDestroy clears it.
 */
package com.raldarel.android.senukai

import alert.SenukaiSnackbar
import analytics.FontScaleEvent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.BaseActivity
import app.MainDestinationChangedListener
import bottomnav.BottomNavViewConfig
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.ui.MainUiEvent
import com.raldarel.android.core.ui.MainViewModel
import com.raldarel.android.core.ui.comparison.ComparisonType
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.utils.AppUpdateChecker
import com.raldarel.android.core.utils.UpdateState
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import common.DeepLinkNavigator
import com.raldarel.android.core.utils.Event
import utils.IntentUtils
import utils.navigateSafe
import common.showSnackbar
import databinding.ActivityMainBinding
import databinding.BottomNavBinding
import errors.ErrorManager
import errors.ErrorReporter
import extensions.sendFragmentResult
import features.FeatureFlags
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.DeepLinkDestination
import navigation.DestinationEvent
import navigation.NavigationData
import navstate.BottomNavViewState
import roles.AUTH_RESULT_KEY
import snackbar.SnackBarManager

/**
 * The lateinit bindings and navController are set in onCreate and used by every later callback, so
 * nothing here may run before onCreate has assigned them.
 */
class MainActivity : BaseActivity() {

    private val viewModel: MainViewModel by viewModels()

    private lateinit var binding: ActivityMainBinding
    private lateinit var bottomNavBinding: BottomNavBinding
    private lateinit var navController: NavController

    @Inject
    lateinit var intentUtils: IntentUtils

    @Inject
    lateinit var exceptionService: ErrorReporter

    @Inject
    lateinit var updateManager: AppUpdateChecker

    @Inject
    lateinit var errorManager: ErrorManager

    @Inject
    lateinit var snackBarManager: SnackBarManager

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installSplashScreen()

        // The view model is registered as a lifecycle observer, so it gets this activity's
        // lifecycle callbacks as well as being collected from below.
        lifecycle.addObserver(viewModel)

        binding = ActivityMainBinding.inflate(layoutInflater)
        bottomNavBinding = BottomNavBinding.bind(binding.bottomNavView)

        setContentView(binding.root)

        // The cast needs navHostFragmentId to be a NavHostFragment in the inflated layout; if it
        // is missing or of another type, onCreate throws.
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment).navController
        // The bottom bar gets the NavController plus view model callbacks for cart actions, and a
        // lambda that sends its exceptions to the error reporter.
        binding.bottomNavView.bind(
            BottomNavViewConfig(
                navController,

                viewModel::onAddToCartClick,
                viewModel::onCartAmountChange,

                viewModel::onCartBuyClick,
                { exceptionService.report(it) },
            ),
        )

        // After process death the checkout state is lost, so a restored checkout screen is left for the cart
        if (savedInstanceState != null && (viewModel.checkoutItem.value as CheckoutItem).id == null) {
            // getBackStackEntry throws IllegalArgumentException when no entry with that id exists,
            // so the catch means the id is not on the back stack. The loop stops at the first
            // checkout id it finds, reports it once and pops back to the cart, which stays on top
            // because the pop is not inclusive.
            for (checkoutId in checkoutFragmentIds) {
                try {
                    navController.getBackStackEntry(checkoutId)
                } catch (e: IllegalArgumentException) {
                    continue
                }
                exceptionService.report(Exception("Trying to restore checkout state"))
                navController.popBackStack(R.id.cartFragment, false)
                break
            }
        }

        // Runs on every onCreate, including after configuration changes, so the font scale is
        // tracked once per activity instance.
        viewModel.analyticsTracker.track(FontScaleEvent(resources.configuration.fontScale))

        // LiveData observers tied to this activity. They update the bottom bar's layout state and
        // its badges.
        viewModel.bottomNavViewState.observe(this, ::processBottomNavViewState)
        viewModel.bottomNavBadgeState.observe(this) { binding.bottomNavView.updateBadgeState(it) }

        lifecycleScope.launch {
            // Each child launch below runs at the same time as the others. They are all cancelled
            // when the activity drops below STARTED and start again on the next start, so events
            // sent while stopped wait for the flows to deliver them.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.navigationEvents.collect { event ->
                        val navDestination: NavDestination? = navController.currentDestination
                        val navId = R.id.forceUpdateFragment

                        // While the force update screen is showing, every navigation event is
                        // dropped. This stops other screens from being pushed over it.
                        if (navDestination?.id == navId) return@collect

                        // An event whose content is null ends processing for that event without
                        // touching navigation.
                        val navEvent = event.getContent() ?: return@collect
                        // Any exception from navigating, including bad destinations and a missing
                        // browser app, is reported here. It does not cancel the collector, so
                        // later events still arrive.
                        try {
                            when (navEvent) {
                                is MainUiEvent.Navigate -> processNavigationData(navEvent.navigationData)
                                is MainUiEvent.EmailConfirmation -> when (navEvent) {
                                    is MainUiEvent.EmailConfirmation.Success -> {
                                        // Listeners must register the same AUTH_RESULT_KEY
                                        // to receive this result.
                                        sendFragmentResult(navEvent.result, AUTH_RESULT_KEY)
                                        // The success snackbar is shown before the back stack
                                        // changes. The confirmation screen is then removed,
                                        // inclusive, and the auth consent screen is opened in its
                                        // place.
                                        snackBarManager.show(
                                            getString(R.string.email_confirmation_success),
                                            SenukaiAlertType.SUCCESS,
                                            false,
                                        )
                                        navController.popBackStack(R.id.emailConfirmationFragment, true)
                                        navController.navigateSafe(
                                            ActionOnlyNavDirections(R.id.actionGlobalToAuthConsentFragment),
                                            null,
                                        )
                                    }
                                    is MainUiEvent.EmailConfirmation.Failure -> {
                                        snackBarManager.show(
                                            getString(R.string.email_confirmation_failure),
                                            SenukaiAlertType.FAILURE,
                                            true,
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Reporting is the only handling; the event counts as consumed even if
                            // navigation failed partway.
                            exceptionService.report(e)
                        }
                    }
                }

                launch {
                    // Turns each error event into a failure snackbar. Errors with no description,
                    // or whose description resolves to null, are skipped without any UI.
                    errorManager.errors.collect { event ->
                        val errorUiError = event.getContent()
                            ?: return@collect
                        with(errorUiError) {
                            val message = description?.resolve(this@MainActivity)
                                ?: return@collect
                            val alertData = SenukaiSnackbar.Params().apply {
                                text = message
                                duration = actionText
                                alertType = SenukaiAlertType.FAILURE

                                // The snackbar is anchored above the bottom bar unless the bar is
                                // hidden, so it does not cover the bar.
                                if (viewModel.bottomNavViewState.value !is BottomNavViewState.Hidden) {
                                    anchorViewId = R.id.bottomNavView
                                }

                                bottomPadding = showBottomPadding
                                hasIcon = true

                                // With an action, the snackbar gets a retry button that calls the
                                // action's signal. Without one, it becomes closable instead.
                                if (action != null) {
                                    val signal = action?.signal

                                    mainAction = SenukaiSnackbar.Action(getString(R.string.generic_retry)) {
                                        signal?.invoke()
                                    }
                                } else {
                                    isClosable = hasIcon
                                }
                            }
                            // Only the error snackbar is tracked. A new error dismisses the
                            // previous one, so at most one error snackbar shows at a time.
                            // Snackbars from snackBarManager are never stored here and are not
                            // dismissed this way.
                            currentSnackBar?.dismiss()
                            currentSnackBar = (binding.root as ConstraintLayout)
                                .showSnackbar(alertData)
                        }
                    }
                }

                launch {
                    // Shows snackbars requested through snackBarManager, such as the email
                    // confirmation results above. The anchor is set on the received data object
                    // itself before it is shown.
                    snackBarManager.snackBars.collect { event ->
                        val snackBarData = event.getContent() ?: return@collect

                        if (viewModel.bottomNavViewState.value !is BottomNavViewState.Hidden) {
                            snackBarData.anchorViewId = R.id.bottomNavView
                        }

                        (binding.root as ConstraintLayout).showSnackbar(snackBarData)
                    }
                }

                launch {
                    // Reacts to app update states published by the update checker.
                    updateManager.updateStates.collect { event ->
                        when (val state = event.getContent() ?: return@collect) {
                            is UpdateState.FlexibleUpdateAvailable -> {
                                try {
                                    // Starts the flexible in-app update flow with this activity as
                                    // the host. A failing intent sender is both reported and
                                    // passed to the error manager, so it also reaches the error
                                    // snackbar collector above.
                                    updateManager.appUpdateManager.startUpdateFlow(
                                        state.appUpdateInfo,

                                        this@MainActivity,
                                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                                    )
                                } catch (e: IntentSender.SendIntentException) {
                                    updateManager.exceptionService.report(e)

                                    updateManager.errorManager.handleError(e)
                                }
                            }
                            is UpdateState.ForceUpdate -> {
                                // A ForceUpdate state without a version throws here, inside the
                                // collector, rather than opening the force update screen.
                                val newVersion = state.newVersion
                                    ?: throw IllegalArgumentException(
                                        "Argument \"newVersion\" is marked as non-null but was passed a null value.",
                                    )
                                val args = Bundle().apply {
                                    putString("currentVersion", "4.12.0")
                                    putString("requiredVersion", newVersion)
                                }
                                // setGraph replaces the whole navigation graph and its back stack
                                // with the force update graph. After this, navigation events are
                                // dropped by the check at the top of the navigation collector.
                                navController.setGraph(R.navigation.navigation_force_update, args)
                            }
                            is UpdateState.OsUpdateRequired -> {
                                // navigateSafe is used for the OS update screen, the same as for
                                // the other global actions in this file.
                                navController.navigateSafe(ActionOnlyNavDirections(R.id.actionGlobalToUpdateOS), null)
                            }
                            is UpdateState.UpdateDownloaded -> {
                                // Once an update is downloaded, an indefinite, closable snackbar
                                // offers to install it. Only the update button calls
                                // completeUpdate; the dismiss action has no callback.
                                val alertData = SenukaiSnackbar.Params().apply {
                                    text = getString(R.string.update_is_ready_to_install)
                                    alertType = SenukaiAlertType.INFORMATION

                                    isClosable = true
                                    duration = BaseTransientBottomBar.LENGTH_INDEFINITE
                                    if (viewModel.bottomNavViewState.value !is BottomNavViewState.Hidden) {
                                        anchorViewId = R.id.bottomNavView
                                    }

                                    positiveAction = SenukaiSnackbar.Action(getString(R.string.update_button)) {
                                        updateManager.completeUpdate()
                                    }

                                    negativeAction = SenukaiSnackbar.Action(getString(R.string.dismiss_button), null)
                                }

                                (binding.root as ConstraintLayout).showSnackbar(alertData)
                            }
                        }
                    }
                }

                launch {
                    // The comparison dialog view and the floating button are mutually exclusive.
                    // The dialog shows only for a visible DIALOG state and the button only for a
                    // visible FAB state, and both are gone when the state is not visible. The
                    // items are pushed to the dialog view on every emission, even while it is
                    // hidden.
                    viewModel.comparisonState.collect { uiState ->
                        with(binding.comparisonView) {
                            visibility = if (uiState.isVisible && uiState.type == ComparisonType.DIALOG) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }

                        binding.comparisonFab.visibility = if (uiState.isVisible && uiState.type == ComparisonType.FAB) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        binding.comparisonView.setComparisonItems(uiState.items)
                    }
                }
            }
        }

        // Registered after the collectors have been launched, and kept for the NavController's
        // lifetime.
        navController.addOnDestinationChangedListener(
            MainDestinationChangedListener(
                this,
            ),
        )

        // Taps inside the comparison view are forwarded straight to the view model, and the
        // floating button starts the same compare action as the view's compare button.
        with(binding.comparisonView) {
            deleteProductListener = viewModel::onDeleteComparisonProductClick
            productClickListener = viewModel::onComparisonProductClick
            compareClickListener = viewModel::onCompareProductsClick
        }

        binding.comparisonFab.setOnClickListener {
            viewModel.onCompareProductsClick()
        }

        // Handles a link that launched the activity. Links that arrive while it is running come
        // through onNewIntent.
        handleDeepLink(intent)
    }

    /**
     * Only VIEW intents that carry data are handled. The route is matched against a lowercased
     * copy of the link, while query values such as tokens are read from the original so their case
     * is kept.
     */
    private fun handleDeepLink(intent: Intent) {
        val data: Uri = intent.data ?: return
        if (intent.action != Intent.ACTION_VIEW) return

        val deepLinkHandler = viewModel.deepLinkHandler
        // A leading locale segment is not part of the route
        val routeSegments = data.pathSegments.filterIndexed { index, segment ->
            index != 0 || !deepLinkHandler.localeSegments.contains(segment)
        }
        // If the path was empty, or held only a locale segment, uri is null and nothing is
        // dispatched, not even a web fallback.
        val uri: Uri? = if (routeSegments.isEmpty()) {
            null
        } else {
            // path(null) clears the path while keeping the scheme, authority, query and fragment.
            // The remaining segments are then appended again, so query parameters survive the
            // rebuild.
            val builder = data.buildUpon().path(null)
            for (segment in routeSegments) {
                builder.appendPath(segment)
            }
            builder.build()
        }

        val navData: DeepLinkDestination? = if (uri != null) {
            val pathSegments = uri.pathSegments
            val match = deepLinkHandler.uriMatcher.match(Uri.parse(uri.toString().lowercase(Locale.ROOT)))
            val userSession = deepLinkHandler.userSession
            // Each matcher code maps to one destination or to null. The null branches either just
            // post a notifier event or found a missing or unparsable parameter, and in both cases
            // no navigation is dispatched.
            when (match) {
                // This code does not navigate. It publishes the confirmation token through its
                // notifier, and does nothing at all when the token parameter is absent.
                100 -> {
                    val token = uri.getQueryParameter("confirmation_token")
                    if (token != null) {
                        deepLinkHandler.confirmationTokenNotifier.events.value = Event(token)
                    }
                    null
                }
                // Codes 101, 102 and 111 send only MEMBER users to their screen. Every other role
                // is sent to Login.
                101 -> if (userSession.currentUser().role == UserRole.MEMBER) {
                    DeepLinkDestination.Account
                } else {
                    DeepLinkDestination.Login
                }
                102 -> if (userSession.currentUser().role == UserRole.MEMBER) {
                    DeepLinkDestination.Orders
                } else {
                    DeepLinkDestination.Login
                }
                103 -> DeepLinkDestination.Content(pathSegments.getOrNull(1))
                // Codes 104 and 105 both build a product list. The first always uses an empty
                // first argument, and the second uses the second path segment or empty when it is
                // missing, with all query parameter names passed along.
                104 -> deepLinkHandler.productListDestination("", uri.queryParameterNames)
                105 -> deepLinkHandler.productListDestination(pathSegments.getOrNull(1) ?: "", uri.queryParameterNames)
                106 -> {
                    // The last segment counts as an id only when there are more than two segments.
                    // For three segments a, b and 42, parseId gets "42". A result that parseId
                    // rejects posts nothing.
                    val idSegment = if (pathSegments.size > 2) pathSegments.lastOrNull() else null
                    if (idSegment != null) {
                        val id = deepLinkHandler.parseId(idSegment.trim())
                        if (id != null) {
                            deepLinkHandler.linkedIdNotifier.events.value = Event(id)
                        }
                    }
                    null
                }
                107 -> DeepLinkDestination.Cart
                // Any role except REGULAR opens loyalty. REGULAR users get no navigation at all
                // rather than a login prompt.
                108 -> if (userSession.currentUser().role != UserRole.REGULAR) {
                    DeepLinkDestination.Loyalty
                } else {
                    null
                }
                109 -> DeepLinkDestination.Home
                // Null, so no navigation, when the reset_password_token parameter is absent.
                110 -> uri.getQueryParameter("reset_password_token")?.let { DeepLinkDestination.ResetPassword(it) }
                111 -> if (userSession.currentUser().role == UserRole.MEMBER) {
                    DeepLinkDestination.Account
                } else {
                    DeepLinkDestination.Login
                }
                112 -> {
                    // Same last-segment rule as code 106, but the parsed id opens a product screen
                    // tagged as coming from a deep link instead of posting an event.
                    val idSegment = if (pathSegments.size > 2) pathSegments.lastOrNull() else null
                    if (idSegment != null) {
                        deepLinkHandler.parseId(idSegment.trim())?.let {
                            DeepLinkDestination.Product(it, ProductSource.DEEPLINK)
                        }
                    } else {
                        null
                    }
                }
                113 -> {
                    val segments = uri.pathSegments
                    if (segments.size < 2) {
                        null
                    } else {
                        // Filters come either from a ".../f/<attribute>/<id>" path or from the "f" query parameter
                        val allSegments = uri.pathSegments
                        // For a path of five segments such as c, shoes, f, 12 and 345, the last
                        // three are f, 12 and 345, so one filter with value "12" is built. The
                        // category id comes from parseId on "345". With fewer than four segments,
                        // or when the third segment from the end is not "f", the query form is
                        // used instead.
                        val lastSegments = if (allSegments.size >= 4) allSegments.takeLast(3) else null
                        val filters = if (lastSegments != null && lastSegments[0] == "f") {
                            listOf(FilterParameter("f[attrs][]", lastSegments[1], true))
                        } else {
                            (uri.getQueryParameter("f") ?: "").trim()
                                .splitToSequence("Z")
                                .map { it.trim() }
                                .toList()
                                .mapNotNull { deepLinkHandler.parseId(it) }
                                .map { FilterParameter("f[attrs][]", it.toString(), true) }
                        }
                        // If the last segment does not parse, the whole link yields no navigation,
                        // even when filters were found.
                        deepLinkHandler.parseId(segments.last().trim())?.let {
                            DeepLinkDestination.Category(it, filters)
                        }
                    }
                }
                // MEMBER users get the member card. Everyone else is offered membership sign-up.
                114 -> if (userSession.currentUser().role == UserRole.MEMBER) {
                    DeepLinkDestination.MemberCard
                } else {
                    DeepLinkDestination.MembershipSignUp
                }
                115 -> DeepLinkDestination.Comparison
                // The browser gets the link whole, its locale segment too
                else -> DeepLinkDestination.Web(data)
            }
        } else {
            null
        }
        // The destination is not navigated here. It goes to the app navigator's dispatcher with
        // false as its second argument.
        navData?.let { viewModel.appNavigator.dispatcher.dispatch(DestinationEvent(it, false)) }

        // Clearing the data makes any later call with this same intent return early at the null
        // check, so one link is handled only once.
        intent.data = null
    }

    /**
     * Forwards each LiveData bottom bar state to the view.
     */
    private fun processBottomNavViewState(state: BottomNavViewState) {
        binding.bottomNavView.updateBottomBar(state)
    }

    /**
     * The activity's stored intent is not replaced. Only the new intent is handled, and its data
     * is then cleared.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleDeepLink(intent)
    }

    /**
     * Called only from the navigation collector, so any exception here is reported there.
     */
    private fun processNavigationData(data: NavigationData) {
        when (data) {
            is NavigationData.BottomNav -> processBottomNav(data)
            is NavigationData.Directions -> processNavigation(
                data.directions,
                data.bottomNavId,
                data.clearInitialDestination,
                data.inclusive,
            )
            is NavigationData.PopBackStack -> {
                // With no destination id this is a plain single pop.
                val destination = data.destinationId
                if (destination != null) {
                    val inclusive = data.inclusive
                    val navDestination = navController.findDestination(destination)
                    // Popping to a nested graph without inclusive pops to that graph's start
                    // destination, which leaves the graph's first screen on top.
                    if (navDestination is NavGraph && !inclusive) {
                        navController.popBackStack(navDestination.startDestinationId, false)
                    } else {
                        navController.popBackStack(destination, inclusive)
                    }
                } else {
                    navController.popBackStack()
                }
            }
            is NavigationData.ExternalUrl -> openInBrowser(data.uri)
        }
    }

    /**
     * The tab is selected first, then the stack is optionally popped to the tab's root, and only
     * then is the action navigated. This order means the action lands on top of that tab's root.
     */
    private fun processBottomNav(data: NavigationData.BottomNav) {
        val bottomNavId: Int? = data.bottomNavId
        if (bottomNavId != null) {
            bottomNavBinding.bottomNavigationView.selectedItemId = bottomNavId
        }

        // popToRoot does nothing without a tab id. For a graph tab the start destination is kept,
        // and otherwise the tab's own destination is kept.
        if (data.popToRoot && bottomNavId != null) {
            val destination = navController.findDestination(bottomNavId)
            if (destination is NavGraph) {
                navController.popBackStack(destination.startDestinationId, false)
            } else {
                navController.popBackStack(bottomNavId, false)
            }
        }

        val actionId: Int? = data.actionId
        if (actionId != null) {
            // The action id and args go to NavController.navigate directly, so an action that is
            // invalid from the current destination throws into the collector's catch.
            navController.navigate(actionId, data.args, null)
        }
    }

    /**
     * Same tab-first ordering as processBottomNav, but here the tab must be a nested graph. The
     * popping depends on both clearInitialDestination and a tab id, and the directions are applied
     * last through navigateSafe.
     */
    private fun processNavigation(
        navDirections: NavDirections?,
        bottomNavId: Int?,
        clearInitialDestination: Boolean,
        includeIdInPopUp: Boolean,
    ) {
        if (bottomNavId != null) {
            bottomNavBinding.bottomNavigationView.selectedItemId = bottomNavId
        }

        if (clearInitialDestination && bottomNavId != null) {
            // The cast fails when the id is not found or is not a graph, and that exception
            // reaches the navigation collector's catch. Passing includeIdInPopUp as true also
            // removes the tab's start destination.
            val bottomNavGraph = navController.graph.findNode(bottomNavId) as NavGraph
            navController.popBackStack(bottomNavGraph.startDestinationId, includeIdInPopUp)
        }

        if (navDirections != null) {
            navController.navigateSafe(navDirections, null)
        }
    }

    /**
     * startActivity throws ActivityNotFoundException when no app can open the link. Because this
     * runs inside the navigation collector, that is reported rather than crashing the app.
     */
    private fun openInBrowser(uri: Uri) = startActivity(
        Intent(
            Intent.ACTION_VIEW,
            uri,
        ).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            // The selector makes the system pick an app that handles plain web links
            selector = Intent().apply {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.fromParts("http", "", null)
            }
        },
    )

    /**
     * The error snackbar reference and the update install listener are released before the
     * superclass is destroyed. The listener is unregistered only if the update checker holds one.
     */
    override fun onDestroy() {
        currentSnackBar = null
        updateManager.installStateListener?.let { updateManager.appUpdateManager.unregisterListener(it) }

        super.onDestroy()
    }

    /**
     * A property initializer, so it is set when the object is constructed and is ready before
     * onCreate reads it, even though it is declared below. Only the presence of these ids on the
     * back stack matters, not their order.
     */
    private val checkoutFragmentIds = setOf(
        R.id.deliveryOptionsFragment,
        R.id.deliverySummaryFragment,
        R.id.storeSearchFragment,
        R.id.pickUpPointFragment,
        R.id.paymentSummaryFragment,
        R.id.checkoutReviewFragment,
        R.id.checkoutSuccessFragment,
        R.id.checkoutReviewProductsFragment,
        R.id.paymentBottomSheet,
        R.id.shippingAddressBottomSheet,
        R.id.exitCheckoutBottomSheet,
        R.id.pickupPointInfoBottomSheet,
        R.id.deliveryMethodBottomSheet,
    )

    /**
     * Holds only the latest error snackbar, so the next error can dismiss it. It is nulled in
     * onDestroy so it does not outlive the activity.
     */
    private var currentSnackBar: SenukaiSnackbar? = null
}
