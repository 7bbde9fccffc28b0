package com.raldarel.android.senukai.ui.mocks

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.utils.BuildConfigUtils
import mvvm.MocksTogglesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** S3: the QA base URL is saved (as Retrofit needs it) for the app's API calls, and reset. */
@RunWith(RobolectricTestRunner::class)
class MocksTogglesViewModelTest {

    @Test
    fun savedUrlIsWhereTheApiGoesAndResetGoesBackToTheBuiltInOne() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = MocksTogglesViewModel(BuildConfigUtils(app))

        viewModel.saveBaseUrl(" http://127.0.0.1:8080 ")
        assertEquals("http://127.0.0.1:8080/", viewModel.baseUrl.value)
        // A new settings object reads what was stored, as the next start does.
        assertEquals("http://127.0.0.1:8080/", BuildConfigUtils(app).baseUrl)

        viewModel.resetBaseUrl()
        assertNull(viewModel.baseUrl.value)
        assertEquals(BuildConfigUtils(app).qaBaseUrl, BuildConfigUtils(app).baseUrl)
        assertEquals(Unit, viewModel.resetEvent.value?.peekContent())
    }
}
