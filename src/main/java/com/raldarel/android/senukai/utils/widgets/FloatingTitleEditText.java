/*
 * Turns an edit text with a non-empty hint into one that shows its hint as a small title above the
 * typed text once the field holds any text. init records the starting top and bottom padding, sets
 * up the title paint and colors, and registers the text watcher. After every edit the watcher
 * recomputes hasText and shifts the top and bottom padding from those recorded values, and onDraw
 * reads hasText to decide whether to paint the title. Top and bottom padding set elsewhere after
 * init are replaced on the next edit.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.Utils;

public class FloatingTitleEditText extends ErrorStateEditText {

    /**
     * Baseline padding taken once in init, so repeated edits apply the shift to the same values
     * and never stack it.
     */
    public int defaultPaddingTop;
    public int defaultPaddingBottom;
    /**
     * Pixels (6dp) the text moves down while the title shows; also the title's baseline offset
     * below the top padding.
     */
    public int floatingOffset;
    public float floatingTextSize;
    public Paint hintPaint;
    public int focusedHintColor;
    public int unfocusedHintColor;
    /**
     * Written by the text watcher and read by onDraw, so the title appears or disappears on the
     * redraw after an edit.
     */
    public boolean hasText = false;


    public FloatingTitleEditText(Context context) {
        super(context);
        init();
    }

    public FloatingTitleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingTitleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTextColor(ColorUtils.getColor(getContext(), R.color.black));
        // Read after the super constructor, so this includes any padding from XML attributes or
        // style.
        defaultPaddingTop = getPaddingTop();
        defaultPaddingBottom = getPaddingBottom();
        floatingOffset = Utils.convertDp2Pixels(getContext(), 6);
        floatingTextSize = TypedValue. applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        focusedHintColor = ColorUtils.getColor(getContext(), R.color.colorPrimary);
        unfocusedHintColor = ColorUtils.getColor(getContext(), R.color.mediumGrey);
        hintPaint = new Paint();
        hintPaint.setTextSize(floatingTextSize);
        hintPaint.setStyle(Paint.Style.FILL);
        hintPaint.setAntiAlias(true);
        hintPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ft_base_neue_regular));

        // The watcher is a field initialized before the constructor body runs, so it is non-null
        // here.
        addTextChangedListener(textWatcher);
    }

    // Shifts the text down to make room for the floating hint while the field has content
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The title needs both text and a hint. For example, "a" with hint "Email" gives true,
            // while empty text or an empty hint gives false.
            hasText = s.length() > 0 && !TextUtils.isEmpty(getHint());
            // With default top 10px and offset 6px, top becomes 16 and bottom becomes default
            // minus 6. Total vertical padding is unchanged, so the field's height does not jump.
            setPadding(getPaddingLeft(), hasText ? defaultPaddingTop + floatingOffset : defaultPaddingTop, getPaddingRight(), hasText ? defaultPaddingBottom - floatingOffset : defaultPaddingBottom);
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(hasText) {
            // The color is chosen on each draw, so the title follows focus without storing any
            // extra state.
            hintPaint.setColor(isFocused() ? focusedHintColor : unfocusedHintColor);
            // The baseline sits at the shifted top padding, just above where the first line of
            // text now starts.
            canvas.drawText(getHint().toString(), getPaddingLeft(), defaultPaddingTop + floatingOffset, hintPaint);
        }
    }
}
