/*
 * Behavior for the scrolling content. On each app bar move, it also sets the content's bottom
 * padding to the part of the bar's scroll range that is not yet collapsed.
 */
package com.raldarel.android.core.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FixedScrollingViewBehavior : AppBarLayout.ScrollingViewBehavior {

  constructor() : super()

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun onDependentViewChanged(
    parent: CoordinatorLayout,
    child: View,
    dependency: View
  ): Boolean {
    val appBar = dependency as AppBarLayout
    super.onDependentViewChanged(parent, child, dependency)
    // Bottom padding follows how far the app bar is expanded.
    val totalScrollRange = appBar.totalScrollRange
    // Example: a range of 300 with top -120 gives a padding of 180. A fully collapsed bar (top
    // -300) gives 0.
    val paddingBottom = appBar.top + totalScrollRange
    val updated = paddingBottom != child.paddingBottom
    if (updated) {
      child.setPadding(
        child.paddingLeft,
        child.paddingTop,
        child.paddingRight,
        paddingBottom
      )
    }
    return updated
  }
}
