/*
 * Builds the account settings screen from the user's store items and carries out log-out requests.
 * One loading flag serves both paths: it turns on when the settings flow starts or a log-out
 * request arrives, and off when a settings list is emitted or a log-out event is consumed.
 * logoutEvent is collected from init, while logoutTask revokes the access token whenever it is
 * read.
 */
package com.raldarel.android.profile.presentation.accountsettings

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.base.viewmodel.ViewModelFlow
import com.raldarel.android.core.domain.session.LogOutUseCase
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.utils.BuildConfigUtils
import com.raldarel.android.profile.data.UserSettingsApi
import common.StateHolder
import events.ConsumableEvent
import javax.inject.Inject
import coredomain.UserStoreInteractor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import settingitems.SettingsList

/**
 * The account settings: the account's screens, the user's shop among them, and log out, which
 * ends the token at the shop and hands the log-out signal to the main screen.
 */
class AccountSettingsViewModel @Inject constructor(
    userStoreInteractor: UserStoreInteractor,
    private val userSession: UserSession,
    private val userSettingsApi: UserSettingsApi,
    private val logOutUseCase: LogOutUseCase,
    val userSettings: AccountUserSettings,
) : BaseViewModel() {

    /**
     * progressState below is this same flow object, so both names show one flag.
     */
    val loadingState = MutableStateFlow(false)

    val progressState = loadingState

    /**
     * Null store items are dropped, so the flag set on start stays true until the first list comes
     * through.
     */
    val settingsState = StateHolder<SettingsList?>(
        userStoreInteractor.observeStoreItems().filterNotNull()
            .transform { SettingsMapCollector<Any>(this, this@AccountSettingsViewModel).emit(it) }
            .onStart { loadingState.value = true }
            .onEach { loadingState.value = false }
            .catch { AccountSettingsItemErrorHandler(this@AccountSettingsViewModel)(it) },
        viewModelScope,
        null,
    )

    val error = StateHolder<ConsumableEvent<Throwable?>>(errorEvents, viewModelScope, ConsumableEvent(null))

    val logoutEvent = ViewModelFlow<Unit>(replay = 0)

    /** Ends the session's access token at the shop. */
    val logoutTask: Deferred<Unit>
        get() = viewModelScope.async {
            // A getter, so each read starts a new revoke in viewModelScope and returns a new
            // Deferred; with no session or no access token nothing is revoked.
            userSession.awaitSession()?.tokens?.accessToken?.let { userSettingsApi.revoke(it) }
        }

    init {
        // Collected from construction for the scope's life: loading turns on as a request arrives,
        // and turns off just before logOut only when consume() yields a value.
        viewModelScope.launch {
            logoutEvent.flow
                .onEach { loadingState.value = true }
                .transform { ConsumableEventCollector<Unit>(this, this@AccountSettingsViewModel).emit(it) }
                .onEach { event -> event.consume()?.let { loadingState.value = false; logOutUseCase.logOut() } }
                .catch { LogoutErrorHandler(this@AccountSettingsViewModel)(it) }
                .collect()
        }
    }

    /** What the mocks screen left on: picking a shop goes with the store features. */
    class AccountUserSettings @Inject constructor(buildConfigUtils: BuildConfigUtils) {
        /**
         * A function reference, so isShopEnabled asks buildConfigUtils each time it is called
         * rather than once.
         */
        val permissions = Permissions(buildConfigUtils::isFeatureEnabled)

        class Permissions(val isShopEnabled: () -> Boolean)
    }
}
