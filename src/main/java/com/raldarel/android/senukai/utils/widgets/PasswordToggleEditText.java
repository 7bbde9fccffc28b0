/*
 * Password edit text that draws an eye icon and a vertical divider at its right edge, and toggles
 * hidden and visible input when that area is tapped. onMeasure derives the icon rectangle, a
 * slightly larger touch rectangle and the divider position from the measured size, and onDraw
 * paints them. Focus changes swap the color filter, alpha and stroke width of the two paints.
 * onTouchEvent gives press feedback through the icon alpha and switches the input type on release.
 * The alphas used are 40 unfocused, 80 focused and 255 pressed, and the touch handler restores the
 * resting alpha from the stored focus flag.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.Utils;

public class PasswordToggleEditText extends ErrorStateEditText {
    /**
     * Starts hidden; flipped only after the input type has been switched on a release inside the
     * touch area.
     */
    public boolean passwordVisible = false;

    /**
     * Copy of the focus state, used by the touch handler to pick the resting alpha.
     */
    public boolean focused = false;

    public int iconSize;
    public int iconMargin;

    /**
     * Both rectangles are set in onMeasure and are empty before the first measure.
     */
    public final Rect iconRect = new Rect();
    public final Rect touchRect = new Rect();

    /**
     * Start and end x are always assigned the same value, so the divider is vertical.
     */
    public int lineStartX = 0;
    public int lineEndX = 0;
    public int lineTop = 0;
    public int lineBottom = 0;

    public Paint fillPaint;
    public Paint strokePaint;

    public ColorFilter normalFilter;
    public ColorFilter focusedFilter;

    public PasswordToggleEditText(Context context) {
        super(context);
        init();
    }

    public PasswordToggleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordToggleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        iconSize = Utils.convertDp2Pixels(getContext(), 24);
        iconMargin = Utils.convertDp2Pixels(getContext(), 2);

        // SRC_ATOP recolors the drawn pixels with the filter color while keeping their own alpha.
        normalFilter = new PorterDuffColorFilter(
                getResources().getColor(2131100403), PorterDuff.Mode.SRC_ATOP);

        focusedFilter = new PorterDuffColorFilter(
                getResources().getColor(2131100365), PorterDuff.Mode.SRC_ATOP);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColorFilter(normalFilter);
        // Alpha 40 of 255 gives the faint resting look; it must match the unfocused branch of
        // onFocusChanged.
        fillPaint.setAlpha(40);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        // A separate filter with the same color resource as normalFilter, used only until the
        // first focus change replaces it.
        PorterDuffColorFilter PDC = new PorterDuffColorFilter(
                getResources().getColor(2131100403), PorterDuff.Mode.SRC_ATOP);

        strokePaint.setColorFilter(PDC);
        strokePaint.setAlpha(40);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if(iconRect != null) {
            Bitmap bitmap;

            // The icon is chosen by the current state: the "off" icon while the password is shown,
            // the plain eye while it is hidden.
            if(passwordVisible) {
                bitmap = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.ic_visibility_off_grey);
            } else {
                bitmap = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.ic_visibility_grey);
            }
            canvas.drawLine(lineStartX, lineTop, lineEndX, lineBottom, strokePaint);
            // A null source rect scales the whole bitmap into iconRect.
            canvas.drawBitmap(bitmap, null, iconRect, fillPaint);
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.focused = focused;
        // Focused gives the focused color, alpha 80 and a 3px stroke; unfocused restores the
        // values from init.
        if(focused) {
            fillPaint.setColorFilter(focusedFilter);
            fillPaint.setAlpha(80);
            strokePaint.setColorFilter(focusedFilter);
            strokePaint.setStrokeWidth(3f);
            strokePaint.setAlpha(80);
        } else {
            fillPaint.setColorFilter(normalFilter);
            fillPaint.setAlpha(40);
            strokePaint.setColorFilter(normalFilter);
            strokePaint.setStrokeWidth(2f);
            strokePaint.setAlpha(40);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Adding twice the margin to the bottom moves the vertical center down by one margin.
        final int buttonAreaTopAndBottomMargin = iconMargin * 2;
        int buttonAreaBottom = getScrollY() + getMeasuredHeight() - getPaddingBottom()
                + buttonAreaTopAndBottomMargin;
        // With width 300, height 48, padding 8 top and bottom, scrollY 0, icon 24 and margin 2:
        // buttonAreaBottom is 48-8+4=44, the center is 8+(44-8)/2=26, and iconRect is (274, 14,
        // 298, 38).
        iconRect.set(
                getMeasuredWidth() - iconSize - iconMargin,
                getPaddingTop() + (buttonAreaBottom - getPaddingTop()) / 2 - iconSize / 2,
                getMeasuredWidth() - iconMargin,
                getPaddingTop() + (buttonAreaBottom - getPaddingTop()) / 2 + iconSize / 2
        );

        // Touch area is a bit larger than the icon itself
        touchRect.set(
                getMeasuredWidth() - iconSize - iconMargin * 2,
                getPaddingTop() + (buttonAreaBottom - getPaddingTop()) / 2 - iconSize / 2
                        + iconMargin,
                getMeasuredWidth(),
                getPaddingTop() + (buttonAreaBottom - getPaddingTop()) / 2 + iconSize / 2
                        + iconMargin
        );

        // In that example the divider runs at x=272 from y=14 to 38, one margin left of the icon.
        lineStartX = lineEndX = iconRect.left - iconMargin;
        lineTop = iconRect.top;
        lineBottom = iconRect.bottom;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        super.setOnFocusChangeListener(l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event's view-local coordinates are tested against touchRect.
        if (touchRect != null && touchRect.contains((int) event.getX(), (int) event.getY())) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Full opacity while pressed.
                fillPaint.setAlpha(0xFF);
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                if(focused) {
                    fillPaint.setAlpha(80);
                } else {
                    fillPaint.setAlpha(40);
                }

                // The new input type is the opposite of the current state, and the flag flips only
                // afterwards. The cursor is then put at the end. Because the second typeface call
                // wins, the final typeface is sans serif.
                if(passwordVisible) {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }

                this.setSelection(getText().length());
                this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ft_base_neue_regular));
                this.setTypeface(Typeface.SANS_SERIF);
                passwordVisible = !passwordVisible;
            } else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
                if(focused) {
                    fillPaint.setAlpha(80);
                } else {
                    fillPaint.setAlpha(40);
                }
            }
        } else {
            // Any event outside the touch area restores the resting alpha, for example when a
            // press slides off the icon.
            if(focused) {
                fillPaint.setAlpha(80);
            } else {
                fillPaint.setAlpha(40);
            }
        }

        // Every event, including taps on the icon, still reaches the edit text's normal handling,
        // such as focus and cursor placement.
        return super.onTouchEvent(event);
    }
}
