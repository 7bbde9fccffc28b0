/*
 * Declares two constants, PREPEND and APPEND, with no behavior.
 */
package com.raldarel.android.core.ui.model.paging

enum class LoadingDirection {
    PREPEND,
    APPEND
}
