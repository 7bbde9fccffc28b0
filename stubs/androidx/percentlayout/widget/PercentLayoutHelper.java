// Stand-in for androidx percentlayout's PercentLayoutHelper (not served from the registry): sizes
// children by app:layout_widthPercent / app:layout_heightPercent ("50%") of the parent's size for
// one measure pass, then puts their declared sizes back.
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PercentLayoutHelper {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    public static class PercentLayoutInfo {
        /** Fractions of the parent's size; negative when not set. */
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        int declaredWidth;
        int declaredHeight;
        boolean adjusted;
    }

    private final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    public static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        PercentLayoutInfo info = new PercentLayoutInfo();
        if (attrs == null) return info;
        // Only the width and height percents are read here; androidx's helper also reads the
        // margin percents and an aspect ratio, and gives null instead of an info object when no
        // percent attribute is set.
        info.widthPercent = parseFraction(attrs.getAttributeValue(APP_NS, "layout_widthPercent"));
        info.heightPercent = parseFraction(attrs.getAttributeValue(APP_NS, "layout_heightPercent"));
        return info;
    }

    private static float parseFraction(String value) {
        if (value == null) return -1f;
        try {
            String number = value.trim();
            if (number.endsWith("%")) return Float.parseFloat(number.substring(0, number.length() - 1)) / 100f;
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return -1f;
        }
    }

    /** A missing layout_width or layout_height reads as 0 instead of failing. */
    public static void fetchWidthAndHeight(ViewGroup.LayoutParams params, TypedArray array, int widthAttr, int heightAttr) {
        params.width = array.getLayoutDimension(widthAttr, 0);
        params.height = array.getLayoutDimension(heightAttr, 0);
    }

    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (!(params instanceof PercentLayoutParams)) continue;
            PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
            if (info == null || (info.widthPercent < 0 && info.heightPercent < 0)) continue;
            info.declaredWidth = params.width;
            info.declaredHeight = params.height;
            info.adjusted = true;
            if (info.widthPercent >= 0) params.width = Math.round(width * info.widthPercent);
            if (info.heightPercent >= 0) params.height = Math.round(height * info.heightPercent);
        }
    }

    public void restoreOriginalParams() {
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (!(params instanceof PercentLayoutParams)) continue;
            PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
            if (info == null || !info.adjusted) continue;
            params.width = info.declaredWidth;
            params.height = info.declaredHeight;
            info.adjusted = false;
        }
    }

    /** This stand-in never asks for a second measure pass. */
    public boolean handleMeasuredStateTooSmall() {
        // androidx's helper returns true when a wrap_content child sized by a percent was measured
        // too small, asking for a remeasure; this stub always returns false.
        return false;
    }
}
