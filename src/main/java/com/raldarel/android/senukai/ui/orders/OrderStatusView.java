/*
 * Custom view that draws a horizontal row of rounded status badges, one for each string passed to
 * setStatuses. setStatuses stores the list, resizes the badge pool by reusing scrapped
 * StatusBadgeRect objects before allocating new ones, picks colours for the first badge and
 * invalidates. onMeasure sums each text width plus padding to get the desired width. onDraw places
 * each box so it overlaps its predecessor by two corner radii, then paints them. The first badge
 * is filled with a state colour, and later badges are white with a grey outline and grey text.
 */
package com.raldarel.android.senukai.ui.orders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderStatusView extends View {

  /**
   * Pool of badges released by scrapBadges and handed back out by getBadgeRect, so a new status
   * list reuses existing objects.
   */
  public final List<StatusBadgeRect> recycledRects = new ArrayList<>();
  /**
   * Active badges, one for each entry of statuses at the same index. onDraw calls get(i) for every
   * status, so this list must be at least as long as statuses, which setStatuses ensures.
   */
  public final List<StatusBadgeRect> badgeRects = new ArrayList<>();

  /**
   * Shared scratch rect for text measurement and for passing coordinates into badges. The badges
   * copy the values, so its contents mean nothing between calls.
   */
  public Rect textBounds;

  public Paint statusPaint;
  public Paint textPaint;
  public Paint inactiveTextPaint;
  public Paint badgeFillPaint;
  public Paint badgeStrokePaint;

  public int badgeHeight;
  /**
   * Baseline y of the badge text, computed once in init.
   */
  public int textHeight;
  public int cornerRadius;
  public int horizontalPadding;
  public int strokeWidth;

  public String status;
  public List<String> statuses = Collections.emptyList();

  public OrderStatusView(Context context) {
    super(context);
    init();
  }

  public OrderStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public OrderStatusView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public OrderStatusView(Context context, AttributeSet attrs, int defStyle, int unit) {
    super(context, attrs, defStyle, unit);
    init();
  }

  /**
   * Takes the front badge from the pool when one is available and otherwise allocates a new one.
   */
  private StatusBadgeRect getBadgeRect() {
    if (recycledRects.size() > 0) {
      StatusBadgeRect badgeRect = recycledRects.get(0);
      recycledRects.remove(0);
      return badgeRect;
    }
    return new StatusBadgeRect();
  }

  /**
   * Centres text vertically by using half the badge height plus half the height of a capital A as
   * the baseline. For example, a badge 44px tall and an A 16px tall give 22 + 8 = 30.
   */
  private int getMeasuredTextHeight() {
    textPaint.getTextBounds("A", 0, 1, textBounds);
    return badgeHeight / 2 + textBounds.height() / 2;
  }

  /**
   * textPaint must have its final size and typeface before textHeight is computed at the end,
   * because that measurement uses textPaint.
   */
  private void init() {
    badgeHeight = Utils.convertDp2Pixels(getContext(), 22);
    horizontalPadding = Utils.convertDp2Pixels(getContext(), 16);
    cornerRadius = Utils.convertDp2Pixels(getContext(), 12);
    strokeWidth = Utils.convertDp2Pixels(getContext(), 1);

    statusPaint = new Paint();
    textPaint = new Paint();
    badgeFillPaint = new Paint();
    badgeStrokePaint = new Paint();
    inactiveTextPaint = new Paint();

    // The first badge is painted with this paint alone, so the fill and the 1dp stroke together
    // form its whole shape.
    statusPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    badgeFillPaint.setStyle(Paint.Style.FILL);
    badgeStrokePaint.setStyle(Paint.Style.STROKE);

    int strokeSize = Utils.convertDp2Pixels(getContext(), 1);
    statusPaint.setStrokeWidth(strokeSize);
    badgeFillPaint.setStrokeWidth(strokeSize);
    badgeStrokePaint.setStrokeWidth(strokeSize);

    // 12sp is converted through the display metrics, so the text follows the device's font scale.
    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
        getResources().getDisplayMetrics());
    textPaint.setTextSize(textSize);
    inactiveTextPaint.setTextSize(textSize);

    textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.noto_sans_bold));
    inactiveTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.noto_sans_bold));

    badgeFillPaint.setColor(Color.WHITE);
    badgeStrokePaint.setColor(Color.parseColor("#FFD4D4D4"));
    inactiveTextPaint.setColor(Color.parseColor("#FFBFBFBF"));

    // This rect must exist before getMeasuredTextHeight runs below, because that method measures
    // into it.
    textBounds = new Rect();

    textHeight = getMeasuredTextHeight();
  }

  /**
   * Appends size badges. setStatuses calls scrapBadges first, so the list ends up exactly size
   * long.
   */
  private void populateBadges(int size) {
    for (int i = 0; i < size; i++) {
      StatusBadgeRect badgeRect = getBadgeRect();
      badgeRects.add(badgeRect);
    }
  }

  /**
   * Moves every active badge into the pool and leaves badgeRects empty for populateBadges.
   */
  private void scrapBadges() {
    recycledRects.addAll(badgeRects);
    badgeRects.clear();
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int size = statuses.size();

    // Calculate badge coordinates left to right, each badge overlapping the previous one
    int startIndex = size - 1;
    int rowRight = 0;

    for (int i = 0; i < size; i++) {
      StatusBadgeRect badgeRect = badgeRects.get(i);
      String text = statuses.get(i);
      badgeRect.setText(text);
      textPaint.getTextBounds(badgeRect.text, 0, badgeRect.text.length(), textBounds);
      int textWidth = textBounds.width();
      int boxWidth = textWidth + horizontalPadding * 2;

      // The first badge starts at strokeWidth so its outline is not clipped at x=0. Each later
      // badge starts 2*cornerRadius before the previous right edge and slides under that badge's
      // rounded end. For example, with cornerRadius 24 and a previous right edge of 200, left is
      // 152.
      int left = rowRight > 0 ? rowRight - cornerRadius * 2 : strokeWidth;
      int top = strokeWidth;
      int right = rowRight + boxWidth;
      // Top and bottom are both inset by strokeWidth, so the stroke stays inside the view's
      // height.
      int bottom = badgeHeight - top;
      textBounds.set(left, top, right, bottom);
      badgeRect.setBoxRect(textBounds);

      // The text is centred between rowRight and right, which is the part not covered by the
      // previous badge. For example, with rowRight 100 and text 48 plus 2*16 padding (boxWidth
      // 80), x = 100 + 40 - 24 = 116. Only left and top are read later, so right and bottom are
      // zeroed.
      int bookmarkHalf = boxWidth / 2;
      int bookmarkLeft = rowRight + bookmarkHalf - textWidth / 2;
      textBounds.set(bookmarkLeft, textHeight, 0, 0);
      badgeRect.setTextRect(textBounds);

      rowRight = right;
    }

    // Draw in reverse order so that each badge covers the one after it
    for (int i = startIndex; i >= 0; i--) {

      StatusBadgeRect badgeRect = badgeRects.get(i);

      // The stroke is drawn after the white fill so the grey outline stays visible. Only badge 0
      // uses statusPaint and textPaint, whose colours come from updatePaint.
      if (i > 0) {
        canvas.drawRoundRect(badgeRect.boxRect, cornerRadius, cornerRadius, badgeFillPaint);
        canvas.drawRoundRect(badgeRect.boxRect, cornerRadius, cornerRadius, badgeStrokePaint);
      } else {
        canvas.drawRoundRect(badgeRect.boxRect, cornerRadius, cornerRadius, statusPaint);
      }
      canvas.drawText(badgeRect.text, badgeRect.textRect.left, badgeRect.textRect.top,
          i > 0 ? inactiveTextPaint : textPaint);
    }
  }

  /**
   * The desired width is strokeWidth plus the sum of text width and twice horizontalPadding for
   * each status, ignoring overlaps. That is strokeWidth more than the right edge onDraw reaches.
   * The height is badgeHeight. resolveSize reconciles both with the parent's constraints.
   */
  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int rowRight = strokeWidth;
    int size = statuses.size();
    for (int i = 0; i < size; i++) {
      String text = statuses.get(i);
      textPaint.getTextBounds(text, 0, text.length(), textBounds);
      int textWidth = textBounds.width();
      int right = rowRight + textWidth + horizontalPadding * 2;
      rowRight = right;
    }

    int measuredWidth = resolveSize(rowRight, widthMeasureSpec);
    int measuredHeight = resolveSize(badgeHeight, heightMeasureSpec);
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  private void updateCurrentPaintError() {
    statusPaint.setColor(ColorUtils.getColor(getContext(), R.color.brand_red));
    textPaint.setColor(Color.WHITE);
  }

  private void updateCurrentPaintProgress() {
    statusPaint.setColor(ColorUtils.getColor(getContext(), R.color.green_light));
    textPaint.setColor(ColorUtils.getColor(getContext(), R.color.text_light));
  }

  private void updateCurrentPaintSuccess() {
    statusPaint.setColor(ColorUtils.getColor(getContext(), R.color.green));
    textPaint.setColor(Color.WHITE);
  }

  /**
   * With more than one status, the first badge gets the light-green progress colours. With one
   * status or none, a status equal to Order.STATE_CANCELED gets brand red, and anything else,
   * including null, gets green.
   */
  private void updatePaint() {
    if (statuses.size() > 1) {
      updateCurrentPaintProgress();
    } else if (Order.STATE_CANCELED.equals(status)) {
      updateCurrentPaintError();
    } else {
      updateCurrentPaintSuccess();
    }
  }

  /**
   * statuses must be non-null because its size is read here. The badge pool is rebuilt before the
   * next onDraw indexes badgeRects, and updatePaint reads both fields that were just assigned.
   */
  public void setStatuses(List<String> statuses, String status) {
    this.status = status;
    this.statuses = statuses;
    scrapBadges();
    populateBadges(statuses.size());
    updatePaint();
    invalidate();
  }

  /**
   * Layout cache for one badge: float box bounds for drawRoundRect and the text origin in
   * textRect's left and top. The setters copy values out of the shared scratch rect.
   */
  public static class StatusBadgeRect {
    public final RectF boxRect = new RectF();
    public final Rect textRect = new Rect();
    public String text;

    public void setBoxRect(Rect textBounds) {
      boxRect.set(textBounds);
    }

    public void setText(String text) {
      this.text = text;
    }

    public void setTextRect(Rect textBounds) {
      textRect.set(textBounds);
    }
  }
}
