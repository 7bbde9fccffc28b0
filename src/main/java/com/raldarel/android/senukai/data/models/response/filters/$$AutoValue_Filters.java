/*
 * Wraps a required list of filters as an immutable value whose equality, hash and text form all
 * come from that one list.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import java.util.List;

abstract class $$AutoValue_Filters extends Filters {

  private final List<Filter> filters;

  public $$AutoValue_Filters(
      List<Filter> filters) {
    if (filters == null) {
      throw new NullPointerException("Null filters");
    }
    this.filters = filters;
  }

  @Override
  public List<Filter> getFilters() {
    return filters;
  }

  @Override
  public String toString() {
    return "Filters{"
        + "filters=" + filters
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Filters and compares via getFilters(), so the result depends only on list
    // contents and order.
    if (o instanceof Filters) {
      Filters that = (Filters) o;
      return this.filters.equals(that.getFilters());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= filters.hashCode();
    return h$;
  }

}
