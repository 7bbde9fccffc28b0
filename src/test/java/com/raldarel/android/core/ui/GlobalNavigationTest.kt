/*
 * Drives the real MainActivity against a shop server for a user set up as returning. It waits for
 * the front page to show a publications row, fires its show-all event and waits until the
 * publications list is the current destination. Tapping a publication with a URL must then start
 * an activity whose data is that URL.
 */
package com.raldarel.android.core.ui

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.settle
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.frontpage.ui.FrontPageViewModel
import com.raldarel.android.frontpage.ui.publications.PublicationsViewModel
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import delegates.PublicationsRow

/** A destination that a screen dispatches while the app runs reaches the main screen through its global navigation. */
@RunWith(RobolectricTestRunner::class)
class GlobalNavigationTest {

    private val server = ShopServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun aPublicationTappedInTheListOpensInTheBrowser() {
        // returningUser prepares the graph so the front page opens instead of any first-run flow.
        returningUser(graphFor(ApplicationProvider.getApplicationContext<Application>(), server))
        // setup() takes the activity through creation to resumed, so the nav host and its start
        // destination exist.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
        // Uses the shown fragment as the ViewModel owner, so this is the same FrontPageViewModel
        // instance the screen holds.
        val home = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[FrontPageViewModel::class.java]
        // settle waits until the front page state holds a publications row.
        assertTrue(settle { home.screenState.state.value.items.any { it is PublicationsRow } })
        // tryEmit fires the show-all event without suspending.
        home.publicationShowAllClickEvent.tryEmit(Unit)
        assertTrue(settle { host.navController.currentDestination?.id == R.id.publicationsFragment })
        // Lets pending main-thread work finish so the publications fragment is in place before its
        // ViewModel is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val publications = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[PublicationsViewModel::class.java]
        assertTrue(settle { publications.uiState.value.items.isNotEmpty() })

        // Skips publications without a URL, since only those with one are expected to open the
        // browser.
        val publication = publications.uiState.value.items.first { it.url != null }
        publications.onPublicationClicked(publication.id)

        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the started intent instead of launching it; its data must be the
        // publication's URL.
        assertEquals(Uri.parse(publication.url), shadowOf(activity).nextStartedActivity.data)
    }

}
