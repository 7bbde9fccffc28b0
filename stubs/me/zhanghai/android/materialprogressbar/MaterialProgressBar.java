/*
 * Stand-in for MaterialProgressBar (me.zhanghai.android.materialprogressbar is not served): a plain
 * platform ProgressBar under the name the layouts and bindings use.
 */
package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialProgressBar extends ProgressBar {

  public MaterialProgressBar(Context context) {
    super(context);
  }

  public MaterialProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
