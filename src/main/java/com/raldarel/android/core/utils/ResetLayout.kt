package com.raldarel.android.core.utils

import android.view.ViewGroup

/** Empties a container that is filled anew on each bind. */
fun ViewGroup.resetLayout() = removeAllViews()
