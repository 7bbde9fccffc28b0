/*
 * Walks MainActivity's onboarding through its NavHostFragment. launch() starts an activity and
 * records its controller, so tearDown can destroy every launched activity. The helpers
 * pastConsentChoice, toNotifications, toConsent, toSignUp and toStore each build on the one
 * before: they click one button per step and wait with settle until the expected fragment is the
 * nav host's primary navigation fragment. Results are checked on the screens, in the stored user
 * settings read by settings(), and in the shop's /v1/me.json profile, which me() reads with the
 * session's access token.
 */
package com.raldarel.android.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.settle
import com.raldarel.android.core.signIn
import com.raldarel.android.onboarding.ui.consents.MarketingConsentFragment
import com.raldarel.android.onboarding.ui.consents.personalize.MarketingConsentPersonalizeFragment
import com.raldarel.android.onboarding.ui.onboardingconsent.OnboardingConsentFragment
import com.raldarel.android.onboarding.ui.onboardinginfo.OnboardingInfoFragment
import com.raldarel.android.onboarding.ui.onboardingnotifications.OnboardingNotificationsFragment
import com.raldarel.android.onboarding.ui.onboardingselectstore.OnboardingSelectStoreFragment
import com.raldarel.android.onboarding.ui.onboardingsignup.OnboardingSignUpFragment
import com.raldarel.android.auth.ui.auth.AuthFragment
import com.raldarel.android.auth.ui.login.LogInFragment
import com.raldarel.android.onboarding.ui.onboardingstore.OnboardingStoreFragment
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import kotlinx.coroutines.runBlocking
import listitems.Header
import listitems.PickUpPoint
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import settings.Consents
import shopserver.ShopServer

