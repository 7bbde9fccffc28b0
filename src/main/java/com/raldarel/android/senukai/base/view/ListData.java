package com.raldarel.android.senukai.base.view;

/**
 * Untyped list contract: data is set as an Object and items are read by position up to
 * getItemCount.
 */
public interface ListData {

  void setData(Object newData);

  int getItemCount();

  Object getItem(int position);

}
