/*
 * Compound view for one checkout step that inflates its own layout into itself and keeps
 * references to a title, a position number, a check mark and a circle background. setStatus maps
 * an int code to one of four looks. Each look sets the title colour, shows either the number or
 * the check mark, and sets a tinted circle background. Every constructor runs init, so the child
 * views exist before any setter is called. CheckoutStepBar creates these views and drives them
 * through setTitle, setPosition and setStatus.
 */
package com.raldarel.android.senukai.ui.checkout.step;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.android.senukai.R;

import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.ResourceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CheckoutStep extends LinearLayout {

  public TextView titleView;
  public TextView positionView;
  public ImageView checkView;
  public View circleView;

  public CheckoutStep(Context context) {
    super(context);
    init();
  }

  public CheckoutStep(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CheckoutStep(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public CheckoutStep(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    inflate(getContext(), 2131558548, this);
    setGravity(Gravity.CENTER);
    titleView = findViewById(R.id.title);
    positionView = findViewById(2131362771);
    checkView = findViewById(2131362769);
    circleView = findViewById(2131362767);
  }

  /**
   * Complete and current use the same title colour and circle tint and differ only in showing the
   * check mark instead of the position number.
   */
  private void setStatusComplete() {
    titleView.setTextColor(ColorUtils.getColor(getContext(), 2131100403));
    positionView.setVisibility(GONE);
    checkView.setVisibility(VISIBLE);
    ResourceUtils.setBackground(
        circleView, ResourceUtils.getTintedDrawable(getContext(), 2131230824,
            2131099674));
  }

  private void setStatusCurrent() {
    titleView.setTextColor(ColorUtils.getColor(getContext(), 2131100403));
    positionView.setVisibility(VISIBLE);
    checkView.setVisibility(GONE);
    ResourceUtils.setBackground(
        circleView, ResourceUtils.getTintedDrawable(getContext(), 2131230824,
            2131099674));
  }

  /**
   * Past and upcoming share a second title colour and tint, and again differ only in check mark
   * versus number.
   */
  private void setStatusPast() {
    titleView.setTextColor(ColorUtils.getColor(getContext(), 2131100406));
    positionView.setVisibility(GONE);
    checkView.setVisibility(VISIBLE);
    ResourceUtils.setBackground(
        circleView, ResourceUtils.getTintedDrawable(getContext(), 2131230824,
            2131100350));
  }

  private void setStatusUpcoming() {
    titleView.setTextColor(ColorUtils.getColor(getContext(), 2131100406));
    positionView.setVisibility(VISIBLE);
    checkView.setVisibility(GONE);
    ResourceUtils.setBackground(
        circleView, ResourceUtils.getTintedDrawable(getContext(), 2131230824,
            2131100350));
  }

  public void setPosition(int position) {
    positionView.setText(String.valueOf(position));
  }

  // 1 = current, 2 = past, 4 = complete, anything else = upcoming
  public void setStatus(int status) {
    switch (status) {
      case 1:
        setStatusCurrent();
        break;
      case 2:
        setStatusPast();
        break;
      case 4:
        setStatusComplete();
        break;
      default:
        setStatusUpcoming();
        break;
    }
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  /**
   * The annotation has no members and is discarded after compilation, so marking an int with it
   * puts no check on the value, and setStatus still accepts any int.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface StepStatus {
  }
}
