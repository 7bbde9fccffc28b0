/*
 * Shared helpers for the profile tests. openProfileTab starts or reuses the main activity and
 * selects the Profile tab, and openAccountSetting builds on it to reach one row of the account
 * settings. The other helpers read the navigation state and the view tree: destination checks go
 * through navHost and at, and textViews gives tests a flat list of every text view under a view.
 */
package com.raldarel.android.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.android.core.settle
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Starts the launcher activity (unless [controller] holds one) and opens the Profile tab, as a user taps it. */
fun openProfileTab(
    controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup(),
): ActivityController<MainActivity> {
    val activity = controller.get()
    // The tabs follow the navigation once the main screen has wired them.
    check(settle {
        // The item is selected inside the block, so each evaluation selects it again, and a
        // selection made before the tabs were wired is not lost.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationAccountSettings
        activity.navHost().navController.currentDestination?.id == R.id.profileDashboardFragment
    }) { "at ${activity.navHost().navController.currentDestination}" }
    return controller
}

/**
 * Throws if the nav host fragment is missing or of another type.
 */
fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(5000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Opens the Profile tab's account settings (in [controller]'s activity, if given) and taps the row titled [title]. */
fun ComposeTestRule.openAccountSetting(title: String, running: ActivityController<MainActivity>? = null): MainActivity {
    // A given controller's activity is reused; otherwise a new one is started.
    val controller = running?.let(::openProfileTab) ?: openProfileTab()
    waitForText("Account settings")
    onNodeWithText("Account settings").performScrollTo().performClick()
    val activity = controller.get()
    fun row() = activity.findViewById<ViewGroup>(R.id.settingsRv)?.let(::textViews)?.firstOrNull { it.text == title }
    check(settle { row() != null }) { "no row $title" }
    (row()!!.parent as View).performClick()
    return activity
}

/**
 * Walks the tree depth-first in child order; subclasses of TextView, such as EditText and Button,
 * count as text views.
 */
fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * False when there is no current destination.
 */
fun MainActivity.at(id: Int) = navHost().navController.currentDestination?.id == id
