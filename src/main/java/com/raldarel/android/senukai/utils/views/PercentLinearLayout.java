/*
 * Lets the children of a linear layout size themselves as percentages of the parent through
 * PercentLayoutHelper. Before measuring, the helper rewrites each child's layout params from its
 * percent info. After layout, it restores the declared values so the next pass starts from them.
 * Children inflated from XML get the nested LayoutParams, which carries the percent info the
 * helper reads.
 */
package com.raldarel.android.senukai.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.percentlayout.widget.PercentLayoutHelper;

import com.raldarel.android.senukai.utils.views.foreground.ForegroundLinearLayout;

public class PercentLinearLayout extends ForegroundLinearLayout {

    /**
     * Bound to this layout so it can walk its children during measure and layout.
     */
    public final PercentLayoutHelper percentHelper = new PercentLayoutHelper(this);

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Restoring after layout keeps percent-derived sizes from building up over repeated
        // passes.
        this.percentHelper.restoreOriginalParams();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Percent sizes are resolved against the parent's specs before the normal measure runs.
        this.percentHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If a child came out smaller than its content needs, the helper adjusts that child's
        // params and a second measure pass runs.
        if (this.percentHelper.handleMeasuredStateTooSmall()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Makes XML children parse percent attributes in addition to the normal linear-layout
        // ones.
        return new PercentLinearLayout.LayoutParams(getContext(), attrs);
    }

    public class LayoutParams extends LinearLayout.LayoutParams implements PercentLayoutHelper.PercentLayoutParams {
        public PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            percentLayoutInfo = PercentLayoutHelper.getPercentLayoutInfo(context, attrs);
        }

        @Override
        public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
            // Created lazily, so a child without percent attributes still gets a non-null info
            // object.
            if (percentLayoutInfo == null) {
                percentLayoutInfo = new PercentLayoutHelper.PercentLayoutInfo();
            }

            return percentLayoutInfo;
        }

        @Override
        public void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // Reads width and height without failing when they are missing from XML, so a percent
            // value can stand in for them.
            PercentLayoutHelper.fetchWidthAndHeight(this, a, widthAttr, heightAttr);
        }
    }
}
