/*
 * An auto-complete field that, once it holds text and has a hint, draws the hint as a small title
 * above the text and shifts the text down to make room. The superclass constructor runs first and
 * sets the 10dp vertical padding, which init records as the default. A text watcher then moves the
 * top and bottom padding by a 6dp offset, and onDraw paints the title while hasText is set.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.Utils;

public class FloatingTitleAutocompleteTextView extends ErrorStateAutoCompleteTextView {
  public Paint paint;
  public boolean hasText = false;

  public int defaultPaddingTop;
  public int defaultPaddingBottom;

  public int floatingTitleOffset;
  public float floatingTitleSize;
  public int focusedTitleColor;
  public int unfocusedTitleColor;

  public FloatingTitleAutocompleteTextView(Context context) {
    super(context);
    init();
  }

  public FloatingTitleAutocompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public FloatingTitleAutocompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    setTextColor(ColorUtils.getColor(getContext(), R.color.primaryText));
    defaultPaddingTop = getPaddingTop();
    defaultPaddingBottom = getPaddingBottom();
    floatingTitleOffset = Utils.convertDp2Pixels(getContext(), 6);
    floatingTitleSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
    focusedTitleColor = ColorUtils.getColor(getContext(), R.color.black);
    unfocusedTitleColor = ColorUtils.getColor(getContext(), R.color.secondaryText);
    paint = new Paint();
    paint.setTextSize(floatingTitleSize);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.lato);
    paint.setTypeface(typeface);
    // Field initializers run before the constructor body calls init, so textWatcher is already set
    // here.
    addTextChangedListener(textWatcher);
  }

  public final TextWatcher textWatcher = new TextWatcher() {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
      // Without a hint no title is drawn, even when there is text.
      hasText = s.length() > 0 && !TextUtils.isEmpty(getHint());
      // The top grows and the bottom shrinks by the same offset, keeping the height; at density 2
      // that gives 32 px top and 8 px bottom from 20 px each. Otherwise both return to
      // defaultPaddingTop, which matched defaultPaddingBottom when init recorded them from the
      // superclass padding.
      setPadding(getPaddingLeft(), hasText ? defaultPaddingTop + floatingTitleOffset : defaultPaddingTop,
          getPaddingRight(), hasText ? defaultPaddingBottom - floatingTitleOffset : defaultPaddingTop);
    }
  };

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (hasText) {
      paint.setColor(isFocused() ? focusedTitleColor : unfocusedTitleColor);
      // The title's baseline sits at the shifted top padding, drawn in 10sp Lato: black while
      // focused, the secondary text colour otherwise.
      canvas.drawText(getHint().toString(), getPaddingLeft(), defaultPaddingTop + floatingTitleOffset, paint);
    }
  }
}
