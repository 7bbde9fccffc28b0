package tabs

import android.view.MenuItem

/** Told about each tap on a bottom bar tab. */
fun interface TabClickListener {
    fun onTabClicked(item: MenuItem)
}
