package util

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController

object ToolbarUtils {
    /** The toolbar shows the destination's label and an up button that navigates back. */
    fun setup(toolbar: Toolbar, navController: NavController) = toolbar.setupWithNavController(navController)
}
