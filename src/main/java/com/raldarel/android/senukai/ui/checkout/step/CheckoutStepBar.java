/*
 * Horizontal row of CheckoutStep views separated by text dashes. setSteps rebuilds the children
 * from a list of titles. setCurrent then walks the children to number each step and mark it past,
 * current, upcoming or complete relative to the current step. Newly built steps have no number or
 * status, so after changing the list callers must call setCurrent, which the two-argument setSteps
 * does.
 */
package com.raldarel.android.senukai.ui.checkout.step;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.android.senukai.utils.Utils;

import java.util.List;

public class CheckoutStepBar extends LinearLayout {

  public CheckoutStepBar(Context context) {
    super(context);
    init();
  }

  public CheckoutStepBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CheckoutStepBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public CheckoutStepBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void addStep(String title) {
    // A divider goes before every step except the first, so steps sit at even child indices, which
    // getRealPosition depends on.
    int childCount = getChildCount();
    if (childCount > 0) {
      addView(createDivider());
    }
    addView(createStep(title));
  }

  private View createDivider() {
    TextView divider = new TextView(getContext());
    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;
    divider.setLayoutParams(layoutParams);
    divider.setText("—");
    return divider;
  }

  private View createStep(String title) {
    CheckoutStep step = new CheckoutStep(getContext());
    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams.weight = 1;
    layoutParams.gravity = Gravity.CENTER;
    step.setLayoutParams(layoutParams);
    step.setTitle(title);
    return step;
  }

  // Children alternate step/divider, so only every second child is a step
  private int getRealPosition(int index) {
    // Index 0 gives 1, index 2 gives 2 and index 4 gives 3.
    return index / 2 + 1;
  }

  private void init() {
    inflate(getContext(), 2131558549, this);
    int padding = Utils.convertDp2Pixels(getContext(), 12);
    setPadding(padding, padding, padding, padding);
  }

  public void setCurrent(int current) {
    // Values below 1 are treated as the first step.
    if (current < 1) {
      current = 1;
    }
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View view = getChildAt(i);
      if (view instanceof CheckoutStep) {
        CheckoutStep step = (CheckoutStep) view;
        int itemPosition = getRealPosition(i);
        @CheckoutStep.StepStatus int stepStatus;
        step.setPosition(itemPosition);
        // With n steps there are 2n-1 children, so this gives n, the last step's position. For
        // example, 3 steps make 5 children, and 5/2+1 = 3.
        int pastTotal = getRealPosition(childCount);
        // A step before current is past, except the last step, which becomes complete once current
        // has passed it. For example, with 3 steps and current 4, steps 1 and 2 are past and step
        // 3 is complete. Otherwise the current step gets 1 and later steps get 3, which setStatus
        // treats as upcoming.
        if (itemPosition < current) {
          stepStatus
              = (itemPosition == pastTotal && current > itemPosition) ?
              4 :
              2;
        } else {
          stepStatus = (itemPosition == current) ? 1 : 3;
        }
        step.setStatus(stepStatus);
      }
    }
  }

  public void setSteps(List<String> steps, int current) {
    setSteps(steps);
    setCurrent(current);
  }

  public void setSteps(List<String> steps) {
    // A null list is treated as empty, so the call just clears the bar.
    int count = steps != null ? steps.size() : 0;
    synchronized (this) {
      removeAllViews();
      for (int i = 0; i < count; i++) {
        addStep(steps.get(i));
      }
    }
    requestLayout();
  }
}
