package com.raldarel.android.core.ui

import alerts.AlertManager
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import com.raldarel.android.core.domain.interactors.CartStore
import com.raldarel.android.core.domain.session.UserSession
import kotlinx.coroutines.flow.take
import snackbar.SnackBarManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.ui.comparison.ComparisonScreenType
import com.raldarel.android.core.ui.comparison.ComparisonType
import com.raldarel.android.core.utils.AppUpdateChecker
import com.raldarel.android.core.utils.Event
import com.raldarel.android.senukai.R
import common.DeepLinkNavigator
import comparisonstate.ComparisonState
import errors.ErrorReporter
import events.CartEvents
import javax.inject.Inject
import jq.ComparisonInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import navigation.AppNavigator
import navigation.DeepLinkDestination
import com.raldarel.android.core.ui.model.navigation.ProductSource
import navigation.NavigationData
import navigation.NavigationEvent
import navstate.BottomNavViewState
import visibility.ToolbarVisibility

/**
 * The main screen's view model, shared by the screens it hosts: bottom bar state and badges,
 * app-wide navigation (deep links and screens' requests), update checks on resume and the
 * comparison bar.
 */
class MainViewModel @Inject constructor(
    val appUpdateChecker: AppUpdateChecker,
    val deepLinkHandler: DeepLinkNavigator,
    val appNavigator: AppNavigator,
    val comparisonInteractor: ComparisonInteractor,
    val alerts: SnackBarManager,
    val alertManager: AlertManager,
    val userSession: UserSession,
    val cartStore: CartStore,
    private val application: Application,
) : BaseViewModel(), LifecycleEventObserver {

    /** The old version's preferences, where it kept the signed-in user's tokens. */
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    @get:JvmName("errorReporterValue")
    val errorReporter: ErrorReporter get() = errorReporter()

    /** The checkout in progress; an empty one (no id) until a checkout is loaded, as after process death. */
    val checkoutItem = MutableStateFlow(
        CheckoutItem(false, emptyList(), emptyList(), emptyList(), emptyList(), null, null, emptyList(), emptyList(), emptyList(), false),
    )

    val bottomNavViewState = MutableLiveData<BottomNavViewState>(BottomNavViewState.NavigationOnly)

    /** The screens' wishes about the bottom bar, handed on to [bottomNavViewState]. */
    val toolbarVisibility = ToolbarVisibility(bottomNavViewState)

    val bottomNavBadgeState = MutableLiveData<CartEvents>()

    val cartEvents = MutableSharedFlow<CartEvents>(extraBufferCapacity = 4)

    val wishlistEvents = MutableSharedFlow<CartEvents>(extraBufferCapacity = 4)

    // Held until MainActivity collects them: a deep link is routed in onCreate, before the activity starts.
    private val _navigationEvents = Channel<Event<MainUiEvent>>(Channel.BUFFERED)

    val navigationEvents: Flow<Event<MainUiEvent>> = _navigationEvents.receiveAsFlow()

    val comparisonState = MutableStateFlow(ComparisonState(false, ComparisonType.NONE, emptyList()))

    /** The kind of screen on top, which decides whether the comparison bar may show. */
    val comparisonScreenType = MutableStateFlow(ComparisonScreenType.NOT_SUPPORTED)

    private val lifecycleEvents = MutableStateFlow<Lifecycle.Event?>(null)

    /** False while the app is being switched to the user's language, so no check runs then. */
    val hasDesiredLocale = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            appNavigator.dispatcher.events.collect { navigate(it.destination) }
        }
        viewModelScope.launch {
            AccountSettingsEvent.events.collect { event -> event.consume()?.let(::navigate) }
        }
        viewModelScope.launch {
            // Each resume, while the app runs in the wanted locale, checks for an update.
            combine(hasDesiredLocale, lifecycleEvents.filterNotNull(), activityResumedLocaleCombiner)
                .transform { ActivityResumedLocaleFilter(this).emit(it) }
                .onEach(AppUpdatesCheck(this@MainViewModel))
                .catch(AppUpdatesErrorHandler(this@MainViewModel))
                .collect()
        }
        viewModelScope.launch {
            merge(cartEvents, wishlistEvents).collect { bottomNavBadgeState.value = it }
        }
        viewModelScope.launch {
            cartStore.state.filterNotNull().collect(CartCountNotifier(this@MainViewModel))
        }
        viewModelScope.launch {
            // A member signed in by the old version stays signed in: the first session takes its tokens.
            userSession.getSessionFlow().take(1)
                .onEach { MainViewModelObserveUserSession1(this@MainViewModel)(it) }
                .catch { MainViewModelObserveUserSession3(this@MainViewModel)(it) }
                .collect()
        }
        viewModelScope.launch {
            // Adding past the comparison's limit shows the limit alert.
            comparisonInteractor.limitExceededEvents()
                .transform { ComparisonFilter(this).emit(it) }
                .onEach { MainViewModelObserveComparison5(it) }
                .catch { MainViewModelObserveComparison7(it) }
                .collect()
        }
        viewModelScope.launch {
            alertManager.alertEvents.receiveAsFlow().collect { event ->
                event.consume()?.let { alerts.show(application.getString(it.messageId), it.type, it.cancelable) }
            }
        }
        viewModelScope.launch {
            combine(comparisonInteractor.comparisonProducts, comparisonScreenType, ::MainViewModelObserveComparison1)
                .onEach { (compared, type) -> MainViewModelObserveComparison2(compared to (type ?: ComparisonScreenType.NOT_SUPPORTED)) }
                .catch { MainViewModelObserveComparison3(it) }
                .collect()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleEvents.value = event
    }

    fun sendEvent(event: AccountSettingsEvent) = AccountSettingsEvent.send(event)

    fun send(event: AccountSettingsEvent) = sendEvent(event)

    /** Asks the screens that show shared data to load it again. */
    fun refresh() {
        lifecycleEvents.value = Lifecycle.Event.ON_RESUME
    }

    /** The bottom bar's add-to-cart taps, which the product screen on top takes. */
    val addToCartClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onAddToCartClick() {
        addToCartClicks.tryEmit(Unit)
    }

    fun onCartAmountChange(amount: Long) = Unit

    fun onCartBuyClick() = Unit

    fun onDeleteComparisonProductClick(productId: Long) {
        viewModelScope.launch {
            runCatching { comparisonInteractor.removeProduct(productId) }.onFailure { MainViewModelObserveComparison9(it) }
        }
    }

    fun onComparisonProductClick(productId: Long) = MainViewModelObserveComparison8(productId)

    fun onCompareProductsClick() {
        val next = if (comparisonState.value.type == ComparisonType.DIALOG) ComparisonType.FAB else ComparisonType.DIALOG
        MainViewModelObserveComparison10(next)
    }

    private fun emitNavigation(data: NavigationData) {
        _navigationEvents.trySend(Event(MainUiEvent.Navigate(data)))
    }

    /** Turns a deep link's destination into navigation of the main screen. */
    internal fun navigate(destination: DeepLinkDestination) {
        val data = when (destination) {
            DeepLinkDestination.Home -> NavigationData.BottomNav(R.id.navigationHome, popToRoot = true)
            DeepLinkDestination.Cart -> NavigationData.BottomNav(R.id.navigationСheckout, popToRoot = true)
            DeepLinkDestination.Account -> NavigationData.BottomNav(R.id.navigationAccountSettings, popToRoot = true)
            DeepLinkDestination.Orders -> NavigationData.BottomNav(R.id.navigationAccountSettings, actionId = R.id.actionGlobalToOrders)
            DeepLinkDestination.Login, DeepLinkDestination.MembershipSignUp -> directions(R.id.actionGlobalToLogin)
            DeepLinkDestination.Loyalty, DeepLinkDestination.MemberCard ->
                NavigationData.BottomNav(R.id.navigationAccountSettings, actionId = R.id.actionGlobalToSmartNetCard)
            DeepLinkDestination.Comparison -> directions(R.id.actionGlobalToComparison)
            is DeepLinkDestination.ResetPassword -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToResetPassword, args = Bundle().apply { putString("token", destination.token) },
            )
            is DeepLinkDestination.Content -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToContent, args = Bundle().apply { putString("slug", destination.slug) },
            )
            is DeepLinkDestination.Product -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToProduct,
                args = Bundle().apply { putLong("productId", destination.id); putString("source", destination.source.name) },
            )
            is DeepLinkDestination.Category -> NavigationData.BottomNav(
                R.id.navigationCategories, actionId = R.id.actionGlobalToProducts,
                args = Bundle().apply {
                    putLong("categoryId", destination.id)
                    putParcelableArrayList("filters", ArrayList(destination.filters))
                },
            )
            is DeepLinkDestination.ProductList -> NavigationData.BottomNav(
                R.id.navigationCategories, actionId = R.id.actionGlobalToProducts,
                args = Bundle().apply {
                    putString("slug", destination.slug)
                    putStringArrayList("filters", ArrayList(destination.parameterNames))
                },
            )
            is DeepLinkDestination.Web -> NavigationData.ExternalUrl(destination.uri)
        }
        emitNavigation(data)
    }

    /** Turns a screen's navigation request into navigation of the main screen. */
    internal fun navigate(event: NavigationEvent) = when (event) {
        is NavigationEvent.OpenProduct -> navigate(DeepLinkDestination.Product(event.productId, event.source))
    }

    /** Turns a screen's request to the main screen into its navigation. */
    internal fun navigate(event: AccountSettingsEvent) {
        val data = when (event) {
            AccountSettingsEvent.OpenCart -> NavigationData.BottomNav(R.id.navigationСheckout, popToRoot = true)
            // The catalog is page 3, as the home screen asks for it.
            is AccountSettingsEvent.OpenPage -> when (event.page) {
                CATALOG_PAGE -> NavigationData.BottomNav(R.id.navigationCategories, popToRoot = event.popToRoot)
                else -> NavigationData.BottomNav(R.id.navigationHome, popToRoot = event.popToRoot)
            }
            AccountSettingsEvent.Login -> directions(R.id.actionGlobalToLogin)
            AccountSettingsEvent.OpenSettings, AccountSettingsEvent.OpenNotifications ->
                NavigationData.BottomNav(R.id.navigationAccountSettings, popToRoot = true)
            AccountSettingsEvent.NavigateToComparison -> directions(R.id.actionGlobalToComparison)
            is AccountSettingsEvent.OpenSearch -> NavigationData.BottomNav(
                null, actionId = R.id.navigationSearch, args = Bundle().apply { putString("query", event.query) },
            )
            is AccountSettingsEvent.OpenBrand -> productList(Bundle().apply {
                putString("brand", event.brand)
                putString("code", event.code)
                putString("source", ProductSource.HOME.name)
            })
            is AccountSettingsEvent.Products -> productList(Bundle().apply {
                event.id?.let { putLong("categoryId", it) }
                putString("slug", event.slug)
                putString("code", event.code)
                putString("name", event.name)
                putString("brand", event.brand)
                event.categories?.let { putParcelableArrayList("filters", ArrayList(it)) }
                putString("source", event.sources.name)
            })
            is AccountSettingsEvent.ProductDetail -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToProduct,
                args = Bundle().apply {
                    putLong("productId", event.productId)
                    putLong("variantId", event.variantId)
                    putString("source", event.sources.name)
                },
            )
            is AccountSettingsEvent.OpenPublications -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToPublications, args = Bundle().apply { putString("publicationsId", event.identifier) },
            )
            is AccountSettingsEvent.Error -> return
        }
        emitNavigation(data)
    }

    private fun productList(args: Bundle) =
        NavigationData.BottomNav(R.id.navigationCategories, actionId = R.id.actionGlobalToProducts, args = args)

    private fun directions(actionId: Int) = NavigationData.Directions(ActionOnlyNavDirections(actionId))

    private companion object {
        const val CATALOG_PAGE = 3
    }
}
