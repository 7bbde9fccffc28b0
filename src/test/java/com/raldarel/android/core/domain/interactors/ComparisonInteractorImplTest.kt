/*
 * Checks the comparison list against a core graph built fresh from the Application context. Three
 * products are added, and a fourth must raise a limit-exceeded event while the list stays at the
 * first three in their order. A removal must then reach the stored user settings. The graph is
 * cleared again after the test so later tests build their own.
 */
package com.raldarel.android.core.domain.interactors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ComparisonInteractorImplTest {

    @After
    fun tearDown() {
        // Clears the shared graph so the next test's CoreInjector.init starts from scratch.
        CoreInjector.graph = null
    }

    @Test
    fun comparesAtMostThreeProductsKeptInTheSettings() = runBlocking(Dispatchers.Default) {
        // off the main thread: UserSettings.value blocks in its own runBlocking, which, nested in
        // the test's event loop on the same thread, could wait on itself
        CoreInjector.graph = null
        val graph = CoreInjector.init(ApplicationProvider.getApplicationContext<Application>()) as CoreComponent
        val interactor = graph.comparisonInteractor()
        // Fills the list to its limit: ids 1001, 1002 and 1003, each with a matching image path.
        listOf(1001L, 1002L, 1003L).forEach { interactor.addProduct(ComparisonProduct("/images/p$it.png", it)) }

        // UNDISPATCHED runs the async body up to its first suspension at once, so first() is
        // already collecting when the fourth add runs.
        val limitEvent = async(start = CoroutineStart.UNDISPATCHED) { interactor.limitExceededEvents().first() }
        interactor.addProduct(ComparisonProduct("/images/p1004.png", 1004))
        assertTrue(limitEvent.await().peekContent())
        // The refused 1004 leaves the three earlier ids in their original order.
        assertEquals(listOf(1001L, 1002L, 1003L), interactor.comparisonProducts.first().map { it.productId })

        interactor.removeProduct(1002)
        // Checked in the stored settings, not only in the interactor's flow: 1002 is gone, and
        // 1001 and 1003 keep their order.
        assertEquals(listOf(1001L, 1003L), graph.userSettings().first().comparisonProducts!!.map { it.productId })
    }
}
