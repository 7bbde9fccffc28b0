/*
 * Declares two constants, SHOW_IMMEDIATE and SHOW_WITH_SLIDE, with no behavior.
 */
package com.raldarel.android.core.ui.model.add.cart.nav.model

enum class ShowVisibilityState {
    SHOW_IMMEDIATE,
    SHOW_WITH_SLIDE
}
