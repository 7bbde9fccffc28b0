/*
 * Applies a fixed Typeface as a span to both drawing and measuring, so text is laid out with the
 * same widths it is drawn with.
 */
package com.raldarel.android.senukai.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

class TypefaceSpanCompat extends MetricAffectingSpan {

    public final Typeface typeface;

    public TypefaceSpanCompat(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        drawState.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
