package com.raldarel.android.senukai.utils.views.imageslider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Draws one outlined circle per page and a filled circle at currentPage. pageCount and currentPage
 * are set from outside.
 */
public class SimpleCirclePageIndicator extends View {
  public final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public int pageCount = 0;

  public float radius;
  public float gapSize;
  public boolean centered;
  public int orientation;
  public int currentPage;

  public SimpleCirclePageIndicator(final Context context) {
    this(context, null);
  }

  public SimpleCirclePageIndicator(final Context context, final AttributeSet attrs) {
    // default indicator style attribute
    this(context, attrs, 2130968576);
  }

  public SimpleCirclePageIndicator(final Context context, final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, defStyle);

    //Load defaults from resources
    final Resources res = getResources();

    // In the layout editor resources are skipped, so radius, gap and colours stay at 0.
    if (isInEditMode()) return;

    final int defaultPageColor = res.getColor(2131099761);
    final int defaultFillColor = res.getColor(2131099760);
    // 0 is LinearLayout.HORIZONTAL.
    final int defaultOrientation = 0;
    final int defaultStrokeColor = res.getColor(2131099762);
    final float defaultStrokeWidth = res.getDimension(2131165318);
    final float defaultRadius = res.getDimension(2131165317);
    final float defaultGapSize = res.getDimension(2131165316);
    final boolean defaultCentered = true;

    pagePaint.setStyle(Paint.Style.FILL);
    pagePaint.setColor(defaultPageColor);

    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(defaultFillColor);
    orientation = defaultOrientation;

    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(defaultStrokeColor);

