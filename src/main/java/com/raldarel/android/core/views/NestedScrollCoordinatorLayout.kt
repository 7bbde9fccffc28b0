/*
 * Lets a CoordinatorLayout act as both a nested-scrolling parent and a nested-scrolling child.
 * Scroll and fling events from descendants first reach the CoordinatorLayout's behaviors through
 * super, then go on through a NestedScrollingChildHelper to the next nested-scrolling ancestor.
 * Pre-scroll runs the other way: the ancestor is offered the delta first. Start and stop calls are
 * mirrored to the helper, so the ancestor's nested scroll session opens and closes with this
 * layout's. The overloads without a type argument use type 0, the touch type.
 */
package com.raldarel.android.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

// Acts as a nested scrolling parent for its children and passes their scrolling on to its own parent.
class NestedScrollCoordinatorLayout(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout(context, attrs),
    NestedScrollingChild {

    /**
     * Holds the nested-scrolling state: the enabled flag and the current ancestor for each input
     * type. It must be declared above init, because setting isNestedScrollingEnabled there calls
     * the override that uses it.
     */
    private val nestedScrollHelper = NestedScrollingChildHelper(this)

    init {
        // The helper's dispatch calls do nothing and return false unless this flag is on.
        isNestedScrollingEnabled = true
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // Forwards the child's own reported distances, not what remains after the behaviors. The
        // ancestor adds what it consumes into the same consumed array.
        nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, consumed)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ) =
        nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ) =
        nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0)

    /**
     * Reports only the touch-type ancestor. Ancestors for non-touch scrolling are not checked
     * here.
     */
    override fun hasNestedScrollingParent() = nestedScrollHelper.hasNestedScrollingParent(0)

    override fun isNestedScrollingEnabled() = nestedScrollHelper.isNestedScrollingEnabled

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, null)
    }

    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        val superRes = super.onStartNestedScroll(child, target, axes, type)
        // superRes is computed first and the helper call sits left of ||, so both the behaviors
        // and the ancestor are always asked. The layout accepts the scroll if either one does.
        return nestedScrollHelper.startNestedScroll(axes, type) || superRes
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        nestedScrollHelper.stopNestedScroll(type)
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        nestedScrollHelper.dispatchNestedPreScroll(
            dx,
            dy,
            consumed,
            null,
            type
        )
        // Behaviors see the pre-scroll only if the ancestor took no vertical distance. For
        // example, with dy = 30, if the ancestor consumes 30 then consumed[1] is 30 and the
        // behaviors are skipped; if it consumes 0, the behaviors get the full 30. Horizontal
        // consumption does not affect this check.
        if (consumed[1] == 0) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // The behaviors' result is discarded, so the return value reflects only whether the
        // ancestor consumed the fling.
        super.onNestedFling(
            target,
            velocityX,
            velocityY,
            consumed
        )
        return nestedScrollHelper.dispatchNestedFling(
            velocityX,
            velocityY,
            consumed
        )
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val res = super.onNestedPreFling(target, velocityX, velocityY)
        // res is evaluated first, so the behaviors see every pre-fling even when the ancestor
        // consumes it.
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY) || res
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        // Goes through this class's dispatchNestedPreScroll, which targets the touch-type
        // ancestor.
        dispatchNestedPreScroll(dx, dy, consumed, null)
        if (consumed[1] == 0) {
            super.onNestedPreScroll(
                target,
                dx,
                dy,
                consumed,
                0
            )
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            0
        )
        dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            null
        )
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // Runs the typed start with type 0, then starts the touch-type session with the ancestor
        // again through startNestedScroll.
        val res = onStartNestedScroll(child, target, axes, 0)
        return startNestedScroll(axes) || res
    }

    override fun onStopNestedScroll(target: View) {
        onStopNestedScroll(target, 0)
        stopNestedScroll()
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(
        axes: Int
    ) = nestedScrollHelper.startNestedScroll(axes, 0)

    override fun stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll(0)
    }
}
