package utils

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

/** The toolbar's back arrow goes up in [navController]. */
fun Toolbar.bind(navController: NavController) = setNavigationOnClickListener { navController.navigateUp() }
