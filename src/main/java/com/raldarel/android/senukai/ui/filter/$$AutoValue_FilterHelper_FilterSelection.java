/*
 * Holds a filter selection as a type string plus lists of keys and positions, and rejects null for
 * each of them. It defines value equality, hashing and a readable string; the subclasses add JSON
 * and Parcel conversion.
 */
package com.raldarel.android.senukai.ui.filter;

import java.util.List;

abstract class $$AutoValue_FilterHelper_FilterSelection extends FilterHelper.FilterSelection {

  public final String type;

  public final List<String> keys;

  public final List<Integer> positions;

  public $$AutoValue_FilterHelper_FilterSelection(
      String type,
      List<String> keys,
      List<Integer> positions) {
    // Fields are checked in order, so the first null among type, keys and positions names itself
    // in the exception message.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (keys == null) {
      throw new NullPointerException("Null keys");
    }
    this.keys = keys;
    if (positions == null) {
      throw new NullPointerException("Null positions");
    }
    this.positions = positions;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public List<String> getKeys() {
    return keys;
  }

  @Override
  public List<Integer> getPositions() {
    return positions;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FilterSelection compares through its getters, so another subclass holding equal values
    // counts as equal.
    if (o instanceof FilterHelper.FilterSelection) {
      FilterHelper.FilterSelection that = (FilterHelper.FilterSelection) o;
      return this.type.equals(that.getType())
          && this.keys.equals(that.getKeys())
          && this.positions.equals(that.getPositions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, so field order affects
    // the result; lists hash by their elements.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.keys.hashCode();
    h *= 1000003;
    h ^= this.positions.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "FilterSelection{"
        + "type=" + type + ", "
        + "keys=" + keys + ", "
        + "positions=" + positions
        + "}";
  }
}
