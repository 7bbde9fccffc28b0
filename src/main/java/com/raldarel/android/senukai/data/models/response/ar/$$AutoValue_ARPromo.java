/*
 * Holds a promotion as a non-null headline plus an optional list of ARProduct, compared by value.
 * The null check on headline runs both in the constructor and in the builder's setter, so a promo
 * cannot be built without one. The items list is stored as the reference passed in; it is not
 * copied here.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_ARPromo extends ARPromo {

  private final String headline;

  private final List<ARProduct> items;

  public $$AutoValue_ARPromo(
      String headline,
      @Nullable List<ARProduct> items) {
    if (headline == null) {
      throw new NullPointerException("Null headline");
    }
    this.headline = headline;
    this.items = items;
  }

  @Override
  public String getHeadline() {
    return headline;
  }

  @Nullable
  @Override
  public List<ARProduct> getItems() {
    return items;
  }

  @Override
  public String toString() {
    return "ARPromo{"
        + "headline=" + headline + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ARPromo) {
      ARPromo that = (ARPromo) o;
      // headline is dereferenced directly because the constructor has already rejected null. items
      // falls back to a null-aware comparison.
      return this.headline.equals(that.getHeadline())
          && (this.items == null ? that.getItems() == null : this.items.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= headline.hashCode();
    h$ *= 1000003;
    h$ ^= (items == null) ? 0 : items.hashCode();
    return h$;
  }

  public static class Builder extends ARPromo.Builder {
    private String headline;
    private List<ARProduct> items;
    @Override
    public ARPromo.Builder headline(String headline) {
      // Rejects null at the moment of setting, before build(), so the NullPointerException is
      // raised at the call that passed it.
      if (headline == null) {
        throw new NullPointerException("Null headline");
      }
      this.headline = headline;
      return this;
    }
    @Override
    public ARPromo.Builder items(@Nullable List<ARProduct> items) {
      this.items = items;
      return this;
    }
    @Override
    public ARPromo build() {
      String missing = "";
      // Still needed when headline() was never called at all. The field then stays null, and
      // build() throws IllegalStateException instead of the setter's NullPointerException.
      if (this.headline == null) {
        missing += " headline";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ARPromo(
          this.headline,
          this.items);
    }
  }

}
