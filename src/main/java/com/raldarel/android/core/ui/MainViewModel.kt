package com.raldarel.android.core.ui

import screens.ContactDetailsFragmentArgs
import shippingaddress.ShippingDeleteAddressBottomSheetArgs
import alerts.AlertManager
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import com.raldarel.android.core.domain.interactors.CartStore
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.domain.session.LogOutUseCase
import com.raldarel.android.core.domain.session.SessionRepository
import com.raldarel.android.core.utils.BuildConfigUtils
import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
import kotlinx.coroutines.flow.flow
import com.raldarel.android.core.domain.usersettings.UserSettings
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import snackbar.SnackBarManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.core.os.bundleOf
import authinteractor.AuthInteractor
import authmodels.AuthItem
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import navigation.NavigationEvent.ApiService.ServerErrorMessage
import events.ConsumableEvent
import kotlinx.coroutines.flow.mapNotNull
import roles.USER_ROLE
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
import coredomain.ComparisonInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import navigation.AppNavigator
import navigation.DeepLinkDestination
import navigation.DestinationEvent
import com.raldarel.android.core.ui.model.navigation.ProductSource
import navigation.NavigationData
import navigation.NavigationEvent
import navigation.NavigationCommand
import navstate.BottomNavViewState
import screen.SimpleWebViewNavArgs
import visibility.ToolbarVisibility
import bottomsheet.WishlistsBottomSheetArgs
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.core.views.wishlist.WishlistProductNavData
import events.FavoriteEvent
import events.FavoriteEvents
import com.raldarel.android.wishlist.presentation.screens.nestedwishlist.WishlistNestedFragmentArguments
import com.raldarel.android.wishlist.presentation.screens.wishlist.WishlistFragmentArgs
import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentArguments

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
    val checkoutUpdater: com.raldarel.android.core.utils.CheckoutUpdater,
    val checkoutInteractor: interactor.CheckoutInteractor,
    private val application: Application,
    val favoriteEvents: FavoriteEvents,
    // profile
    val logOutUseCase: LogOutUseCase,
    val logOutTrigger: SessionRepository,
    // auth
    val repository: AuthInteractor,
    val userSettings: UserSettings,
    // A promotion's link opens the promotion
    val promoItemUseCase: categories.PromoRepository,
    val promoNavigation: navigation.PromoNavigation,
    // A product's variant, which the wishlists sheet ticks
    val productRepository: productdata.ProductRepository,
) : BaseViewModel(), LifecycleEventObserver {

    /** The promotion ids that links hand on (promotions/.../<id>). */
    val promoIdsUseCase get() = deepLinkHandler.linkedIdNotifier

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

    /** Where dispatched destinations come from. */
    val navigationSource: AppNavigator.Dispatcher get() = appNavigator.dispatcher

    /** The last navigation request, handed on once through [navigationMapper]. */
    val navigation = MutableStateFlow<ConsumableEvent<NavigationEvent>?>(null)

    val navigationMapper = NavigationMapper()

    /** False while the app is being switched to the user's language, so no check runs then. */
    val hasDesiredLocale = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            // Dispatched destinations, taken while the app runs in the user's language.
            observeGlobalNavigation(combine(hasDesiredLocale, lifecycleEvents) { desired, event -> desired to event }).collect()
        }
        viewModelScope.launch {
            navigation.filterNotNull().collect(GlobalNavigationCollector(FlowCollector { _navigationEvents.trySend(Event(it)) }, this@MainViewModel))
        }
        viewModelScope.launch {
            // The first launch opens the onboarding, with the consent choice over its first page. It
            // counts as completed once shown, so later launches open the home screen.
            runCatching {
                if (!userSettings.first().isOnboardingCompleted()) {
                    userSettings.update { it.copy(onboardingCompleted = true) }
                    emitNavigation(NavigationData.Directions(ActionOnlyNavDirections(R.id.actionGlobalToOnboarding)))
                    emitNavigation(NavigationData.Directions(ActionOnlyNavDirections(R.id.toMarketingConsentFragment)))
                }
            }.onFailure { errorHandler().handle(it) }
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
            // An initial or cleared cart hands on the store's stream instead of itself.
            cartStore.state.filterNotNull()
                .flatMapLatest { cart -> flow { CartStoreFlatMap(this@MainViewModel)(this, cart) } }
                .catch(CartStoreErrorHandler(this@MainViewModel))
                .collect(CartCountNotifier(this@MainViewModel))
        }
        // The checkout updater reads the checkout again after ten quiet minutes while the app is in front.
        viewModelScope.launch { checkoutUpdater.observeCheckoutUpdateFlow().collect() }
        viewModelScope.launch { checkoutUpdater.observeCheckoutUpdaterFlow().collect() }
        viewModelScope.launch { lifecycleEvents.collect(CheckoutUpdaterLifecycle(this@MainViewModel)) }
        viewModelScope.launch { checkoutUpdater.errorEvents.collect { handleCartError(it) } }
        viewModelScope.launch { checkoutInteractor.checkoutFlow.filterNotNull().collect(CheckoutUpdateErrorHandler(this@MainViewModel)) }
        viewModelScope.launch {
            // A member signed in by the old version stays signed in: the first session takes its tokens.
            userSession.getSessionFlow().take(1)
                .onEach { LegacyCredentialsMigration(this@MainViewModel)(it) }
                .catch { LegacyCredentialsErrorHandler(this@MainViewModel)(it) }
                .collect()
        }
        viewModelScope.launch {
            // Adding past the comparison's limit shows the limit alert.
            comparisonInteractor.limitExceededEvents()
                .transform { ComparisonFilter(this).emit(it) }
                .onEach { showComparisonLimitAlert(it) }
                .catch { reportComparisonLimitError(it) }
                .collect()
        }
        viewModelScope.launch {
            alertManager.alertEvents.receiveAsFlow().collect { event ->
                event.consume()?.let { alerts.show(application.getString(it.messageId), it.type, it.cancelable) }
            }
        }
        viewModelScope.launch {
            // A confirmation link's token is confirmed at the shop, which signs the member in.
            flow<Any?> { MainViewModelObserveEmailConfirmationNavFlow(this) }.collect()
        }
        viewModelScope.launch {
            combine(comparisonInteractor.comparisonProducts, comparisonScreenType, ::pairWithScreenType)
                .onEach { (compared, type) -> reduceComparisonProducts(compared to (type ?: ComparisonScreenType.NOT_SUPPORTED)) }
                .catch { reportComparisonProductsError(it) }
                .collect()
        }
        viewModelScope.launch { flow<Unit> { observeNavigateToPromoFlow(this@MainViewModel) }.collect() }
        viewModelScope.launch {
            // Each log-out signal ends the session in both versions, then moves to another tab.
            flow<Unit> { observeLogOutFlow(this@MainViewModel) }.collect()
        }
    }

    // wishlist
    init {
        viewModelScope.launch { favoriteEvents.flow.collect(::onFavoriteEvent) }
    }

    /** A favourite tap's wish: a sign-in, the lists to choose from, or its error shown. */
    private fun onFavoriteEvent(event: FavoriteEvent) = when (event) {
        FavoriteEvent.LoginRequired -> navigate(AccountSettingsEvent.Login)
        // The lists hold variants: the sheet ticks those holding the product's default one, as the shop gives it.
        is FavoriteEvent.Changed -> viewModelScope.launch {
            runCatching { productRepository.observe(event.productId, 0L).first().variantId }
                .onSuccess { navigate(AccountSettingsEvent.ChooseWishlists(WishlistProductNavData(event.productId, !event.addToFavorites, it))) }
                .onFailure { alerts.show(it.message.orEmpty(), SenukaiAlertType.FAILURE, true) }
        }
        is FavoriteEvent.Failed -> alerts.show(event.throwable.message.orEmpty(), SenukaiAlertType.FAILURE, true)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleEvents.value = event
    }

    fun sendEvent(event: AccountSettingsEvent) = AccountSettingsEvent.send(event)

    /** The profile's stores ask for a store's sheet so. */
    fun post(event: AccountSettingsEvent) = sendEvent(event)

    fun send(event: AccountSettingsEvent) = sendEvent(event)

    /** Tells of a screen's failure in a snackbar. */
    fun sendErrorEvent(event: events.ErrorEvent) = when (event) {
        events.ErrorEvent.Show -> alerts.show(application.getString(R.string.generic_error), SenukaiAlertType.FAILURE, true)
    }

    /** Opens the description sheet a screen asks for. */
    fun postEvent(event: accountsettings.AccountSettingsEvent) = when (event) {
        is accountsettings.AccountSettingsEvent.Navigate ->
            emitNavigation(NavigationData.BottomNav(null, actionId = R.id.actionToDescriptionBottomSheet, args = event.args))
    }

    /** The review's placed order. */
    fun postEvent(event: AccountSettingsEvent) = navigate(event)

    /** Asks the screens that show shared data to load it again. */
    fun refresh() {
        lifecycleEvents.value = Lifecycle.Event.ON_RESUME
        refreshRequests.tryEmit(Unit)
    }

    /** Shared data saved on a screen (the user data's name), which the screens that show it load again. */
    val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun refreshData() = refreshRequests.tryEmit(Unit)

    /** The bottom bar's add-to-cart taps, which the product screen on top takes. */
    val addToCartClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onAddToCartClick() {
        addToCartClicks.tryEmit(Unit)
    }

    fun onCartAmountChange(amount: Long) = Unit

    /** How the checkout's last update went, for the checkout screens. */
    val checkoutUpdateState = MutableStateFlow<checkout.CheckoutUpdateState?>(null)

    fun updateCheckoutState(state: checkout.CheckoutUpdateState, loading: Boolean) {
        checkoutUpdateState.value = state
        loadingFlow.value = loading
    }

    /** A failed load of the cart or the checkout is recorded; the screens that show them tell the user. */
    fun handleCartError(error: Throwable) {
        errorReporter.report(error)
    }

    /** The bottom bar's buy button; the cart takes it as the way to the checkout. */
    val cartBuyClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onCartBuyClick() {
        cartBuyClicks.tryEmit(Unit)
    }

    /** The cart as another account's after a sign-in or sign-out: the cart screen loads it again. */
    val cartChanged: Flow<Unit> = userSession.getSessionFlow().map { it.tokens }.distinctUntilChanged().drop(1).map { }

    /** A screen's wish about the bottom bar: its own state of it, or the bare tabs. */
    fun setVisibilityState(state: toolbar.ToolbarVisibilityState) {
        bottomNavViewState.value = when (state) {
            is toolbar.ToolbarVisibilityState.Custom -> state.state
            is toolbar.ToolbarVisibilityState.Default -> BottomNavViewState.NavigationOnly
        }
    }

    /** Turns a screen's request (a product, the sign-in screens) into navigation of the main screen. */
    fun navigate(command: NavigationCommand) {
        when (command) {
            is NavigationCommand.ProductOpen -> navigate(
                AccountSettingsEvent.ProductDetail(command.productId, command.variantId, command.source),
            )
            NavigationCommand.SignIn -> emitNavigation(directions(R.id.actionGlobalToAuthConsentFragment))
            is NavigationCommand.Login -> emitNavigation(directions(R.id.actionGlobalToLogin))
            is NavigationCommand.Register -> emitNavigation(directions(R.id.actionGlobalToSignUp))
        }
    }

    fun onDeleteComparisonProductClick(productId: Long) {
        viewModelScope.launch {
            runCatching { comparisonInteractor.removeProduct(productId) }.onFailure { reportComparisonRemoveError(it) }
        }
    }

    fun onComparisonProductClick(productId: Long) = openComparisonProduct(productId)

    /** The button opens the bar of compared products; the bar's compare button opens the comparison table. */
    fun onCompareProductsClick() {
        if (comparisonState.value.type == ComparisonType.DIALOG) {
            reduceComparisonType(ComparisonType.FAB)
            navigate(AccountSettingsEvent.NavigateToComparison)
        } else {
            reduceComparisonType(ComparisonType.DIALOG)
        }
    }

    /** A confirmed e-mail signs the member in. */
    suspend fun handleEmailConfirmationResult(result: AuthItem) = repository.syncSettingsAndUpdateSession(result)

    /** One confirmation link's token, confirmed at the shop (a newer link's cancels it). */
    internal fun emailConfirmationNavFlow(event: Event<String>) =
        observeEmailConfirmationNavFlow(flowOf(event).mapNotNull { it.getContent() }.map(::ConsumableEvent))

    /** A screen without its own view model asks for [action]; [replace]: in the shown screen's place. */
    fun onAction(action: navigationevents.ReviewProductsViewModel, replace: Boolean) {
        if (replace) emitNavigation(NavigationData.PopBackStack())
        when (action) {
            navigationevents.ReviewProductsViewModel.OpenBarcodeScanner -> navigate(AccountSettingsEvent.BarcodeScanner)
        }
    }

    /** Back from the screen shown (categories: the interim screen's search bar). */
    fun navigateBack() = emitNavigation(NavigationData.PopBackStack())

    // The pick-up point search, done, closes itself. It is popped by its id: its info
    // sheet may still be closing above it, and a plain back would take the sheet's entry instead.
    /** The payment summary's loading is over. */
    fun resetState() {
        loadingFlow.value = false
    }

    fun dismiss() = emitNavigation(NavigationData.PopBackStack(R.id.pickUpPointFragment, inclusive = true))

    private fun emitNavigation(data: NavigationData) {
        _navigationEvents.trySend(Event(MainUiEvent.Navigate(data)))
    }

    /** A dispatched destination is taken unless the app is being switched to the user's language. */
    fun canHandleGlobalNavigation(event: DestinationEvent): Boolean = hasDesiredLocale.value

    /** What MainActivity does for a navigation request. */
    inner class NavigationMapper {
        fun map(event: NavigationEvent): MainUiEvent? = when (event) {
            is NavigationEvent.GlobalDestination -> MainUiEvent.Navigate(navigationData(event.event.destination))
            is NavigationEvent.OpenProduct -> MainUiEvent.Navigate(navigationData(DeepLinkDestination.Product(event.productId, event.source)))
            // An e-mail confirmation's outcome goes to MainActivity as its own event.
            is ServerErrorMessage -> MainUiEvent.EmailConfirmation.Success(bundleOf(USER_ROLE to event.message))
            NavigationEvent.ApiService.Failure -> MainUiEvent.EmailConfirmation.Failure
        }
    }

    /** The navigation of the main screen that shows a deep link's destination. */
    private fun navigationData(destination: DeepLinkDestination): NavigationData =
        when (destination) {
            DeepLinkDestination.Home -> NavigationData.BottomNav(R.id.navigationHome, popToRoot = true)
            DeepLinkDestination.Cart -> NavigationData.BottomNav(R.id.navigationСheckout, popToRoot = true)
            DeepLinkDestination.Account -> NavigationData.BottomNav(R.id.navigationAccountSettings, popToRoot = true)
            DeepLinkDestination.Orders -> NavigationData.BottomNav(R.id.navigationAccountSettings, actionId = R.id.actionGlobalToOrders)
            DeepLinkDestination.Login -> directions(R.id.actionGlobalToLogin)
            DeepLinkDestination.MembershipSignUp -> directions(R.id.actionGlobalToSignUp)
            DeepLinkDestination.Loyalty, DeepLinkDestination.MemberCard ->
                NavigationData.BottomNav(R.id.navigationAccountSettings, actionId = R.id.actionGlobalToSmartNetCard)
            DeepLinkDestination.Comparison -> directions(R.id.actionGlobalToComparison)
            is DeepLinkDestination.ResetPassword -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToResetPassword, args = Bundle().apply { putString("token", destination.token) },
            )
            // A content page is the shop's web page, shown in the simple web view.
            is DeepLinkDestination.Content -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToContent,
                args = SimpleWebViewNavArgs(
                    SimpleWebViewArguments(destination.slug.orEmpty(), "https://www.store.example/content/${destination.slug.orEmpty()}?mobile=1", true),
                ).toBundle(),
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

    /** Hands a navigation request to the main screen, through [navigationMapper]. */
    internal fun navigate(event: NavigationEvent) {
        navigation.value = ConsumableEvent(event)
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
            // The Profile tab's own screens.
            AccountSettingsEvent.OpenSettings -> profileTab(R.id.accountSettingsFragment)
            AccountSettingsEvent.OpenNotifications -> profileTab(R.id.consentSettingsFragment)
            is AccountSettingsEvent.OpenProfile -> NavigationData.BottomNav(R.id.navigationAccountSettings, popToRoot = true)
            AccountSettingsEvent.OpenOrders, AccountSettingsEvent.OpenOrderHistory -> profileTab(R.id.actionGlobalToOrders)
            AccountSettingsEvent.OpenLogs -> directions(R.id.actionGlobalToMocksToggles)
            AccountSettingsEvent.OpenPersonalInfoEvent -> profileTab(R.id.profileUserDataFragment)
            AccountSettingsEvent.OpenPasswordChangeEvent -> profileTab(R.id.confirmPasswordFragment)
            AccountSettingsEvent.OpenDeliveryAddressesEvent -> profileTab(R.id.shippingAddressesFragment)
            AccountSettingsEvent.OpenDeleteAccountEvent -> profileTab(R.id.deleteAccountFragment)
            AccountSettingsEvent.ConfirmPassword -> profileTab(R.id.changePasswordNewPasswordFragment)
            is AccountSettingsEvent.ItemClicked -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToContent,
                args = Bundle().apply { putParcelable("arguments", SimpleWebViewArguments(event.screenName, event.url, true)) },
            )
            is AccountSettingsEvent.Open -> NavigationData.BottomNav(null, actionId = R.id.orderFragment, args = bundleOf("orderId" to event.orderId))
            is AccountSettingsEvent.PublicationClicked -> return navigate(AccountSettingsEvent.ItemClicked(event.url, event.title))
            // The profile's shipping addresses and stores
            is AccountSettingsEvent.EditAddress -> NavigationData.BottomNav(
                null, actionId = R.id.contactDetailsFragment, args = ContactDetailsFragmentArgs(event.params).toBundle(),
            )
            is AccountSettingsEvent.DeleteAddress -> NavigationData.BottomNav(
                null, actionId = R.id.shippingDeleteAddressBottomSheet, args = ShippingDeleteAddressBottomSheetArgs(event.data).toBundle(),
            )
            is AccountSettingsEvent.OpenStoreInfo -> NavigationData.BottomNav(
                null, actionId = R.id.profileStoreInfoBottomSheet,
                args = bottomsheet.StoreInfoBottomSheetArgs(com.raldarel.android.core.views.storeinfo.navigation.StoreInfoNavData(event.store, false)).toBundle(),
            )
            is AccountSettingsEvent.Help -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToContent,
                args = Bundle().apply {
                    putParcelable("arguments", SimpleWebViewArguments(event.title, BuildConfigUtils(application).baseUrl + "pages/help", true))
                },
            )
            AccountSettingsEvent.Logout -> return logOutUseCase.logOut()
            // Nothing sends these to the main screen yet.
            is AccountSettingsEvent.ShowSnackbar, is AccountSettingsEvent.ShowToast -> return
            // The auth screen opened on its sign-up or its log-in page.
            is AccountSettingsEvent.Navigate -> authPage("SIGN_UP")
            is AccountSettingsEvent.Show -> authPage("LOG_IN")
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
            // wishlist
            is AccountSettingsEvent.OpenWishlist -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToWishlist, args = WishlistFragmentArgs(
                    WishlistNestedFragmentArguments.DefaultWishlistArguments(event.wishlistId, event.wishlistName),
                ).toBundle(),
            )
            is AccountSettingsEvent.EditWishlist -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToWishlistEdit, args = bundleOf("arguments" to event.arguments),
            )
            is AccountSettingsEvent.EditWishlistProduct -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToWishlistProductEdit, args = bundleOf("arguments" to event.args),
            )
            is AccountSettingsEvent.ChooseWishlists -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToWishlists, args = WishlistsBottomSheetArgs(event.product).toBundle(),
            )
            is AccountSettingsEvent.Error -> return alerts.show(event.text ?: event.title.orEmpty(), SenukaiAlertType.FAILURE, true)
            // categories
            is AccountSettingsEvent.ProductDetails -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToProduct,
                args = Bundle().apply {
                    putLong("productId", event.productId)
                    putLong("variantId", event.variantId)
                    putString("source", event.productSource.name)
                },
            )
            is AccountSettingsEvent.Description -> NavigationData.BottomNav(null, actionId = R.id.actionGlobalToDescription, args = event.arguments)
            is AccountSettingsEvent.Promotion -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToProduct,
                args = Bundle().apply {
                    putLong("productId", event.productId)
                    putLong("promoId", event.promoId)
                    putString("source", event.source.name)
                },
            )
            is AccountSettingsEvent.ShowErrorMessage, is AccountSettingsEvent.OpenCategory,
            AccountSettingsEvent.ShowNoMessage, AccountSettingsEvent.ShowServerError -> return
            // A searched text opens its product list over the search screen
            is AccountSettingsEvent.Search -> if (event.productSource == null) NavigationData.BottomNav(
                null, actionId = R.id.navigationSearch, args = Bundle().apply { putString("query", event.searchQuery) },
            ) else NavigationData.BottomNav(null, actionId = R.id.actionGlobalToProducts, args = Bundle().apply {
                putParcelable("args", ProductsFragmentArguments(
                    categoryId = null, filters = event.filterParameters.orEmpty(), search = event.searchQuery,
                    title = event.searchQuery, source = event.productSource,
                ))
            })
            AccountSettingsEvent.BarcodeScanner -> directions(R.id.actionGlobalToBarcodeScan)
            AccountSettingsEvent.OpenProductsListScreen -> {
                emitNavigation(NavigationData.PopBackStack())
                directions(R.id.actionGlobalToBarcodeNotFound)
            }
            is AccountSettingsEvent.CategoryProducts -> productList(Bundle().apply {
                putLong("categoryId", event.categoryId)
                event.promoId?.let { putString("promoId", it.toString()) }
                putString("source", event.productSource.name)
            })
            is AccountSettingsEvent.PromoSubCategories -> NavigationData.BottomNav(
                null, actionId = R.id.actionGlobalToPromoSubCategories, args = promosubcategories.PromoSubCategoriesFragmentArgs(event.promo).toBundle(),
            )
            AccountSettingsEvent.PromoCategories -> NavigationData.BottomNav(null, actionId = R.id.actionGlobalToPromoCategories)
            AccountSettingsEvent.Back, AccountSettingsEvent.Dismiss -> NavigationData.PopBackStack()
            is AccountSettingsEvent.Update, is AccountSettingsEvent.Message, AccountSettingsEvent.Review -> return
            is AccountSettingsEvent.ShowMessage -> return navigate(AccountSettingsEvent.EditAddress(event.message))
            is AccountSettingsEvent.OrderSuccess -> NavigationData.BottomNav(null, actionId = R.id.toCheckoutSuccess, args = Bundle().apply {
                putLong("orderId", event.orderId)
                putString("source", event.source.name)
            })
        }
        emitNavigation(data)
    }

    /** A screen of the Profile tab, over the screen that asks for it. */
    private fun profileTab(destinationId: Int) = NavigationData.BottomNav(null, actionId = destinationId)

    /** A product list, over the screen that asks for it on its own tab. */
    private fun productList(args: Bundle) =
        NavigationData.BottomNav(null, actionId = R.id.actionGlobalToProducts, args = args)

    private fun authPage(authType: String) =
        NavigationData.BottomNav(null, actionId = R.id.actionGlobalToLogin, args = Bundle().apply { putString("authType", authType) })

    private fun directions(actionId: Int) = NavigationData.Directions(ActionOnlyNavDirections(actionId))

    private companion object {
        const val CATALOG_PAGE = 3
    }
}
