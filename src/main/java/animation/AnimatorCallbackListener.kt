package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs the callback when the animation ends. */
class AnimatorCallbackListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = onEnd()
}
