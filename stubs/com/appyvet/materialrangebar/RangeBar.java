/*
 * Draws only a bar and two plain dots; unlike the library's RangeBar, it draws no pin labels, and
 * it never throws for a bad tick count or pin value but clamps instead.
 */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for material-rangebar's RangeBar (not served by the registry): a two-pin range slider
 * over the ticks tickStart, tickStart + tickInterval, ... tickEnd. Dragging moves the nearer pin to
 * the touched tick and reports both pins' tick indices and values to the change listener.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    public interface PinTextFormatter {
        String getText(String value);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tickStart = 0f;
    private float tickEnd = 5f;
    private float tickInterval = 1f;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private OnRangeBarChangeListener listener;
    private PinTextFormatter formatter = value -> value;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(4f);
        pinPaint.setColor(Color.rgb(0, 90, 170));
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The formatted text only reaches the listener, since onDraw draws no labels.
     */
    public void setPinTextFormatter(PinTextFormatter formatter) {
        this.formatter = formatter;
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        clampPins();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        clampPins();
    }

    public void setTickInterval(float tickInterval) {
        this.tickInterval = tickInterval;
        clampPins();
    }

    public int getTickCount() {
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    /** Places the pins on the ticks nearest to the two values and reports the new range. */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        // Out-of-range values are clamped onto the end ticks here; the library throws
        // IllegalArgumentException for them.
        leftIndex = indexOf(leftPinValue);
        rightIndex = Math.max(leftIndex, indexOf(rightPinValue));
        notifyChange();
        invalidate();
    }

    private int indexOf(float value) {
        int index = Math.round((value - tickStart) / tickInterval);
        return Math.max(0, Math.min(getTickCount() - 1, index));
    }

    private String valueAt(int index) {
        float value = tickStart + index * tickInterval;
        String text = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        return formatter.getText(text);
    }

    private void clampPins() {
        int last = Math.max(0, getTickCount() - 1);
        leftIndex = Math.min(leftIndex, last);
        rightIndex = Math.min(Math.max(rightIndex, leftIndex), last);
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, valueAt(leftIndex), valueAt(rightIndex));
        }
    }

    private float xOf(int index) {
        int last = Math.max(1, getTickCount() - 1);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + width * index / last;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return true;
        }
        int last = Math.max(0, getTickCount() - 1);
        int touched = Math.round((event.getX() - getPaddingLeft()) / width * last);
        touched = Math.max(0, Math.min(last, touched));
        if (Math.abs(touched - leftIndex) <= Math.abs(touched - rightIndex) && touched <= rightIndex) {
            leftIndex = touched;
        } else {
            rightIndex = Math.max(touched, leftIndex);
        }
        notifyChange();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, barPaint);
        canvas.drawCircle(xOf(leftIndex), y, 16f, pinPaint);
        canvas.drawCircle(xOf(rightIndex), y, 16f, pinPaint);
    }
}
