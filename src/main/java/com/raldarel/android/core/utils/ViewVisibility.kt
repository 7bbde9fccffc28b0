/*
 * Visibility shortcuts: hide and its aliases set GONE, dropping the view from layout; show and its
 * aliases set VISIBLE.
 */
package com.raldarel.android.core.utils

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.gone() = hide()

fun goneAll(vararg views: View) = views.forEach { it.hide() }

fun View.makeVisible() = show()

fun View.makeGone() = hide()
