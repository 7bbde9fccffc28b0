package com.raldarel.android.frontpage

import android.app.Application
import com.raldarel.android.core.settle
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.frontpage.ui.FrontPageEffect
import com.raldarel.android.frontpage.ui.FrontPageViewModel
import listblock.ListBlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer
import vu.AuthRow
import vu.GoodsRow
import vu.ScrollToTopRow

/** F1: the home feed's rows from the stand-in server, and a list block's "show all". */
@RunWith(RobolectricTestRunner::class)
class FrontPageViewModelTest {

    private lateinit var server: ShopServer
    private lateinit var viewModel: FrontPageViewModel

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        val graph = graphFor(ApplicationProvider.getApplicationContext<Application>(), server)
        viewModel = graph.viewModel(FrontPageViewModel::class.java, SavedStateHandle()) as FrontPageViewModel
    }

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun guestFeedShowsSignInGoodsAndFilledListBlocks() {
        settle {
            viewModel.screenState.state.value.items.filterIsInstance<ListBlock>().let { it.isNotEmpty() && it.all { b -> b.products.isNotEmpty() } }
        }
        val state = viewModel.screenState.state.value
        assertEquals(false, state.showProgress)
        assertEquals(AuthRow, state.items.first())
        assertEquals(ScrollToTopRow, state.items.last())
        assertTrue(state.items.filterIsInstance<GoodsRow>().single().categories.isNotEmpty())

        val block = state.items.filterIsInstance<ListBlock>().first()
        viewModel.listBlockShowAllEvent.tryEmit(block)
        settle { viewModel.screenState.state.value.effect != null }
        val categoryId = block.url.substringAfter("f[category_id]=").toLong()
        assertEquals(FrontPageEffect.CategoryOpen(categoryId), viewModel.screenState.state.value.effect?.peekContent())
    }
}
