/*
 * Immutable value pairing a non-null text with a numeric id; equality, hashing and the string form
 * all use both fields, and equals accepts any SelectorItem and compares it through its getters.
 */
package com.raldarel.android.senukai.utils.widgets;

final class AutoValue_SelectorItem extends SelectorItem {

  public final String text;
  public final long id;

  public AutoValue_SelectorItem(
      String text,
      long id) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SelectorItem) {
      SelectorItem that = (SelectorItem) o;
      return (this.text.equals(that.getText()))
          && (this.id == that.getId());
    }
    return false;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    // XORs the two 32-bit halves of the long id; the compound assignment narrows the result back
    // to int.
    h$ ^= (id >>> 32) ^ id;
    return h$;
  }

  @Override
  public String toString() {
    return "SelectorItem{"
        + "text=" + text + ", "
        + "id=" + id
        + "}";
  }
}
