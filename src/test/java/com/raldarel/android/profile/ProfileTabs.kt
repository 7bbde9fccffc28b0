package com.raldarel.android.profile

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the launcher activity and opens the Profile tab, as a user taps it. */
fun openProfileTab(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = controller.get()
    // The tabs follow the navigation once the main screen has wired them.
    check(settle {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationAccountSettings
        activity.navHost().navController.currentDestination?.id == R.id.profileDashboardFragment
    }) { "at ${activity.navHost().navController.currentDestination}" }
    return controller
}

fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment

/** Runs the main looper until [done] holds, while the app's calls to the shop go on; false if it never does. */
fun settle(done: () -> Boolean): Boolean {
    repeat(750) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(5000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
