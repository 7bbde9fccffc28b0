/*
 * Base view that injects itself from its activity's Dagger component each time it is attached to a
 * window. The constructor's context must itself implement BaseDaggerActivity; a wrapped context,
 * such as a theme wrapper around the activity, fails the instanceof check and throws.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raldarel.android.senukai.dagger.BaseActivityComponent;

public abstract class BaseFrameLayout extends FrameLayout {

  public BaseFrameLayout(final Context context) {
    super(context);
  }

  public BaseFrameLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseFrameLayout(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public BaseFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr,
      final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public BaseDaggerActivity getDaggerActivity() {
    final Context context = getContext();
    if (context instanceof BaseDaggerActivity) {
      return (BaseDaggerActivity) context;
    } else {
      throw new IllegalStateException("Layout must be placed in DaggerActivity!");
    }
  }

  @Override public void onAttachedToWindow() {
    // Injection comes before super.onAttachedToWindow, so injected fields are already set while
    // the superclass handles the attach.
    injectComponent(getDaggerActivity().getComponent());
    super.onAttachedToWindow();
  }

  public abstract void injectComponent(BaseActivityComponent component);
}
