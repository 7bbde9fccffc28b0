/*
 * CoordinatorLayout behavior for an AppBarLayout that keeps the bar from collapsing when the
 * scrolling content has nothing to scroll. It installs FixedDragCallback, so the bar can be
 * dragged only while not collapsed. It also filters nested scroll starts before handing them to
 * the Material behavior.
 */
package com.raldarel.android.core.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class FixedAppBarLayoutBehavior : AppBarLayout.Behavior {

  constructor() : super()
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  init {
    setDragCallback(FixedDragCallback())
  }

  override fun onStartNestedScroll(
    parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View,
    axes: Int, type: Int
  ): Boolean {
    // A vertical scroll only starts when the scrolling view can move or the bar is already collapsed.
    if (axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0) {
      // For scroll views and RecyclerViews, a scroll that cannot move the content either way is
      // refused. The exception is a partly collapsed bar (top below zero), which can still expand
      // back.
      return if (target is NestedScrollView || target is ScrollView || target is RecyclerView) {
        (target.canScrollVertically(-1) || target.canScrollVertically(1) || child.top < 0) &&
          super.onStartNestedScroll(
            parent, child, directTargetChild,
            target,
            axes, type
          )
      } else {
        super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
      }
    }

    return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
  }
}
