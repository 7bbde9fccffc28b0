/*
 * Image view that scales its drawable to the view width, gives itself a height that keeps the
 * drawable's aspect ratio, and centers the drawable vertically through the image matrix. onMeasure
 * picks the height. setFrame runs when layout assigns bounds and rebuilds the matrix for the final
 * width.
 */
package com.raldarel.android.core.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

class CenterCropVerticalImageView(context: Context, attrs: AttributeSet?) :
  AppCompatImageView(context, attrs) {

  init {
    // The MATRIX scale type makes the view draw with imageMatrix, which setFrame fills in.
    scaleType = ImageView.ScaleType.MATRIX
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val drawable = drawable ?: return
    val imageWidth = drawable.intrinsicWidth.toFloat()
    val imageHeight = drawable.intrinsicHeight.toFloat()
    val scaleRatio = measuredWidth / imageWidth
    val updatedHeight = imageHeight * scaleRatio
    // Example: a 200x100 drawable in a 400px-wide view gives a ratio of 2 and a height of 200.
    setMeasuredDimension(measuredWidth, updatedHeight.toInt())
  }

  override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
    val drawable = drawable ?: return super.setFrame(left, top, right, bottom)
    val imageWidth = drawable.intrinsicWidth.toFloat()
    val imageHeight = drawable.intrinsicHeight.toFloat()
    val viewWidth = right - left
    val scaleRatio = viewWidth / imageWidth
    val originalMatrix = imageMatrix
    originalMatrix.setScale(scaleRatio, scaleRatio)
    // Scale to the view width and center the image vertically.
    originalMatrix.postTranslate(
      0F,
      ((bottom - top - imageHeight * scaleRatio) * 0.5F).roundToInt().toFloat()
    )

    imageMatrix = originalMatrix
    return super.setFrame(left, top, right, bottom)
  }
}
