package extensions

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController

/**
 * Lets a screen's toolbar follow its navigation: the title and the up arrow, which goes back.
 */
object NavToolbarBinder {

    fun bind(toolbar: Toolbar, navController: NavController) {
        toolbar.setupWithNavController(navController)
    }
}
