/*
 * An edit text that carries the custom state_has_error drawable state while an error message is
 * set, letting state-list drawables show the error look. Typing clears both the message and the
 * state. Both setError overloads update hasError first and then call refreshDrawableState, which
 * runs onCreateDrawableState to pick the flag up.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.Utils;

public class ErrorStateEditText extends AppCompatEditText {
  public static final int[] errorStateSet = new int[] { R.attr.state_has_error };

  public boolean hasError = false;

  public ErrorStateEditText(Context context) {
    super(context);
    init();
  }

  public ErrorStateEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ErrorStateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    int px16 = Utils.convertDp2Pixels(getContext(), 16);
    int px10 = Utils.convertDp2Pixels(getContext(), 10);
    // Replaces padding from XML attributes, since it runs after the superclass constructor: 16dp
    // horizontally, 10dp vertically.
    setPadding(px16, px10, px16, px10);
    addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {

      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change clears the error, so the state lasts only until the user edits.
        setError(null);
      }
    });
  }

  @Override public int[] onCreateDrawableState(int extraSpace) {
    // Asks for one more slot than needed, leaving space to merge in the error state.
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
