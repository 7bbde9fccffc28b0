/*
 * Provides a MaterialToolbar that is set up by passing a ToolbarConfig to setToolbar. If the
 * config has a NavController, setToolbar binds it through NavToolbarBinder. If it has both a menu
 * type and a listener, setToolbar inflates the menu and reveals that one item. It then applies
 * title centering and an optional title. ToolbarDefault is a preset that only supplies the
 * NavController.
 */
package com.raldarel.android.core.views.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavController
import com.google.android.material.appbar.MaterialToolbar
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.senukai.R
import extensions.NavToolbarBinder
import extensions.dpToPx

class SenukaiToolbar constructor(
    context: Context,
    attrs: AttributeSet?,
) : MaterialToolbar(context, attrs) {

    init {
        // DEFAULT_INSET is 0, so converted to pixels it leaves no gap between the navigation icon
        // and the title.
        setContentInsetStartWithNavigation(DEFAULT_INSET.dpToPx())
    }

    private fun setMenuItem(toolbarBuilder: ToolbarConfig) {
        val menuItemClickListener = toolbarBuilder.menuItemClickListener
        val menuType = toolbarBuilder.menuType
        // Both must be set; if either is missing, the menu is not inflated and no item is shown.
        if (menuItemClickListener != null && menuType != null) {
            inflateMenu(R.menu.toolbar_menu)
            menu.findItem(menuType.menuId).apply {
                isVisible = true
                // The listener is attached to the item's action view only; if actionView is null,
                // no listener is set here.
                actionView?.setOnClickListener {
                    menuItemClickListener.invoke()
                }
            }
        }
    }

    private fun setNavigationClickListener(toolbarBuilder: ToolbarConfig) {
        toolbarBuilder.navController?.let {
            NavToolbarBinder.bind(this, it)
        }
    }

    fun setToolbar(builder: ToolbarConfig) {
        setNavigationClickListener(builder)
        setMenuItem(builder)
        isTitleCentered = builder.titleCentered
        // A null title leaves the toolbar's current title unchanged.
        builder.title?.run {
            title = this
        }
    }

    open class ToolbarConfig(
        var navController: NavController? = null,
        var titleCentered: Boolean = false,
    ) {
        var menuItemClickListener: (() -> Unit)? = null
        var menuType: ToolbarMenuType? = null
        var title: String? = null

        fun setMenu(
            menuClickListener: (() -> Unit)?,
            menuType: ToolbarMenuType,
        ) {
            this.menuItemClickListener = menuClickListener
            this.menuType = menuType
        }
    }

    /** A toolbar whose back arrow goes up in [navController]. */
    class ToolbarDefault(navController: NavController) : ToolbarConfig() {
        init {
            this.navController = navController
        }
    }

    companion object {
        const val DEFAULT_INSET = 0
    }
}
