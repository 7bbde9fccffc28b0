/*
 * Holds four floats named min, max, from and to, with value equality, hashing and a readable
 * string. Nothing checks how the four relate to each other; subclasses add JSON and Parcel
 * conversion.
 */
package com.raldarel.android.senukai.ui.filter;

abstract class $$AutoValue_FilterHelper_Range extends FilterHelper.Range {

  public final float min;

  public final float max;

  public final float from;

  public final float to;

  public $$AutoValue_FilterHelper_Range(
      float min,
      float max,
      float from,
      float to) {
    // No validation is done here, so from may lie below min or above to.
    this.min = min;
    this.max = max;
    this.from = from;
    this.to = to;
  }

  @Override
  public float getMin() {
    return min;
  }

  @Override
  public float getMax() {
    return max;
  }

  @Override
  public float getFrom() {
    return from;
  }

  @Override
  public float getTo() {
    return to;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilterHelper.Range) {
      FilterHelper.Range that = (FilterHelper.Range) o;
      // Comparing bit patterns makes NaN equal to NaN and 0.0f unequal to -0.0f, which keeps
      // equals consistent with hashCode.
      return Float.floatToIntBits(this.min) == Float.floatToIntBits(that.getMin())
          && Float.floatToIntBits(this.max) == Float.floatToIntBits(that.getMax())
          && Float.floatToIntBits(this.from) == Float.floatToIntBits(that.getFrom())
          && Float.floatToIntBits(this.to) == Float.floatToIntBits(that.getTo());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs the same multiply-by-1000003-then-XOR chain over each float's bits in field order, so
    // equal ranges hash equally.
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.min);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.max);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.from);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.to);
    return h;
  }

  @Override
  public String toString() {
    return "Range{"
        + "min=" + min + ", "
        + "max=" + max + ", "
        + "from=" + from + ", "
        + "to=" + to
        + "}";
  }
}
