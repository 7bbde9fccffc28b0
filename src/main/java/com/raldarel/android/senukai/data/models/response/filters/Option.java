package com.raldarel.android.senukai.data.models.response.filters;

import androidx.annotation.Nullable;

/**
 * One choice of a filter. key is its label, base the value it selects; value is the selected value
 * sent back to the server, null while the option is not selected.
 */
public class Option {

  private String key;
  private String base;
  @Nullable
  private String value;

  public String getKey() {
    return key;
  }

  public String getBase() {
    return base;
  }

  @Nullable
  public String getValue() {
    return value;
  }

  public void setValue(@Nullable String value) {
    this.value = value;
  }

  public boolean isActive() {
    return value != null;
  }

  public void clear() {
    value = null;
  }
}
