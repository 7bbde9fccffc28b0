package com.raldarel.android.core.utils

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun goneAll(vararg views: View) = views.forEach { it.gone() }

fun View.makeVisible() = visible()

fun View.makeGone() = gone()