/** The first launch of MainActivity walks the onboarding; the next launch opens the home screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private lateinit var server: ShopServer
    private lateinit var graph: CoreComponent
    /**
     * A list, because one test launches the activity twice and must destroy both.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        graph = graphFor(ApplicationProvider.getApplicationContext(), server)
    }

    @After
    fun tearDown() {
        launched.forEach { it.destroy() }
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun theFirstLaunchShowsTheOnboardingAndTheNextOneTheHomeScreen() {
        val host = launch()
        assertTrue(settle { shown(host) is MarketingConsentFragment })
        // The bottom navigation is hidden while the onboarding shows.
        assertEquals(View.GONE, host.requireActivity().findViewById<View>(R.id.bottomNavView)!!.visibility)
        // The setting is already true while the first onboarding screen is showing, which is why
        // the second launch below goes straight to home.
        assertTrue(settings().onboardingCompleted)

        // removeAt both drops and destroys the first controller, so tearDown does not destroy it a
        // second time.
        launched.removeAt(0).destroy()
        val again = launch()
        assertTrue(settle { again.navController.currentDestination?.parent?.id == R.id.navigationHome })
    }

    @Test
    fun acceptAllAndRejectAllKeepBothConsentsAndShowTheInfoPages() {
        val host = launch()
        settle { shown(host) is MarketingConsentFragment }
        (shown(host) as MarketingConsentFragment).binding.acceptAllBtn.performClick()
        assertTrue(settle { shown(host) is OnboardingInfoFragment })
        // Accept all stores both consents as true.
        assertEquals(Consents(marketing = true, privacy = true), settings().consents)

        // A member's choice reaches the shop too.
        signIn(graph, server)
        host.navController.navigate(R.id.toMarketingConsentFragment)
        settle { shown(host) is MarketingConsentFragment }
        (shown(host) as MarketingConsentFragment).binding.rejectAllBtn.performClick()
        assertTrue(settle { shown(host) is OnboardingInfoFragment })
        assertEquals(Consents(marketing = false, privacy = false), settings().consents)
        // The shop profile's marketing consent is read over HTTP to confirm the rejection was
        // sent.
        assertEquals(false, me()["marketing_consent"].asBoolean)
    }

    @Test
    fun personalizeSavesEachConsentAndClosesTheChoice() {
        val host = launch()
        settle { shown(host) is MarketingConsentFragment }
        (shown(host) as MarketingConsentFragment).binding.personalizeBtn.performClick()
        assertTrue(settle { shown(host) is MarketingConsentPersonalizeFragment })
        val screen = shown(host) as MarketingConsentPersonalizeFragment

        screen.binding.consentAnalyticsReadMoreTv.performClick()
        // Read more opens the description bottom sheet, which is popped again before the switches
        // are used.
        assertTrue(settle { host.navController.currentDestination?.id == R.id.descriptionBottomSheet })
        host.navController.popBackStack()

        // Analytics off also locks the marketing switch.
        screen.binding.consentAnalyticsDescriptionSw.isChecked = false
        // Turning analytics off disables the advertising switch.
        assertFalse(screen.binding.consentAdvertisingDescriptionSw.isEnabled)
        screen.binding.saveBtn.performClick()
        assertTrue(settle { shown(host) is OnboardingInfoFragment })
        // With only the analytics switch turned off, the saved consents are marketing true and
        // privacy false.
        assertEquals(Consents(marketing = true, privacy = false), settings().consents)
    }

    @Test
    fun nextTurnsThePagesAndTheLastOneLeadsToTheNotificationsStep() {
        val host = pastConsentChoice()
        val info = shown(host) as OnboardingInfoFragment
        // The pager has three pages, so two taps on Next reach the last page.
        assertTrue(settle { (info.binding.fragmentOnboardingInfoVp.adapter?.itemCount ?: 0) == 3 })
        info.binding.fragmentOnboardingInfoBtnNext.performClick()
        assertTrue(settle { info.binding.fragmentOnboardingInfoVp.currentItem == 1 })
        info.binding.fragmentOnboardingInfoBtnNext.performClick()
        assertTrue(settle { info.binding.fragmentOnboardingInfoVp.currentItem == 2 })
        info.binding.fragmentOnboardingInfoBtnNext.performClick()
        // The system asks for the notifications permission from Android 13 on; it is not granted yet.
        assertTrue(settle { shown(host) is OnboardingNotificationsFragment })
    }

    @Test
    fun theNotificationsStepGoesOnWhetherThePermissionIsGrantedOrRefused() {
        val host = toNotifications()
        (shown(host) as OnboardingNotificationsFragment).binding.fragmentOnboardingNotificationsBtnActivate.performClick()
        // Waits until the tap has recorded a permission request on the activity.
        settle { shadowOf(host.requireActivity()).lastRequestedPermission != null }
        val request = shadowOf(host.requireActivity()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The denial is passed to the activity by hand, as the system dialog would do; the step
        // still moves on.
        host.requireActivity().onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED),
        )
        assertTrue(settle { shown(host) is OnboardingConsentFragment })

        host.navController.popBackStack()
        settle { shown(host) is OnboardingNotificationsFragment }
        // The permission is granted at app level before the second tap. The step then moves on
        // again.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        (shown(host) as OnboardingNotificationsFragment).binding.fragmentOnboardingNotificationsBtnActivate.performClick()
        assertTrue(settle { shown(host) is OnboardingConsentFragment })
    }

    @Test
    fun allowingKeepsTheConsentAndAGuestGoesOnToTheSignUp() {
        val host = toConsent()
        (shown(host) as OnboardingConsentFragment).binding.fragmentOnboardingConsentBtnAllow.performClick()
        assertTrue(settle { shown(host) is OnboardingSignUpFragment })
        // Allow stores trackedInteractions as true in the consents.
        assertEquals(true, settings().consents?.trackedInteractions)
    }

    @Test
    fun signUpOpensTheAuthScreenAndAGuestGoesHome() {
        val host = toSignUp()
        // The auth screens are the auth part's: the step asks the main screen for them.
        val asked = mutableListOf<AccountSettingsEvent>()
        // An Unconfined coroutine starts collecting at once on this thread, so the subscription is
        // active before the clicks and each event is recorded right away.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { AccountSettingsEvent.events.collect { asked += it.peekContent() } }
        (shown(host) as OnboardingSignUpFragment).binding.fragmentOnboardingSignUpBtnSignUp.performClick()
        (shown(host) as OnboardingSignUpFragment).binding.fragmentOnboardingSignUpBtnLogIn.performClick()
        // Stops the collector so it does not outlive the test.
        scope.cancel()
        // Sign-up sends Navigate and log-in sends Show, both with the same arguments, in click
        // order.
        assertEquals(listOf(AccountSettingsEvent.Navigate(3, false), AccountSettingsEvent.Show(3, false)), asked)
        assertTrue(settle { shown(host) is AuthFragment })

        // inclusive = false keeps the sign-up step on the stack and removes everything above it.
        host.navController.popBackStack(R.id.onboardingSignUpFragment, false)
        assertTrue(settle { shown(host) is OnboardingSignUpFragment })
        (shown(host) as OnboardingSignUpFragment).binding.fragmentOnboardingSignUpTvGuest.performClick()
        assertTrue(settle { host.navController.currentDestination?.parent?.id == R.id.navigationHome })
        // After going on as a guest, the info step is nowhere on the back stack.
        assertFalse(host.navController.currentBackStack.value.any { it.destination.id == R.id.onboardingInfoFragment })
    }

    @Test
    fun aMemberWithoutAStoreChoosesAPickUpPointAndItBecomesTheirStore() {
        val host = toStore()
        (shown(host) as OnboardingStoreFragment).binding.fragmentOnboardingStoreBtnChoose.performClick()
        assertTrue(settle { shown(host) is OnboardingSelectStoreFragment })
        val screen = shown(host) as OnboardingSelectStoreFragment
        val list = screen.binding.recyclerView
        // Three cities, a store's pick-up point in each; the member's nearest (the shop's first) is selected.
        assertTrue(settle { rows(screen).count { it is Header } == 3 })
        // Only the pick-up point with id 101 starts out selected.
        assertEquals(listOf(101L), rows(screen).filterIsInstance<PickUpPoint>().filter { it.isSelected }.map { it.id })

        screen.binding.searchStoreView.findViewById<android.widget.EditText>(R.id.text)!!.setText("zzz")
        // A query that matches nothing clears the list, headers included.
        assertTrue(settle { rows(screen).isEmpty() })
        // A city's name without its accent finds the city with its stores.
        screen.binding.searchStoreView.findViewById<android.widget.EditText>(R.id.text)!!.setText("klaipeda")
        assertTrue(settle { rows(screen).map { (it as? Header)?.title ?: (it as PickUpPoint).name } == listOf("Klaipėda", "Senukai Taikos") })
        // RecyclerView lays out asynchronously, so the test waits for the view holder before
        // clicking it.
        settle { list.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is the pick-up point under the header at position 0.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(settle { rows(screen).filterIsInstance<PickUpPoint>().single().isSelected })

        // The save button is a custom view that exposes its own binding; the click goes to the
        // inner button.
        screen.binding.saveButton.getBinding().button.performClick()
        assertTrue(settle { host.navController.currentDestination?.parent?.id == R.id.navigationHome })
        assertEquals(3L, settings().storeId)
        // The chosen store id, 3, is saved both in the local settings and in the shop profile.
        assertEquals(3L, me()["profile"].asJsonObject["store_id"].asLong)
    }

    @Test
    fun aMemberWithAStoreGoesHomeFromTheSignUpStep() {
        val host = toSignUp()
        signIn(graph, server)
        // The member gets store 2 before the auth result arrives.
        runBlocking(Dispatchers.Default) { graph.consentsInteractor().setSelectedStoreId(2, null) }
        // Sets a result under the key the sign-up step listens to, on the nav host's child
        // fragment manager, without going through the auth screens. The bundle is empty.
        host.childFragmentManager.setFragmentResult("requestKeyAuthResult", Bundle())
        assertTrue(settle { host.navController.currentDestination?.parent?.id == R.id.navigationHome })
    }

    @Test
    fun theStoreListShowsTheShopsErrorWhenItCannotBeLoaded() {
        val host = toStore()
        // The server is stopped before the store list opens, so the list cannot load.
        server.stop()
        (shown(host) as OnboardingStoreFragment).binding.fragmentOnboardingStoreTvSkip.performClick()
        assertTrue(settle { shown(host) is OnboardingSelectStoreFragment })
        val screen = shown(host) as OnboardingSelectStoreFragment
        assertTrue(settle { screen.childFragmentManager.findFragmentByTag("RetryDialogFragment") != null })
        assertTrue(rows(screen).isEmpty())
        // A new server is assigned so that tearDown stops a running one.
        server = ShopServer.start(0)
    }

    private fun launch(): NavHostFragment {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }
        return controller.get().supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
    }

    private fun pastConsentChoice(): NavHostFragment {
        val host = launch()
        settle { shown(host) is MarketingConsentFragment }
        (shown(host) as MarketingConsentFragment).binding.acceptAllBtn.performClick()
        settle { shown(host) is OnboardingInfoFragment }
        return host
    }

    private fun toNotifications(): NavHostFragment {
        val host = pastConsentChoice()
        (shown(host) as OnboardingInfoFragment).binding.fragmentOnboardingInfoTvSkip.performClick()
        settle { shown(host) is OnboardingNotificationsFragment }
        return host
    }

    private fun toConsent(): NavHostFragment {
        val host = toNotifications()
        (shown(host) as OnboardingNotificationsFragment).binding.fragmentOnboardingNotificationsTvSkip.performClick()
        settle { shown(host) is OnboardingConsentFragment }
        return host
    }

    private fun toSignUp(): NavHostFragment {
        val host = toConsent()
        (shown(host) as OnboardingConsentFragment).binding.fragmentOnboardingConsentBtnDontAllow.performClick()
        settle { shown(host) is OnboardingSignUpFragment }
        return host
    }

    /** A member without a store logs in from the sign-up step; the auth screen's result leads on to the store step. */
    private fun toStore(): NavHostFragment {
        val host = toSignUp()
        (shown(host) as OnboardingSignUpFragment).binding.fragmentOnboardingSignUpBtnLogIn.performClick()
        // A function rather than a value, so each use looks up the first log-in page again through
        // the shown AuthFragment.
        val page = { (shown(host) as? AuthFragment)?.childFragmentManager?.findFragmentByTag("f0") as LogInFragment? }
        assertTrue(settle { page()?.view != null })
        page()!!.binding.editTextLogInEmail.setText("jonas@example.com")
        page()!!.binding.editTextLogInPassword.setText("Slaptazodis1")
        // A successful log-in of a member without a store leads on to the store step.
        page()!!.binding.buttonLogInEmail.performClick()
        assertTrue(settle { shown(host) is OnboardingStoreFragment })
        return host
    }

    private fun rows(screen: OnboardingSelectStoreFragment) =
        screen.viewModel.state.value.items

    /**
     * The primary navigation fragment is the destination the nav host is showing.
     */
    private fun shown(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /**
     * Blocks for the first emission of the stored user settings.
     */
    private fun settings() = runBlocking(Dispatchers.Default) { graph.userSettings().first() }

    /**
     * Requests the shop profile directly with the session's bearer token and returns its "user"
     * object. The !! on tokens means it needs a signed-in session.
     */
    private fun me() = OkHttpClient().newCall(
        Request.Builder().url(server.url() + "v1/me.json")
            .header("Authorization", "Bearer " + graph.userSession().currentUser().tokens!!.accessToken).build(),
    ).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject["user"].asJsonObject }
}
