/*
 * Adapter contract holding one data value of type T, replaced by setData; getData is declared
 * non-null.
 */
package com.raldarel.android.senukai.base.view;

import androidx.annotation.NonNull;

public interface ListAdapter<T> {

  void setData(T newData);

  @NonNull
  T getData();
}
