package toolbar

import androidx.navigation.NavController
import com.google.android.material.appbar.MaterialToolbar
import com.raldarel.android.senukai.R

object ToolbarSetup {
    /** The toolbar's back arrow goes up the screen's navigation. */
    fun setup(toolbar: MaterialToolbar, navController: NavController) {
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { navController.navigateUp() }
    }
}

/** The toolbar's back arrow goes up the screen's navigation. */
fun MaterialToolbar.setUp(navController: NavController) = ToolbarSetup.setup(this, navController)
