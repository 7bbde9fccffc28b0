/*
 * A container that shows state_has_error in its drawable state while an error is set, for
 * backgrounds that change with it. Unlike the text fields it shows no message, and the error stays
 * until setError(null).
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.Utils;

public class ErrorStateLinearLayout extends LinearLayout {
  public static final int[] errorStateSet = new int[] { R.attr.state_has_error };

  public boolean hasError = false;

  public ErrorStateLinearLayout(Context context) {
    super(context);
    init();
  }

  public ErrorStateLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ErrorStateLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    int px16 = Utils.convertDp2Pixels(getContext(), 16);
    int px10 = Utils.convertDp2Pixels(getContext(), 10);
    // Overrides any XML padding with 16dp horizontally and 10dp vertically.
    setPadding(px16, px10, px16, px10);
  }

  @Override public int[] onCreateDrawableState(int extraSpace) {
    // The extra slot holds the merged error state.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (hasError) {
      mergeDrawableStates(drawableState, errorStateSet);
    }
    return drawableState;
  }

  public void setError(CharSequence error) {
    // Any non-null text, even an empty one, turns the error state on.
    hasError = error != null;
    refreshDrawableState();
  }
}
