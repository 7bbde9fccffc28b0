/*
 * Draws a horizontal slider whose stops come from a list of float values, with one draggable
 * thumb, or two when range mode is on. setValues sorts the input and removes duplicates, maps each
 * stop to a 0..1 tick fraction and places the two entries of thumbValues. On touch, onTouchEvent
 * turns x into touchFraction, selectThumb picks the thumb that owns the gesture and
 * moveFocusedThumb snaps and clamps its new value. onDraw reads the same thumbValues,
 * valueMin/valueMax, sidePadding and trackWidth to paint the track, ticks and thumbs.
 * updateTrackBounds must set sidePadding before onSizeChanged derives trackWidth from the view
 * width.
 */
package com.raldarel.android.categoriespage.presentation.products.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.graphics.withTranslation
import androidx.core.os.bundleOf
import attrs.Styleables
import bundles.getParcelableCompat
import com.raldarel.android.senukai.R
import kotlin.math.abs
import kotlin.math.max
import lists.closestTo
import shapes.ThumbShapeDrawable
import themes.getColorStateListOrDefault
import themes.getFloatOrNull
import widgets.ThumbDrawables
import widgets.WebViewLoader

class DeliverySliderView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet?
) : View(context, attrs, 0) {
  // Receives valueTo, the upper thumb's value: Dragging while a move changes it, and Idle after
  // setValues, a lift or a cancel.
  interface OnValueChangeListener {
    fun onValueChanged(value: Float, state: ValueChangeState)
  }

  enum class ValueChangeState {
    Dragging,
    Idle
  }

  // When false, only thumbValues[1] is drawn and every gesture goes to it; when true, both thumbs
  // are drawn and the nearer one is picked.
  private var rangeSlider = false

  private var trackHeight: Int = 0
  private var thumbRadiusActive: Int = 0
  private var thumbRadiusInactive: Int = 0
  private var trackWidth: Int = 0
  private var tickVisible = false
  // Horizontal inset of the track on each side, at least the larger thumb radius so that a thumb
  // at either end is not clipped.
  private var sidePadding: Int = 0
  private var touchDownX = 0f
  // Touch x as a 0..1 fraction of trackWidth, refreshed on every touch event before selectThumb or
  // moveFocusedThumb read it.
  private var touchFraction = 0f
  // Copy of the previous event of any action, made with MotionEvent.obtain and recycled when
  // replaced; ACTION_UP checks whether it was a DOWN to detect a tap.
  private var lastDownEvent: MotionEvent? = null
  private var dragging = false
  private val inactiveTrackPaint = Paint().apply { style = Paint.Style.STROKE }
  private val activeTrackPaint = Paint().apply { style = Paint.Style.STROKE }
  private val inactiveTickPaint = Paint().apply { style = Paint.Style.FILL }
  private val activeTickPaint = Paint().apply { style = Paint.Style.FILL }
  private val inactiveThumb = ThumbShapeDrawable().apply { setUp() }
  private val activeThumb = ThumbShapeDrawable().apply { setUp() }
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  // Float.MIN_VALUE is the smallest positive float, not a negative number; here it marks that no
  // values are set.
  private var valueMin = Float.MIN_VALUE
  private var valueMax = Float.MIN_VALUE
  // Holds zero or two entries: index 0 is the lower thumb and index 1 the upper one, kept in order
  // by moveFocusedThumb.
  private var thumbValues = ArrayList<Float>()
  // The list exactly as passed to setValues, used to skip repeated calls and saved across instance
  // state.
  private var inputValues = listOf<Float>()
  private var tickFractions = listOf<Float>()
  // Fractions of both thumbs, for example [0.25, 0.75] for thumbs at 50 and 150 on a 0..200 range;
  // null when no values are set.
  private val activeRange: FloatArray?
    get() {
      return if (thumbValues.isEmpty()) {
        null
      } else {
        floatArrayOf(
          valueToFraction(thumbValues.first()),
          valueToFraction(thumbValues.last())
        )
      }
    }
  private val maxThumbRadius: Int
    get() = max(thumbRadiusInactive, thumbRadiusActive)
  // -1 means no thumb owns the current gesture; otherwise it is an index into thumbValues.
  private var focusedThumb = -1
  private val listeners = ArrayList<OnValueChangeListener>()
  private lateinit var inactiveTrackColor: ColorStateList
  private lateinit var activeTrackColor: ColorStateList
  private lateinit var inactiveTickColor: ColorStateList
  private lateinit var activeTickColor: ColorStateList
  private var tickRadius: Int = 0

  val valueFrom: Float
    get() {
      return thumbValues.firstOrNull() ?: Float.MIN_VALUE
    }

  // Upper thumb value; this is the value every listener receives.
  val valueTo: Float
    get() {
      return thumbValues.lastOrNull() ?: Float.MIN_VALUE
    }

  init {
    // Attributes are read by index from the styleable, with the style resource as the default; the
    // color fallbacks apply when an attribute is absent.
    context.obtainStyledAttributes(attrs, Styleables.deliverySliderView, 0, R.style.Widget_MaterialComponents_DeliverySliderView)
      .apply {
        inactiveTrackColor = getColorStateListOrDefault(
          18,
          R.color.bombay,
          context,
          this
        )
        activeTrackColor = getColorStateListOrDefault(
          17,
          R.color.fern,
          context,
          this
        )
        trackHeight = getDimensionPixelOffset(19, 0)
        thumbRadiusActive = getDimensionPixelOffset(7, 0)
        activeThumb.setFillColor(getColorStateList(3))
        activeThumb.setStrokeColor(getColorStateList(9))
        activeThumb.setStrokeWidth(getDimension(11, 0f))
        ThumbDrawables.setRadius(activeThumb, thumbRadiusActive)
        activeThumb.setElevation(getDimension(5, 0f))
        thumbRadiusInactive =
          getDimensionPixelOffset(8, 0)
        inactiveThumb.setFillColor(getColorStateList(4))
        inactiveThumb.setStrokeColor(getColorStateList(10))
        inactiveThumb.setStrokeWidth(getDimension(12, 0f))
        ThumbDrawables.setRadius(inactiveThumb, thumbRadiusInactive)
        inactiveThumb.setElevation(getDimension(6, 0f))
        setTickVisible(getBoolean(16, false))
        inactiveTickColor = getColorStateListOrDefault(
          14,
          R.color.bombay,
          context,
          this
        )
        activeTickColor = getColorStateListOrDefault(
          13,
          R.color.fern,
          context,
          this
        )
        tickRadius = getDimensionPixelOffset(15, 0)
        // A float array resource supplies the stops, and two other attributes give optional
        // from/to thumb values; array entries that are not defined read as Float.MIN_VALUE.
        if (hasValue(20)) {
          val attr = getResourceId(20, 0)
          val valuesArray = resources.obtainTypedArray(attr)
          val from = getFloatOrNull(this, 1)
          val to = getFloatOrNull(this, 2)
          setValues(
            (0 until valuesArray.length()).map { valuesArray.getFloat(it, Float.MIN_VALUE) },
            from,
            to
          )
          valuesArray.recycle()
        }
        // The TypedArray is released here and must not be read afterwards.
        recycle()
      }
    isFocusable = true
    isClickable = true
    updateColors()
    // Before layout this only sets sidePadding; trackWidth stays 0 until onSizeChanged.
    updateTrackBounds()
    val f = trackHeight.toFloat()
    inactiveTrackPaint.strokeWidth = f
    activeTrackPaint.strokeWidth = f
    val tickWidth = f / 2.0f
    inactiveTickPaint.strokeWidth = tickWidth
    activeTickPaint.strokeWidth = tickWidth
    // In the layout editor the preview shows a focused first thumb and a 0..100 range when no
    // values were given.
    if (isInEditMode) {
      focusedThumb = 0
      if (thumbValues.isEmpty()) {
        setValues(listOf(0f, 100f), null, null)
      }
    }
  }

  // Maps a value onto 0..1 of the range: with valueMin 0 and valueMax 200, value 50 gives 0.25.
  private fun valueToFraction(value: Float) = (value - valueMin) / (valueMax - valueMin)

  private fun notifyValueChange(state: ValueChangeState) {
    listeners.forEach { it.onValueChanged(valueTo, state) }
  }

  // An existing choice is kept, so a gesture stays on one thumb until UP or CANCEL clears
  // focusedThumb. Otherwise it compares pixel distances: with sidePadding 20, trackWidth 200 and
  // thumbs at fractions 0.2 and 0.8 (x 60 and 180), a touch at x 150 gives distances 90 and 30, so
  // thumb 1 wins. Without range mode thumb 1 is always chosen, and a negative comparison leaves
  // thumb 0.
  private fun selectThumb(): Boolean {
    if (focusedThumb != -1) {
      return true
    }
    focusedThumb = 0

    val value = valueMin + touchFraction * (valueMax - valueMin)

    val pos = sidePadding + valueToFraction(value) * trackWidth
    val deltaMin = abs(valueToFraction(valueFrom) * trackWidth + sidePadding - pos)
    val offsetMax = valueToFraction(valueTo) * trackWidth + sidePadding - pos
    val deltaMax = abs(offsetMax)

    val cmp = when {
      rangeSlider -> {
        deltaMin.compareTo(deltaMax)
      }
      else -> 1
    }

    when {
      cmp > 0 -> {
        focusedThumb = 1
      }
      // Equal distances mean the thumbs overlap: a touch within touchSlop of them takes no thumb
      // and returns false, a touch to the right takes the upper thumb and a touch to the left
      // keeps the lower one.
      cmp == 0 -> {
        if (abs(offsetMax) < touchSlop) {
          focusedThumb = -1
          return false
        }
        if (offsetMax < 0f) {
          focusedThumb = 1
        }
      }
    }

    return focusedThumb != -1
  }

  // Empty input clears everything, and a single value throws. The same list as the stored
  // inputValues changes nothing.
  fun setValues(values: List<Float>, from: Float?, to: Float?) {
    if (values.isEmpty()) {
      valueMin = Float.MIN_VALUE
      valueMax = Float.MIN_VALUE
      thumbValues = ArrayList()
      inputValues = emptyList()
      focusedThumb = -1
      tickFractions = emptyList()
      invalidate()
      return
    }
    if (values.size == 1) {
      throw IllegalStateException("At least two or more values must be set")
    }

    if (values == inputValues) {
      return
    }

    inputValues = values
    // Sorting and dropping duplicates fixes min and max; [100, 0, 50, 50] becomes [0, 50, 100]
    // with tick fractions [0, 0.5, 1].
    val newValues = values.sorted().distinct()
    val min = newValues.first()
    val max = newValues.last()

    valueMin = min
    valueMax = max

    // A list such as [5, 5] has only one distinct value and gets no ticks.
    tickFractions = when {
      newValues.size < 2 -> {
        emptyList()
      }
      else -> {
        newValues.map { valueToFraction(it) }
      }
    }

    val valueFrom = from?.coerceIn(min, max) ?: min
    val valueTo = to?.coerceIn(min, max) ?: max

    // With more than two distinct values, both thumbs move to the entries closestTo picks from
    // that list; otherwise from and to are kept as clamped.
    thumbValues = when (newValues.size > 2) {
      true -> arrayListOf(newValues.closestTo(valueFrom), newValues.closestTo(valueTo))
      false -> arrayListOf(valueFrom, valueTo)
    }

    // When this runs from init, the listener list is still empty.
    notifyValueChange(ValueChangeState.Idle)

    postInvalidate()
  }

  override fun drawableStateChanged() {
    super.drawableStateChanged()
    updateColors()
  }

  // Turns a touch fraction into a new value for focusedThumb and returns whether it changed, which
  // decides whether a Dragging update is sent. With more than two ticks the fraction snaps first:
  // ticks [0, 0.5, 1] and fraction 0.4 give 0.5, so the value is 50 on a 0..100 range.
  private fun moveFocusedThumb(fraction: Float): Boolean {
    val snappedFraction = when (tickFractions.size > 2) {
      true -> tickFractions.closestTo(fraction)
      false -> fraction
    }
    // interpolate between the fraction and the values
    val value = (valueMax - valueMin) * snappedFraction + valueMin
    // skip the update if the value barely changes
    if (abs(value - thumbValues[focusedThumb]) < 1E-4) {
      return false
    }
    val min = valueMin
    val max = valueMax

    // The neighbouring thumb bounds the move, so the thumbs never cross: thumb 0 stays at or below
    // thumbValues[1] and thumb 1 at or above thumbValues[0], and a missing neighbour falls back to
    // the range end.
    val leftBound = thumbValues.getOrNull(focusedThumb + 1) ?: max
    val rightBound = thumbValues.getOrNull(focusedThumb - 1) ?: min
    val bounded = value.coerceIn(rightBound, leftBound)
    if (thumbValues[focusedThumb] == bounded) {
      return false
    }

    // With more than two raw inputs, a second snap takes the inputValues entry closestTo picks.
    thumbValues[focusedThumb] = bounded.let {
      when (inputValues.size > 2) {
        true -> inputValues.closestTo(it)
        false -> it
      }
    }
    return true
  }

  // Resolves every color list against the current drawable state; it runs from init and on each
  // drawableStateChanged, so pressed or disabled states repaint.
  fun updateColors() {
    inactiveTrackPaint.color = inactiveTrackColor.getColorForState(drawableState, inactiveTrackColor.defaultColor)
    activeTrackPaint.color = activeTrackColor.getColorForState(drawableState, activeTrackColor.defaultColor)
    inactiveTickPaint.color = inactiveTickColor.getColorForState(drawableState, inactiveTickColor.defaultColor)
    activeTickPaint.color = activeTickColor.getColorForState(drawableState, activeTickColor.defaultColor)
    if (activeThumb.isStateful) {
      activeThumb.setState(drawableState)
    }
    if (inactiveThumb.isStateful) {
      inactiveThumb.setState(drawableState)
    }
  }

  // The color setters resolve the new list at once for the current state and post a redraw, while
  // the thumb setters hand the list to the drawable.
  fun setTrackColorInactive(colors: ColorStateList) {
    inactiveTrackColor = colors
    inactiveTrackPaint.color = inactiveTrackColor.getColorForState(drawableState, inactiveTrackColor.defaultColor)
    postInvalidate()
  }

  fun setTrackColorActive(colors: ColorStateList) {
    activeTrackColor = colors
    activeTrackPaint.color = activeTrackColor.getColorForState(drawableState, activeTrackColor.defaultColor)
    postInvalidate()
  }

  fun setTickColorInactive(colors: ColorStateList) {
    inactiveTickColor = colors
    inactiveTickPaint.color = inactiveTickColor.getColorForState(drawableState, inactiveTickColor.defaultColor)
    postInvalidate()
  }

  fun setTickColorActive(colors: ColorStateList) {
    activeTickColor = colors
    activeTickPaint.color = activeTickColor.getColorForState(drawableState, activeTickColor.defaultColor)
    postInvalidate()
  }

  fun setThumbFillColorInactive(colors: ColorStateList) {
    inactiveThumb.setFillColor(colors)
    postInvalidate()
  }

  fun setThumbFillColorActive(colors: ColorStateList) {
    activeThumb.setFillColor(colors)
    postInvalidate()
  }

  fun setThumbStrokeColorInactive(colors: ColorStateList) {
    inactiveThumb.setStrokeColor(colors)
    postInvalidate()
  }

  fun setThumbStrokeColorActive(colors: ColorStateList) {
    activeThumb.setStrokeColor(colors)
    postInvalidate()
  }

  fun setThumbStrokeWidthInactive(width: Float) {
    inactiveThumb.setStrokeWidth(width)
    postInvalidate()
  }

  fun setThumbStrokeWidthActive(width: Float) {
    activeThumb.setStrokeWidth(width)
    postInvalidate()
  }

  fun setThumbElevationInactive(elevation: Float) {
    inactiveThumb.setElevation(elevation)
    postInvalidate()
  }

  fun setThumbElevationActive(elevation: Float) {
    activeThumb.setElevation(elevation)
    postInvalidate()
  }

  // A radius change moves sidePadding and the measured height, so the bounds are recomputed and a
  // layout is requested.
  fun setThumbRadiusActive(radius: Int) {
    thumbRadiusActive = radius
    ThumbDrawables.setRadius(activeThumb, radius)
    updateTrackBounds()
    requestLayout()
  }

  fun setThumbRadiusInactive(radius: Int) {
    thumbRadiusInactive = radius
    ThumbDrawables.setRadius(inactiveThumb, radius)
    updateTrackBounds()
    requestLayout()
  }

  // The tick paints get half the track height as stroke width; the height feeds onMeasure, hence
  // requestLayout.
  fun setTrackHeight(height: Int) {
    trackHeight = height
    val f = height.toFloat()
    inactiveTrackPaint.strokeWidth = f
    activeTrackPaint.strokeWidth = f
    val tickWidth = f / 2.0f
    inactiveTickPaint.strokeWidth = tickWidth
    activeTickPaint.strokeWidth = tickWidth
    requestLayout()
  }

  // Takes effect on the next touch or draw; no redraw is requested here.
  fun setRangeSlider(value: Boolean) {
    rangeSlider = value
  }

  fun setTickVisible(value: Boolean) {
    if (tickVisible == value) {
      return
    }

    tickVisible = value

    postInvalidate()
  }

  fun setTickRadius(radius: Int) {
    tickRadius = radius
    updateTrackBounds()
    requestLayout()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (!isEnabled || thumbValues.isEmpty()) {
      return false
    }

    // With sidePadding 20 and trackWidth 200, x 70 gives 0.25; touches beyond either end clamp to
    // 0 or 1.
    touchFraction = ((event.x - sidePadding) / trackWidth).coerceIn(0f, 1f)

    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        touchDownX = event.x
        if (!WebViewLoader.isInScrollingContainer(this)) {
          parent.requestDisallowInterceptTouchEvent(true)
          // This move on DOWN sends no listener update; only MOVE sends Dragging.
          if (selectThumb()) {
            requestFocus()
            dragging = true
            moveFocusedThumb(touchFraction)
            invalidate()
          }
        }
      }
      MotionEvent.ACTION_MOVE -> {
        if (!dragging) {
          // Returning false leaves the gesture to the scrolling parent while the finger has moved
          // less than touchSlop.
          if (WebViewLoader.isInScrollingContainer(this) && abs(event.x - touchDownX) < touchSlop) {
            return false
          }
          parent.requestDisallowInterceptTouchEvent(true)
        }
        if (selectThumb()) {
          dragging = true
          if (moveFocusedThumb(touchFraction)) {
            notifyValueChange(ValueChangeState.Dragging)
          }
          invalidate()
        }
      }
      // A release within touchSlop of a preceding DOWN counts as a tap and picks a thumb, so
      // tapping the track moves the nearer thumb there. The final position is applied before focus
      // is cleared and Idle is sent.
      MotionEvent.ACTION_UP -> {
        dragging = false
        val lastDownEvent = lastDownEvent
        if (lastDownEvent != null && lastDownEvent.actionMasked == MotionEvent.ACTION_DOWN) {
          val xDiff = abs(lastDownEvent.x - event.x)
          val yDiff = abs(lastDownEvent.y - event.y)
          if (xDiff <= touchSlop && yDiff <= touchSlop) {
            selectThumb()
          }
        }
        if (focusedThumb != -1) {
          moveFocusedThumb(touchFraction)
          focusedThumb = -1
        }
        notifyValueChange(ValueChangeState.Idle)
        invalidate()
      }
      // A cancel releases focus without moving any thumb.
      MotionEvent.ACTION_CANCEL -> {
        dragging = false
        focusedThumb = -1
        notifyValueChange(ValueChangeState.Idle)
        invalidate()
      }
    }

    // The pressed state mirrors dragging, which refreshes the drawable state and so the state
    // colors.
    isPressed = dragging
    lastDownEvent?.recycle()
    lastDownEvent = MotionEvent.obtain(event)
    return true
  }

  override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    super.setPadding(left, top, right, bottom)
    updateTrackBounds()
    postInvalidate()
  }

  override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
    super.setPaddingRelative(start, top, end, bottom)
    updateTrackBounds()
    postInvalidate()
  }

  // Only inputValues are saved; the thumb positions are not.
  override fun onSaveInstanceState(): Parcelable {
    val superState = super.onSaveInstanceState()
    return bundleOf(
      "KEY_SUPER_STATE" to superState,
      "KEY_VALUES" to inputValues.toFloatArray()
    )
  }

  // Restoring passes null bounds, so the thumbs return to the range ends, unless the saved list
  // equals the current inputValues, in which case setValues returns early.
  override fun onRestoreInstanceState(state: Parcelable) {
    if (state is Bundle) {
      val superState = state.getParcelableCompat(Parcelable::class.java, "KEY_SUPER_STATE")
      super.onRestoreInstanceState(superState)
      state.getFloatArray("KEY_VALUES")?.let {
        setValues(it.toList(), null, null)
      }
    } else {
      super.onRestoreInstanceState(state)
    }
  }

  override fun onDraw(canvas: Canvas) {
    // The track runs through the centre of the largest thumb, one radius below the top padding.
    val centerY = paddingTop + maxThumbRadius.toFloat()
    val w = trackWidth
    // Draw the track
    activeRange?.let { activeRange ->
      val rangeLeftX = sidePadding + w * activeRange[0]
      // The inactive paint covers only the parts outside the thumbs; with no values the whole
      // track is inactive.
      if (rangeLeftX > sidePadding.toFloat()) {
        canvas.drawLine(sidePadding.toFloat(), centerY, rangeLeftX, centerY, inactiveTrackPaint)
      }
      val rangeRightX = sidePadding + w * activeRange[1]
      if (rangeRightX < sidePadding + w) {
        canvas.drawLine(rangeRightX, centerY, (sidePadding + w).toFloat(), centerY, inactiveTrackPaint)
      }
    } ?: canvas.drawLine(sidePadding.toFloat(), centerY, (sidePadding + w).toFloat(), centerY, inactiveTrackPaint)

    if (thumbValues.lastOrNull() != null) {
      // The active segment between the thumbs is skipped when the upper thumb sits at valueMin.
      if (thumbValues.lastOrNull()!! > valueMin) {
        val w = trackWidth
        activeRange?.let { activeRange ->
          canvas.drawLine(
            sidePadding.toFloat() + activeRange[0] * w,
            centerY,
            sidePadding.toFloat() + activeRange[1] * w,
            centerY,
            activeTrackPaint
          )
        }
      }

      if (tickVisible) {
        // Draw the ticks
        activeRange?.let { activeRange ->
          tickFractions.forEach { fraction ->
            val x = sidePadding + w * fraction

            // Ticks between the two thumb fractions, ends included, use the active paint.
            val isMarkerInRange = fraction >= activeRange[0] && fraction <= activeRange[1]
            canvas.drawCircle(x, centerY, tickRadius.toFloat(), if (isMarkerInRange) activeTickPaint else inactiveTickPaint)
          }
        }
      }

      val w = trackWidth
      thumbValues.forEachIndexed { i, value ->
        if (i != 0 || rangeSlider) {
          // Thumb 0 is drawn only in range mode; the focused thumb uses the active drawable and
          // radius, the other thumb the inactive ones.
          val isFocused = i == focusedThumb
          val thumbRadius = when (isFocused) {
            true -> thumbRadiusActive
            false -> thumbRadiusInactive
          }
          val left = sidePadding + valueToFraction(value) * w
          val offsetX = thumbRadius.toFloat()
          // The canvas moves one radius left of and above the thumb centre before the drawable
          // draws.
          canvas.withTranslation(left - offsetX, centerY - offsetX) {
            when (isFocused) {
              true -> activeThumb.draw(this)
              false -> inactiveThumb.draw(this)
            }
          }
        }
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Height is forced to the padding plus the larger of the track height and the thumb diameter:
    // padding 8 and 8, radius 12 and track 4 give 40. Width follows the parent's spec.
    val myHeight = paddingTop + paddingBottom + max(trackHeight, maxThumbRadius * 2)
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(myHeight, MeasureSpec.EXACTLY))
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // Relies on sidePadding from updateTrackBounds: width 300 and sidePadding 16 give trackWidth
    // 268, never below 0.
    trackWidth = max(w - 2 * sidePadding, 0)
  }

  internal fun updateTrackBounds() {
    // The largest of the bigger thumb radius, start padding and end padding is applied to both
    // sides.
    sidePadding = max(
      maxThumbRadius, max(
        paddingStart,
        paddingEnd
      )
    )
    // The width is only known after layout; before that, onSizeChanged sets trackWidth later.
    if (isLaidOut) {
      trackWidth = max(width - 2 * sidePadding, 0)
    }
  }
}
