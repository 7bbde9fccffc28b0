package com.raldarel.android.core.utils

import android.view.View
import androidx.core.view.doOnLayout
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The view's height at its laid-out width with its current content; waits for the view's first layout. */
suspend fun View.measureHeight(): Int {
    if (width == 0) suspendCancellableCoroutine { continuation -> doOnLayout { continuation.resume(Unit) } }
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )
    return measuredHeight
}
