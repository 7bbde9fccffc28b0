/*
 * The operations a presenter uses to change a form's rows. BaseFormFragment implements all of them
 * except canContinue, which its subclasses supply.
 */
package com.raldarel.android.senukai.base.form;

import com.raldarel.android.senukai.base.view.BaseMvpView;

import java.util.List;

public interface BaseFormView extends BaseMvpView {

  void addItems(List<FormItem> newData);

  boolean canContinue();

  int getItemCount();

  void refresh();

  void removeItem(int position);

  void replaceItem(int position,
                   FormItem data,
                   boolean notifyItemChanged);

  void setItems(List<FormItem> newData);
}
