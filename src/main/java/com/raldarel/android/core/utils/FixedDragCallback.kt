/*
 * Permits dragging the app bar only while its top is at least zero.
 */
package com.raldarel.android.core.utils

import com.google.android.material.appbar.AppBarLayout

class FixedDragCallback : AppBarLayout.Behavior.DragCallback() {
  override fun canDrag(appBarLayout: AppBarLayout): Boolean = appBarLayout.top >= 0
}
