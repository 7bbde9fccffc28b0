/*
 * Builds the Profile tab's state from one merged stream of results. The load pipeline in items and
 * one mapped stream per kind of click all pass through DashboardStateReducer via scan, and stateIn
 * keeps the latest state from construction on. A load runs whenever the signed-in flag changes and
 * on each trigger or retry, and a newer load cancels an older one. The click methods only push
 * into their own buffered flows, so the UI can call them without suspending. events is derived
 * from that same state.
 */
package com.raldarel.android.profile.presentation.dashboard

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.orders.OrderState
import com.raldarel.android.core.domain.models.orders.OrderStateColor
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.utils.BuildConfigUtils
import com.raldarel.android.profile.data.UserSettingsApi
import com.raldarel.android.profile.domain.interactor.impl.UserSettingsInteractorImpl
import com.raldarel.android.profile.presentation.models.ProfileMainIdentifierTypes
import dashboard.CustomerDashboardUi
import dashboard.ProductsImageUiModel
import dashboarditems.DashboardMenuItemModel
import errors.ErrorReporter
import java.math.BigDecimal
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import orderapi.OrderResponse
import order.OrderProfileUi

/**
 * The Profile tab: loads the profile's menu and, for a signed-in user, the profile with the newest
 * order (again when the session changes or a retry is asked for, as after a saved name), and turns the screen's clicks
 * into effects.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProfileDashboardViewModel @Inject constructor(
    userSession: UserSession,
    private val userSettingsInteractor: UserSettingsInteractorImpl,
    private val userSettingsApi: UserSettingsApi,
    val environment: Environment,
) : BaseViewModel() {

    val errorLogger: ErrorReporter get() = errorLogger()

    /**
     * Public so the screen can ask for a reload. Each value reruns load with the current signed-in
     * flag, even if the flag has not changed. There is one buffer slot, so a second retry that
     * arrives before the first is taken makes tryEmit return false, and that retry is lost.
     */
    val retryRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Each kind of click has its own flow with one buffer slot, so the click methods' tryEmit
     * never suspends. A click that finds the slot still full is dropped.
     */
    private val loginClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val registerClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val orderHistoryClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val orderClicks = MutableSharedFlow<Number>(extraBufferCapacity = 1)
    private val mainMenuClicks = MutableSharedFlow<DashboardMenuItemModel>(extraBufferCapacity = 1)
    private val logoLongPressClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val mocksTogglesClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * combine emits only once both sides have a value, so nothing loads until the session has
     * emitted and DashboardItemTrigger or a retry has fired at least once. flatMapLatest cancels a
     * running load when the next one starts. If the user signs in during a guest load, only the
     * signed-in result comes out. Each load emits the loading result first, then Success, or
     * DashboardItemFlowError's failure if load throws.
     */
    private val items = userSession.getSessionFlow().map { it.isLoggedIn }.distinctUntilChanged()
        .combine(merge(DashboardItemTrigger.trigger(), retryRequests)) { isLoggedIn, _ -> isLoggedIn }
        .flatMapLatest { isLoggedIn ->
            flow<DashboardResult> { emit(DashboardResult.Success(load(isLoggedIn))) }
                .onStart { emit(DashboardItemFlowLoading.loading()) }
                .catch { emit(DashboardItemFlowError.failure(this@ProfileDashboardViewModel, it)) }
        }

    /**
     * catch sits above scan, so an exception escaping any source ends the merged flow, and
     * StateErrorHandler's single result is the last one reduced. scan emits its seed first, and
     * that seed equals the stateIn initial value. Eagerly starts collecting in viewModelScope at
     * construction, so the first load needs no subscriber.
     */
    val dashboardState: StateFlow<DashboardState> = merge(
        items,
        LoginClicksFlow.mapLoginClicks(loginClicks),
        RegisterClicksFlow.mapRegisterClicks(registerClicks),
        OrderHistoryClicksFlow.mapOrderHistoryClicks(orderHistoryClicks),
        OrderClicksFlow.mapOrderClicks(orderClicks),
        MainMenuClicksFlow.mapMainMenuClicks(mainMenuClicks),
        LogoLongPressClicksFlow.mapLogoLongPressClicks(logoLongPressClicks, this),
        MocksTogglesClicksFlow.mapMocksTogglesClicks(mocksTogglesClicks),
    )
        .catch { emit(StateErrorHandler.handle(this@ProfileDashboardViewModel, it)) }
        .scan(DashboardState.Initial(0), DashboardStateReducer::reduce)
        .stateIn(viewModelScope, SharingStarted.Eagerly, DashboardState.Initial(0))

    val events = SpecialEffectMapper.mapEffect(dashboardState)

    fun onLoginClick() {
        loginClicks.tryEmit(Unit)
    }

    fun onRegisterClick() {
        registerClicks.tryEmit(Unit)
    }

    fun onOrderHistoryClick() {
        orderHistoryClicks.tryEmit(Unit)
    }

    fun onOrderClick(id: Long) {
        orderClicks.tryEmit(id)
    }

    fun onMainMenuClick(item: DashboardMenuItemModel) {
        // The click is tracked before it is queued, so it is tracked even when tryEmit drops it.
        MainMenuClickTracker.track(this, item)
        mainMenuClicks.tryEmit(item)
    }

    fun onLogoLongPressClick() {
        logoLongPressClicks.tryEmit(Unit)
    }

    fun onMocksTogglesClick() {
        mocksTogglesClicks.tryEmit(Unit)
    }

    /** The menu (a guest's without the account settings) and a signed-in user's profile. */
    private suspend fun load(isLoggedIn: Boolean): CustomerDashboardUi {
        // For a guest, the page with the USER_SETTINGS identifier is left out; a signed-in user
        // gets every page. Each page keeps only its items' titles.
        val menu = userSettingsApi.getPages().pages
            .filter { isLoggedIn || it.identifier != ProfileMainIdentifierTypes.USER_SETTINGS.identifier }
            .map { DashboardMenuItemModel(it.id, it.identifier, it.title, it.items.map { item -> item.title }) }
        // Only the first value of the profile flow is awaited. Any exception here reaches the
        // catch in items and becomes a failure result.
        val profile = if (isLoggedIn) userSettingsInteractor.getProfile().first() else null
        val order = profile?.order
        // With no order, isOrderPending and lastOrder stay null rather than false. Any state other
        // than COMPLETED or CANCELED counts as pending.
        return CustomerDashboardUi(
            firstName = profile?.profile?.firstName,
            isOrderPending = order?.let { it.state != OrderState.COMPLETED.name && it.state != OrderState.CANCELED.name },
            lastOrder = order?.let(::orderUi),
            menu = menu,
        )
    }

    /**
     * orderDate parses only the first ten characters of createdAt, so the timestamp must begin
     * with a yyyy-MM-dd date. Otherwise parse throws and the whole load fails. canViewOrder is
     * always true, and each item of the order gives one image.
     */
    private fun orderUi(order: OrderResponse) = OrderProfileUi(
        id = order.id,
        orderNumber = order.number,
        status = OrderProfileUi.Status(order.stateName, stateColor(order.state).colorId),
        description = order.stateDescription,
        orderDate = LocalDate.parse(order.createdAt.take(10)),
        totalSum = BigDecimal.valueOf(order.total),
        canViewOrder = true,
        remainingProductImages = order.items.map { ProductsImageUiModel(it.imageUrl) },
    )

    /** The shop the app talks to: production, or the QA base URL that the mocks screen saved. */
    class Environment @Inject constructor(private val buildConfigUtils: BuildConfigUtils) {
        enum class Type { PRODUCTION, QA }

        fun current(): Type = if (buildConfigUtils.baseUrl == buildConfigUtils.qaBaseUrl) Type.PRODUCTION else Type.QA
    }

    companion object {
        /**
         * Only COMPLETED and CANCELED get colours of their own, green and red. Every other state
         * string, including an unknown one, is grey.
         */
        fun stateColor(state: String): OrderStateColor = when (state) {
            OrderState.COMPLETED.name -> OrderStateColor.GREEN
            OrderState.CANCELED.name -> OrderStateColor.RED
            else -> OrderStateColor.GREY
        }
    }
}
