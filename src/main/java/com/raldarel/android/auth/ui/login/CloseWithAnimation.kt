package com.raldarel.android.auth.ui.login

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import navigation.AnimationType

/** Leaves the auth screen this page is on: its destination is popped ([inclusive]) or what is above it. */
internal fun Fragment.closeWithAnimation(animation: AnimationType, inclusive: Boolean) {
    val navController = findNavController()
    navController.currentDestination?.let { navController.popBackStack(it.id, inclusive) }
}
