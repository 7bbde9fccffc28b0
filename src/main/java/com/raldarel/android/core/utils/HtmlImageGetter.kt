/*
 * Supplies drawables for images in HTML text shown in a MaterialTextView. getDrawable returns an
 * empty placeholder at once. A coroutine on the lifecycle scope then loads the bitmap with Glide,
 * sizes it to the available width and puts it inside the placeholder. Finally it re-sets the text
 * so the view lays out the new bounds.
 */
package com.raldarel.android.core.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class HtmlImageGetter(
  private val scope: LifecycleCoroutineScope,
  private val resources: Resources,
  private val textView: MaterialTextView
) : Html.ImageGetter {

  /**
   * Always true, so every image is scaled to the available width, whether it is smaller or larger.
   */
  private val resizeToWidth: Boolean = true

  override fun getDrawable(source: String?): Drawable {
    return DelegatingDrawable(resources, null).also { delegatingDrawable ->
      // Load the bitmap off the main thread, then re-set the text so the new bounds are laid out.
      scope.launch(Dispatchers.IO) {
        // Glide's submit().get() blocks this IO thread. Any load failure is caught, and the
        // placeholder stays empty.
        val result = runCatching {
          val new = Glide.with(textView).asBitmap().load(source).submit().get()
          return@runCatching new
        }
        if (result.isSuccess) {
          val bitmap = result.getOrThrow()
          val drawable = BitmapDrawable(resources, bitmap)
          val metrics = resources.displayMetrics
          // The available width is the screen width minus the view's start and end padding and
          // margins.
          val width =
            metrics.widthPixels - (textView.paddingStart + textView.paddingEnd +
              ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
              ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)) * 100 / 100
          val originalWidth = drawable.intrinsicWidth * metrics.density
          val originalHeight = drawable.intrinsicHeight * metrics.density
          val resultWidth: Int
          val resultHeight: Int
          if (!resizeToWidth && !(originalWidth > width)) {
            resultWidth = originalWidth.roundToInt()
            resultHeight = originalHeight.roundToInt()
          } else {
            resultWidth = width
            // The height keeps the aspect ratio: an 800x400 bitmap at width 1000 gives a height of
            // 500.
            resultHeight = drawable.intrinsicHeight * width / drawable.intrinsicWidth
          }
          drawable.setBounds(0, 0, resultWidth, resultHeight)
          delegatingDrawable.delegate = drawable
          // The placeholder's bounds size the text layout, and the inner drawable's bounds set
          // where it draws.
          delegatingDrawable.setBounds(0, 0, resultWidth, resultHeight)
          withContext(Dispatchers.Main) {
            // Re-assigning the same text makes the view measure its spans again and pick up the
            // new bounds.
            textView.text = textView.text
          }
        }
      }
    }
  }

  inner class DelegatingDrawable(resources: Resources, bitmap: Bitmap?) :
    BitmapDrawable(resources, bitmap) {
    var delegate: BitmapDrawable? = null

    override fun draw(canvas: Canvas) {
      delegate?.draw(canvas)
    }
  }
}
