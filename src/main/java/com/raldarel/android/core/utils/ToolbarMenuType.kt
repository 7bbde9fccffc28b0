package com.raldarel.android.core.utils

/**
 * The action a toolbar shows at its end.
 */
enum class ToolbarMenuType {
    CLOSE,
    DELETE,
    EDIT,
    PLUS,
    THREE_DOTS,
}
