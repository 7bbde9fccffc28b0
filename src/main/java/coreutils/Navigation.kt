package coreutils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import utils.navigateSafe

/** Follows [directions] when the current screen has that way (utils.navigateSafe under the name its callers give it). */
fun NavController.navigateTo(directions: NavDirections, navOptions: NavOptions?) = navigateSafe(directions, navOptions)
