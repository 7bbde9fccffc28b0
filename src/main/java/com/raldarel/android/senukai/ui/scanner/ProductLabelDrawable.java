/*
 * Draws a filled, tag-shaped label whose left edge narrows to a point at half height. The outline
 * is rebuilt into the shared Path whenever the bounds change, and draw only fills whatever Path
 * was last built.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductLabelDrawable extends Drawable {

  public final Path path = new Path();
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * The paint style is FILL, so the open path is closed implicitly when it is drawn.
   */
  public ProductLabelDrawable(@ColorInt int color) {
    paint.setColor(color);
    paint.setStrokeWidth(10);
    paint.setStyle(Paint.Style.FILL);
  }

  // Label shape with a point on the left edge at half height
  private void computePath(Rect bounds) {
    path.reset();
    path.moveTo(bounds.right, bounds.top);
    path.lineTo(bounds.left + bounds.height() * 0.4f, bounds.top);
    path.lineTo(bounds.left, bounds.top + bounds.height() / 2);
    path.lineTo(bounds.left + bounds.height() * 0.4f, bounds.bottom);
    path.lineTo(bounds.right, bounds.bottom);
  }

  /**
   * Until onBoundsChange has run, the path is empty and nothing is drawn.
   */
  @Override public void draw(@NonNull Canvas canvas) {
    canvas.drawPath(path, paint);
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    computePath(bounds);
    invalidateSelf();
  }

  @Override public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override public void setColorFilter(@Nullable ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  /**
   * Reported as translucent because the corners beside the point stay uncovered and setAlpha can
   * make the fill partly transparent.
   */
  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
