package com.raldarel.android.senukai.ui.mocks

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.settle
import com.raldarel.android.core.utils.BuildConfigUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import mvvm.MocksTogglesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The QA base URL is saved (as Retrofit needs it) for the app's API calls, and reset; the onboarding is reset. */
@RunWith(RobolectricTestRunner::class)
class MocksTogglesViewModelTest {

    @Test
    fun savedUrlIsWhereTheApiGoesAndResetGoesBackToTheBuiltInOne() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val settings = (CoreInjector.init(app) as CoreComponent).userSettings()
        val viewModel = MocksTogglesViewModel(BuildConfigUtils(app), settings)

        viewModel.saveBaseUrl(" http://127.0.0.1:8080 ")
        assertEquals("http://127.0.0.1:8080/", viewModel.baseUrl.value)
        // A new settings object reads what was stored, as the next start does.
        assertEquals("http://127.0.0.1:8080/", BuildConfigUtils(app).baseUrl)

        viewModel.resetBaseUrl()
        assertNull(viewModel.baseUrl.value)
        assertEquals(BuildConfigUtils(app).qaBaseUrl, BuildConfigUtils(app).baseUrl)
        assertEquals(Unit, viewModel.resetEvent.value?.peekContent())

        // Reset onboarding: the next start opens the onboarding again.
        runBlocking(Dispatchers.Default) { settings.update { it.copy(onboardingCompleted = true) } }
        viewModel.resetOnboarding()
        assertTrue(settle { runBlocking(Dispatchers.Default) { withTimeoutOrNull(1000) { settings.first() } }?.onboardingCompleted == false })
        CoreInjector.graph = null
    }
}
