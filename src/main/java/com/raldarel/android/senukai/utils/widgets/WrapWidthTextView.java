/*
 * Text view that measures itself twice. The second pass gives it a width that fits its widest
 * laid-out line plus compound padding, instead of the full width that wrapped multi-line text
 * would otherwise take.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class WrapWidthTextView extends AppCompatTextView {

    public WrapWidthTextView(Context context) {
        super(context);
    }

    public WrapWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapWidthTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the largest line width of the layout in pixels, or 0 when it has no lines.
     */
    private float getMaxLineWidth(Layout layout) {
        int lineCount = layout.getLineCount();
        float maxWidth = 0;
        for (int i = 0; i < lineCount; ++i) {
            if (layout.getLineWidth(i) > maxWidth) {
                maxWidth = layout.getLineWidth(i);
            }
        }
        return maxWidth;
    }

    // Measures again with the width shrunk to the widest laid-out line
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (layout != null) {
            getMeasuredHeight();

            // Example: a widest line of 120.4 px with 8 px of compound padding on each side gives
            // ceil 121 + 16 = 137.
            int contentWidth = (int) Math.ceil(getMaxLineWidth(layout)) +
                    getCompoundPaddingLeft() + getCompoundPaddingRight();

            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

            // Keeps the parent's measure mode but replaces its size, so the second measure lays
            // out with this narrower width.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, widthMode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