    strokePaint.setStrokeWidth(defaultStrokeWidth);
    radius = defaultRadius;
    gapSize = defaultGapSize;
    centered = defaultCentered;
  }

  /**
   * Size along the row. Each dot takes 2r plus the gap before it and each inner space takes r, plus
   * 1 for truncation. With r=4, no gap and 3 dots: 24+8+1=33 plus padding.
   */
  private int measureLong(final int measureSpec) {
    int result;
    final int specMode = MeasureSpec.getMode(measureSpec);
    final int specSize = MeasureSpec.getSize(measureSpec);

    if (specMode == MeasureSpec.EXACTLY) {
      //We were told how big to be
      result = specSize;
    } else {
      //Calculate the width according the views count
      final int count = pageCount;
      result = (int) (getPaddingLeft() + getPaddingRight()
          + (count * 2 * radius + (count - 1) * radius + count * gapSize) + 1);
      //MeasureSpec.AT_MOST
      if (specMode == MeasureSpec.AT_MOST) {
        result = Math.min(result, specSize);
      }
    }
    return result;
  }

  /**
   * Cross size is one diameter plus padding, plus 1 for truncation.
   */
  private int measureShort(final int measureSpec) {
    int result;
    final int specMode = MeasureSpec.getMode(measureSpec);
    final int specSize = MeasureSpec.getSize(measureSpec);

    if (specMode == MeasureSpec.EXACTLY) {
      //We were told how big to be
      result = specSize;
    } else {
      //Measure the height
      result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
      //MeasureSpec.AT_MOST
      if (specMode == MeasureSpec.AT_MOST) {
        result = Math.min(result, specSize);
      }
    }
    return result;
  }

  /**
   * @return the current page
   */
  public int getCurrentPage() {
    return currentPage;
  }

  /**
   * @return the color to fill the currently selected page.
   */
  public int getFillColor() {
    return fillPaint.getColor();
  }

  /**
   * @return the size of gap between each page
   */
  public float getGapSize() {
    return gapSize;
  }

  /**
   * Returns the orientation of the indicator.
   * <p/>
   * <p>Will be one of {@link LinearLayout#HORIZONTAL} or {@link LinearLayout#VERTICAL}.</p>
   *
   * @return the current orientation
   */
  public int getOrientation() {
    return orientation;
  }

  /**
   * @return the color to fill the inactive pages.
   */
  public int getPageColor() {
    return pagePaint.getColor();
  }

  public int getPageCount() {
    return pageCount;
  }

  /**
   * @return the radius in pixels for each indicator
   */
  public float getRadius() {
    return radius;
  }

  /**
   * @return the color of stroke around each indicator.
   */
  public int getStrokeColor() {
    return strokePaint.getColor();
  }

  /**
   * @return the width of stroke around each indicator.
   */
  public float getStrokeWidth() {
    return strokePaint.getStrokeWidth();
  }

  /**
   * @return true if the indicator views should be centered on the view.
   */
  public boolean isCentered() {
    return centered;
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    //Nothing to draw without pages
    final int pageCount = this.pageCount;
    if (pageCount == 0) {
      return;
    }

    final int width;
    final int padding;
    final int paddingAlt;
    final int paddingCross;
    if (orientation == LinearLayout.HORIZONTAL) {
      width = getWidth();
      padding = getPaddingLeft();
      paddingAlt = getPaddingRight();
      paddingCross = getPaddingTop();
    } else {
      width = getHeight();
      padding = getPaddingTop();
      paddingAlt = getPaddingBottom();
      paddingCross = getPaddingLeft();
    }

    // Dot centres sit one radius inside the cross padding. Along the row they start after padding,
    // gap and radius.
    float shiftX = radius;
    float shiftY = shiftX + paddingCross;
    shiftX += padding + gapSize;

    //Calculate the first step to center the indicators
    if (centered) {
      // Shifts the row so its centre meets the content centre. Width 100, no padding, r=4, gap 2,
      // 3 pages: the shift is 50 - 3*14/2 = 29.
      shiftX += (((width - padding - paddingAlt) / 2.0f) - ((pageCount * (radius * 3 + gapSize)) / 2.0f));
    }

    //Pick up the smaller radius
    float newRadius = radius;
    // Shrinks the fill by half the stroke width, so it ends where a stroke drawn at radius begins.
    if (strokePaint.getStrokeWidth() > 0) {
      newRadius -= strokePaint.getStrokeWidth() / 2.0f;
    }

    //Draw stroked circles
    for (int iLoop = 0; iLoop < pageCount; iLoop++) {
      // Consecutive dots are 3r+gap apart.
      final float drawLong = shiftX + iLoop * (radius * 3 + gapSize);
      float cX, cY;
      if (orientation == LinearLayout.HORIZONTAL) {
        cX = drawLong;
        cY = shiftY;
      } else {
        cX = shiftY;
        cY = drawLong;
      }
      //Only paint fill if not completely transparent
      if (pagePaint.getAlpha() > 0) {
        canvas.drawCircle(cX, cY, newRadius, pagePaint);
      }

      //Only paint stroke if a stroke width was non-zero
      if (newRadius != radius) {
        canvas.drawCircle(cX, cY, radius, strokePaint);
      }
    }

    //Draw the filled circle for the current page
    float cx;
    float cy;
    if (orientation == LinearLayout.HORIZONTAL) {
      // currentPage is not clamped, so a page at or past pageCount lands beyond the last dot.
      cx = shiftX + currentPage * (radius * 3 + gapSize);
      cy = shiftY;
    } else {
      cx = shiftY;
      cy = shiftX + currentPage * (radius * 3 + gapSize);
    }
    canvas.drawCircle(cx, cy, radius, fillPaint);

  }

  @Override
  public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    if (orientation == LinearLayout.HORIZONTAL) {
      setMeasuredDimension(measureLong(widthMeasureSpec), measureShort(heightMeasureSpec));
    } else {
      setMeasuredDimension(measureShort(widthMeasureSpec), measureLong(heightMeasureSpec));
    }
  }

  @Override
  public void onRestoreInstanceState(final Parcelable state) {
    // The state must come from onSaveInstanceState. Only currentPage is restored; pageCount is
    // not.
    final SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());

    currentPage = savedState.pageIndex;


    requestLayout();
  }

  @Override
  public Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    final SavedState savedState = new SavedState(superState);
    savedState.pageIndex = currentPage;
    return savedState;
  }

  public void setCentered(final boolean centered) {
    this.centered = centered;
    invalidate();
  }

  public void setCurrentPage(final int page) {
    currentPage = page;
    invalidate();
  }

  public void setFillColor(final int fillColor) {
    fillPaint.setColor(fillColor);
    invalidate();
  }

  public void setGap(final float gap) {
    gapSize = gap;
    requestLayout();
    invalidate();
  }

  /**
   * Set the orientation.
   *
   * @param orientation the new orientation for this indicator.
   */
  public void setOrientation(final int orientation) {
    // Only HORIZONTAL or VERTICAL are accepted; anything else throws. Remeasures because the axes
    // swap.
    switch (orientation) {
      case LinearLayout.HORIZONTAL:
      case LinearLayout.VERTICAL:
        this.orientation = orientation;
        requestLayout();
        break;

      default:
        throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
    }
  }

  /**
   * Set the color for the inactive pages.
   *
   * @param pageColor the color for the inactive pages
   */
  public void setPageColor(final int pageColor) {
    pagePaint.setColor(pageColor);
    invalidate();
  }

  /**
   * Does not redraw or remeasure by itself.
   */
  public void setPageCount(int count) {
    pageCount = count;
  }

  public void setRadius(final float radius) {
    this.radius = radius;
    invalidate();
  }

  /**
   * Sets the color of the stroke surrounding each indicator.
   * This is a simple call through to {@link Paint#setColor(int)}.
   *
   * @param strokeColor the new color (including alpha) for each indicator's stroke.
   */
  public void setStrokeColor(final int strokeColor) {
    strokePaint.setColor(strokeColor);
    invalidate();
  }

  /**
   * Sets the width of the stroke surrounding each indicator.
   * This is a simple call through to {@link Paint#setStrokeWidth(float)}.
   *
   * @param strokeWidth the new stroke width in pixels.
   */
  public void setStrokeWidth(final float strokeWidth) {
    strokePaint.setStrokeWidth(strokeWidth);
    invalidate();
  }

  /**
   * Parcel order is the super state, then pageIndex. Reading must follow the same order.
   */
  public static class SavedState extends BaseSavedState {
    @SuppressWarnings({ "UnusedDeclaration" })
    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          @Override
          public SavedState createFromParcel(final Parcel in) {
            return new SavedState(in);
          }

          @Override
          public SavedState[] newArray(final int size) {
            return new SavedState[size];
          }
        };
    public int pageIndex;

    public SavedState(final Parcelable superState) {
      super(superState);
    }

    private SavedState(final Parcel in) {
      super(in);
      pageIndex = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(pageIndex);
    }
  }

}
