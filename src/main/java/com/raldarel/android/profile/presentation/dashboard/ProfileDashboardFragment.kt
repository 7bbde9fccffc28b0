/*
 * Shows the profile dashboard as Compose content and turns one-shot effects from its view model
 * into navigation, system settings screens, alerts, a stored preference or events posted to
 * accountSettingsEvent. SetComposableContent passes the collected dashboardState and the view
 * model's click handlers to DashboardContent, and binds viewModel.events to processEvents. Reload
 * requests come from two places, sharedViewModel.refreshRequests and onRetryRequested, and both
 * end by emitting Unit into viewModel.retryRequests.
 */
package com.raldarel.android.profile.presentation.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Build
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import alerts.AlertUtils
import base.BaseViewModelFragment
import base.LoginDirections
import base.RegisterDirections
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.utils.ComposeEventBinder
import events.ConsumableEvent as Event
import utils.IntentUtils
import utils.NavigationHelper
import com.raldarel.android.core.utils.SharedPreferencesHelper
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.senukai.R
import navigation.AccountSettingsEvent
import javax.inject.Inject
import navigation.NavDirectionsAction
import kotlinx.coroutines.launch
import ui.DashboardContent

class ProfileDashboardFragment :
    BaseViewModelFragment<ProfileDashboardViewModel>(
        ProfileDashboardViewModel::class.java
    ) {

    /**
     * Injected before use and used only to start the per-app language settings screen.
     */
    @Inject
    lateinit var intentUtils: IntentUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data saved on another screen (a new name) is loaded again, as a retry loads it, while this screen waits behind.
        lifecycleScope.launch { sharedViewModel.refreshRequests.collect { viewModel.retryRequests.tryEmit(Unit) } }
    }

    override fun onRetryRequested(retryEvent: Event<RetryRequestType>) {
        // Reading content directly does not consume the event, so a retry of any other type
        // returns here and stays unhandled.
        if (retryEvent.content != RetryRequestType.RELOAD) return
        // The reload is emitted only when getContentIfNotHandled yields content, so the same
        // RELOAD event handed in again does not trigger a second load.
        if (retryEvent.getContentIfNotHandled() != null) {
            viewModel.retryRequests.tryEmit(Unit)
        }
    }

    private fun processEvents(event: Event<DashboardEffect>?) {
        // A null event, or one whose content was already taken, ends processing with no action, so
        // each effect is acted on at most once.
        when (val effect = event?.getContentIfNotHandled() ?: return) {
            is DashboardEffect.OpenProfile -> {
                // Profile, orders, settings, logs and logout go through accountSettingsEvent,
                // while login, register and notifications navigate directly from this fragment.
                accountSettingsEvent.value = AccountSettingsEvent.OpenProfile(effect.value)
            }
            DashboardEffect.ShowSnackbar -> {
                accountSettingsEvent.value = AccountSettingsEvent.ShowSnackbar(3, false)
            }
            DashboardEffect.ShowToast -> {
                accountSettingsEvent.value = AccountSettingsEvent.ShowToast(3, false)
            }
            DashboardEffect.OpenOrders -> {
                accountSettingsEvent.value = AccountSettingsEvent.OpenOrders
            }
            DashboardEffect.Logout -> {
                accountSettingsEvent.value = AccountSettingsEvent.Logout
            }
            DashboardEffect.OpenSettings -> {
                accountSettingsEvent.value = AccountSettingsEvent.OpenSettings
            }
            DashboardEffect.OpenLogin -> {
                NavigationHelper.navigate(findNavController(), LoginDirections(), null)
            }
            DashboardEffect.OpenOrderHistory -> {
                accountSettingsEvent.value = AccountSettingsEvent.OpenOrderHistory
            }
            DashboardEffect.OpenRegister -> {
                NavigationHelper.navigate(findNavController(), RegisterDirections(), null)
            }
            DashboardEffect.OpenLogs -> {
                accountSettingsEvent.value = AccountSettingsEvent.OpenLogs
            }
            DashboardEffect.OpenNotifications -> {
                NavigationHelper.navigate(
                    findNavController(),
                    NavDirectionsAction(R.id.toNotificationsSettings),
                    null
                )
            }
            DashboardEffect.OpenLocaleSettings -> {
                val utils = intentUtils
                // Inside this block the receiver is the activity, so packageName and
                // startActivityForResult belong to the activity, not the fragment.
                with(requireActivity()) {
                    // Per-app language settings exist from Android 13 on
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        utils.startActivity(
                            this,
                            Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                                // A package URI naming this app opens the language page for this
                                // app alone.
                                data = Uri.fromParts(
                                    "package",
                                    packageName,
                                    null
                                )
                            }
                        )
                    } else {
                        // Below Android 13 only the system-wide language list can be opened, here
                        // with request code 0.
                        startActivityForResult(Intent(Settings.ACTION_LOCALE_SETTINGS), 0)
                    }
                }
            }
            is DashboardEffect.ShowAlert -> {
                // ShowAlert already carries a finished AccountSettingsEvent, which is posted
                // unchanged.
                accountSettingsEvent.value = effect.value
            }
            is DashboardEffect.ShowNoInformation -> {
                // Shown from this fragment as a warning with a fixed text rather than passed
                // through accountSettingsEvent.
                AlertUtils.show(
                    this,
                    getString(R.string.no_information_available),
                    SenukaiAlertType.WARNING
                )
            }
            is DashboardEffect.TrackInstance -> {
                // Stores the effect's value in shared preferences under the key instance_id.
                SharedPreferencesHelper.save(requireContext(), true, "instance_id", effect.value)
            }
            is DashboardEffect.Retry -> {
                // RELOAD is the one retry type that onRetryRequested passes on to retryRequests.
                retry(effect.value, RetryRequestType.RELOAD)
            }
            // The menu's and the header's own destinations.
            is DashboardEffect.Order -> NavigationHelper.navigate(
                findNavController(), NavDirectionsAction(R.id.toOrderFragment, bundleOf("orderId" to effect.id)), null
            )
            // Stores, magazines and SmartNet open fixed destinations with no arguments.
            DashboardEffect.Stores -> NavigationHelper.navigate(findNavController(), NavDirectionsAction(R.id.toProfileStoresFragment), null)
            DashboardEffect.Magazines -> NavigationHelper.navigate(findNavController(), NavDirectionsAction(R.id.toPublicationFragment), null)
            DashboardEffect.SmartNet -> NavigationHelper.navigate(findNavController(), NavDirectionsAction(R.id.actionGlobalToSmartNetCard), null)
            is DashboardEffect.Help -> accountSettingsEvent.value = effect.event
            is DashboardEffect.Information, DashboardEffect.InformationSection ->
                NavigationHelper.navigate(findNavController(), NavDirectionsAction(R.id.toProfileInformationFragment), null)
            // Opens the mocks toggles screen through a global action, reached from the
            // onMocksTogglesClick handler.
            DashboardEffect.MocksToggles -> NavigationHelper.navigate(findNavController(), NavDirectionsAction(R.id.actionGlobalToMocksToggles), null)
            is DashboardEffect.LogoLongPress -> showToast(effect.environment)
        }
    }

    @Composable
    override fun SetComposableContent() {
        // collectAsState gives DashboardState.Initial(0) until dashboardState first emits, and
        // each new state recomposes DashboardContent.
        DashboardContent(
            state = viewModel.dashboardState.collectAsState(DashboardState.Initial(0)).value,
            onLoginClick = viewModel::onLoginClick,
            onRegisterClick = viewModel::onRegisterClick,
            onOrderHistoryClick = viewModel::onOrderHistoryClick,
            onOrderClick = viewModel::onOrderClick,
            onMainMenuClick = viewModel::onMainMenuClick,
            onLogoLongPressClick = viewModel::onLogoLongPressClick,
            onMocksTogglesClick = viewModel::onMocksTogglesClick
        )
        // Composed together with the content, so effects are handled while this composition is
        // active, and each one reaches processEvents.
        ComposeEventBinder(
            viewModel.events,
            onEvent = this::processEvents
        )
    }
}
