/*
 * An auto-complete text field that adds the custom state_has_error drawable state while an error
 * is set, so state-list backgrounds can style the error case. The error is cleared as soon as the
 * text changes. setError sets the flag before refreshing, because refreshDrawableState rebuilds
 * the state through onCreateDrawableState, which reads that flag.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.Utils;

public class ErrorStateAutoCompleteTextView extends AppCompatAutoCompleteTextView {
  public static final int[] errorStateSet = new int[] { R.attr.state_has_error };

  public boolean hasError = false;

  public ErrorStateAutoCompleteTextView(Context context) {
    super(context);
    init();
  }

  public ErrorStateAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ErrorStateAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    int px16 = Utils.convertDp2Pixels(getContext(), 16);
    int px10 = Utils.convertDp2Pixels(getContext(), 10);
    // Set after the superclass constructor, so it replaces any padding given in XML: 16dp left and
    // right, 10dp top and bottom.
    setPadding(px16, px10, px16, px10);
    addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {

      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit removes the error message and, through setError, the error state.
        setError(null);
      }
    });
  }

  @Override public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is reserved so that mergeDrawableStates has room for the error state.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (hasError) {
      mergeDrawableStates(drawableState, errorStateSet);
    }
    return drawableState;
  }

  @Override public void setError(CharSequence error) {
    hasError = error != null;
    super.setError(error);
    refreshDrawableState();
  }

  @Override public void setError(CharSequence error, Drawable icon) {
    hasError = error != null;
    super.setError(error, icon);
    refreshDrawableState();
  }
}
