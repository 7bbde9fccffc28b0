package com.raldarel.android.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

const val HOST_DESTINATION = 1
const val SCREEN_DESTINATION = 2

/**
 * Opens a destination the way the main screen does: in a NavHostFragment, from a start screen
 * (HOST_DESTINATION) that the destination hands its results back to.
 */
fun openDestination(args: Bundle?, destination: NavGraphBuilder.() -> Unit): NavController {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    val navController = host.navController
    navController.graph = navController.createGraph(id = 100, startDestination = HOST_DESTINATION) {
        fragment<Fragment>(HOST_DESTINATION)
        destination()
    }
    navController.navigate(SCREEN_DESTINATION, args)
    ShadowLooper.idleMainLooper()
    return navController
}


/** The fragment or sheet shown for the current destination. */
fun NavController.shownFragment(): Fragment {
    val activity = context as FragmentActivity
    val host = activity.supportFragmentManager.primaryNavigationFragment!!
    return host.childFragmentManager.findFragmentByTag(currentBackStackEntry!!.id)!!
}
