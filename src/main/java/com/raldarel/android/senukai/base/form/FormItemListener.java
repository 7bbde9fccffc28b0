/*
 * Receives row clicks from BaseFormAdapter, each with the clicked adapter position and its item.
 */
package com.raldarel.android.senukai.base.form;

import androidx.annotation.NonNull;

public interface FormItemListener {
  void onChooseItemSelected(int position,
                            @NonNull FormItem item);

  /**
   * isChecked is the state the toggle takes as a result of the click.
   */
  void onToggleItemSelected(int position,
                            @NonNull FormItem item,
                            boolean isChecked);
}
