package com.raldarel.android.core.utils

import androidx.annotation.IdRes
import com.raldarel.android.senukai.R

/**
 * The action a toolbar shows at its end: its item in the toolbar menu.
 */
enum class ToolbarMenuType(@IdRes val menuId: Int) {
    CLOSE(R.id.toolbar_menu_close),
    DELETE(R.id.toolbar_menu_delete),
    EDIT(R.id.toolbar_menu_edit),
    PLUS(R.id.toolbar_menu_plus),
    THREE_DOTS(R.id.toolbar_menu_three_dots),
}
