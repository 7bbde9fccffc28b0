/*
 * Declares two constants, HIDE_IMMEDIATE and HIDE_WITH_SLIDE, with no behavior.
 */
package com.raldarel.android.core.ui.model.add.cart.nav.model

enum class HideVisibilityState {
    HIDE_IMMEDIATE,
    HIDE_WITH_SLIDE
}
