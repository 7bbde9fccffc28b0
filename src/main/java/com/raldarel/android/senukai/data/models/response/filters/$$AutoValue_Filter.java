/*
 * Holds one filter's five values immutably and gives them value semantics. The constructor rejects
 * null for every field except unit. equals, hashCode and toString are all computed from those same
 * fields, so two filters with equal contents match even if their concrete classes differ.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_Filter extends Filter {

  private final String type;

  private final String name;

  private final String unit;

  private final List<String> parameter;

  private final List<Option> options;

  public $$AutoValue_Filter(
      String type,
      String name,
      @Nullable String unit,
      List<String> parameter,
      List<Option> options) {
    // Checks run in parameter order, so when several arguments are null the first one checked
    // names the exception.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // unit is the only optional field, so null is stored as is.
    this.unit = unit;
    if (parameter == null) {
      throw new NullPointerException("Null parameter");
    }
    this.parameter = parameter;
    if (options == null) {
      throw new NullPointerException("Null options");
    }
    this.options = options;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public String getUnit() {
    return unit;
  }

  @Override
  public List<String> getParameter() {
    return parameter;
  }

  @Override
  public List<Option> getOptions() {
    return options;
  }

  @Override
  public String toString() {
    return "Filter{"
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "unit=" + unit + ", "
        + "parameter=" + parameter + ", "
        + "options=" + options
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's getters, so any Filter with the same values is equal.
    if (o instanceof Filter) {
      Filter that = (Filter) o;
      return this.type.equals(that.getType())
          && this.name.equals(that.getName())
          && (this.unit == null ? that.getUnit() == null : this.unit.equals(that.getUnit()))
          && this.parameter.equals(that.getParameter())
          && this.options.equals(that.getOptions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, wrapping on int overflow.
    // The first step gives 1 × 1000003 = 1000003 before type is mixed in, and a null unit
    // contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (unit == null) ? 0 : unit.hashCode();
    h$ *= 1000003;
    h$ ^= parameter.hashCode();
    h$ *= 1000003;
    h$ ^= options.hashCode();
    return h$;
  }

}
