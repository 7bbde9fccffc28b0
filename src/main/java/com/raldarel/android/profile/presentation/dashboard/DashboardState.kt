package com.raldarel.android.profile.presentation.dashboard

import dashboard.CustomerDashboardUi
import events.ConsumableEvent
import navigation.AccountSettingsEvent

/** The Profile tab's dashboard: what it shows, and the one-shot effect the screen acts on. */
data class DashboardState(
    val effect: ConsumableEvent<DashboardEffect>? = null,
    val content: DashboardUi = DashboardUi(),
) {
    companion object {
        /** The state before the first load; [version] starts the screen's count of states. */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun Initial(version: Int) = DashboardState()
    }
}

/** The dashboard's content: the user's header and menu, once loaded. */
data class DashboardUi(
    val isLoading: Boolean = false,
    val items: CustomerDashboardUi? = null,
)

/** What the dashboard's pipeline hands its reducer. */
sealed class DashboardResult {
    data object Loading : DashboardResult()
    data class Failure(val error: Throwable) : DashboardResult()
    data class Success(val content: CustomerDashboardUi) : DashboardResult()
    data class Effect(val effect: DashboardEffect) : DashboardResult()
}

/** What the dashboard asks its screen to do: open a screen, show a message or retry. */
sealed class DashboardEffect {
    data class OpenProfile(val value: Long) : DashboardEffect()
    data object ShowSnackbar : DashboardEffect()
    data object ShowToast : DashboardEffect()
    data object OpenOrders : DashboardEffect()
    data object Logout : DashboardEffect()
    data object OpenSettings : DashboardEffect()
    data object OpenLogin : DashboardEffect()
    data object OpenOrderHistory : DashboardEffect()
    data object OpenRegister : DashboardEffect()
    data object OpenLogs : DashboardEffect()
    data object OpenNotifications : DashboardEffect()
    data object OpenLocaleSettings : DashboardEffect()
    data class ShowAlert(val value: AccountSettingsEvent) : DashboardEffect()
    data object ShowNoInformation : DashboardEffect()
    data class TrackInstance(val value: String) : DashboardEffect()
    data class Retry(val value: Throwable) : DashboardEffect()

    // The menu's and the header's own destinations.
    data class Order(val id: Long) : DashboardEffect()
    data object Stores : DashboardEffect()
    data object Magazines : DashboardEffect()
    data object SmartNet : DashboardEffect()
    data class Help(val event: AccountSettingsEvent) : DashboardEffect()
    data class Information(val index: Int) : DashboardEffect()
    data object InformationSection : DashboardEffect()
    data object MocksToggles : DashboardEffect()
    data class LogoLongPress(val environment: String) : DashboardEffect()
}
