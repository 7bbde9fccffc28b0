/*
 * Changes the layout size of a ViewGroup by writing width and height into its existing
 * LayoutParams and then requesting a new layout. The Builder collects optional sizes and
 * constructs a Resizer around the group. It applies whatever was set without redrawing, then
 * requests a single layout pass. Resizer extends View only to take the group's Context in its
 * constructor.
 */
package com.raldarel.android.senukai.utils.resizer;

import android.view.View;
import android.view.ViewGroup;

public class Resizer extends View implements ResizableView {

    public final ViewGroup viewGroup;

    private Resizer(View view) {
        super(view.getContext());
        if (!(view instanceof ViewGroup)) {
            throw new RuntimeException("View must be of ViewGroup instance");
        }
        this.viewGroup = (ViewGroup) view;
    }

    public static Builder with(View view) {
        return new Builder(view);
    }

    public static Resizer of(View v) {
        return with(v).create();
    }

    /**
     * Requires the group to already have LayoutParams. Values are written exactly as given, so
     * MATCH_PARENT and WRAP_CONTENT pass through unchanged. Passing false skips the layout
     * request, which lets several changes share one pass.
     */
    public void setDimensions(int horizontal, int vertical, boolean invalidateAfter) {
        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
        params.width = horizontal;
        params.height = vertical;
        viewGroup.setLayoutParams(params);
        if (invalidateAfter) redraw();
    }

    public void setDimensions(int horizontal, int vertical) {
        setDimensions(horizontal, vertical, true);
    }

    public void setHeight(int dip, boolean invalidateAfter) {
        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
        params.height = dip;
        viewGroup.setLayoutParams(params);
        if (invalidateAfter) redraw();
    }

    public void setHeight(int dip) {
        setHeight(dip, true);
    }

    public void setWidth(int dip, boolean invalidateAfter) {
        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
        params.width = dip;
        viewGroup.setLayoutParams(params);
        if (invalidateAfter) redraw();
    }

    public void setWidth(int dip) {
        setWidth(dip, true);
    }

    private void redraw() {
        viewGroup.requestLayout();
    }

    public View getView() {
        return viewGroup;
    }

    public static class Builder {
        public final ViewGroup view;

        /**
         * A negative value means unset, and only sizes of zero or more are applied, so the builder
         * cannot request MATCH_PARENT (-1) or WRAP_CONTENT (-2).
         */
        public int width = -1;
        public int height = -1;

        private Builder(View view) {
            this.view = (ViewGroup) view;
        }

        public Builder width(int dip) {
            this.width = dip;
            return this;
        }

        public Builder height(int dip) {
            this.height = dip;
            return this;
        }

        /**
         * When both sizes are set, one setDimensions call writes both; otherwise each size that
         * was set is written alone. For example, width(200) by itself leaves the height unchanged.
         * Every path ends in exactly one redraw.
         */
        private Resizer getResizer() {
            Resizer r = new Resizer(view);
            if (height >= 0 && width >= 0) {
                // setDimensions writes its first argument to width, so width goes first.
                r.setDimensions(width, height, false);
            } else {
                if (height >= 0) r.setHeight(height, false);
                if (width >= 0) r.setWidth(width, false);
            }
            r.redraw();
            return r;
        }

        public Resizer create() {
            return getResizer();
        }

        public View resize() {
            return getResizer().getView();
        }

    }

}
