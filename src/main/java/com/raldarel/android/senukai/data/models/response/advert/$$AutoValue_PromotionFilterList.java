/*
 * Wraps a required list of promotion filters; equality and hashing are delegated to that list.
 * Null is rejected by both the constructor and the Builder setter, so build() can only fail when
 * filters() was never called.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_PromotionFilterList extends PromotionFilterList {

    private final List<PromotionFilter> filters;

    /**
     * Keeps the caller's list by reference, so later changes to that list change this object's
     * equals and hashCode results.
     */
    public $$AutoValue_PromotionFilterList(
            List<PromotionFilter> filters) {
        if (filters == null) {
            throw new NullPointerException("Null filters");
        } else {
            this.filters = filters;
        }
    }

    /**
     * Serialized under the key categories rather than the property name filters.
     */
    @SerializedName("categories")
    @Override
    public List<PromotionFilter> getFilters() {
        return filters;
    }

    @Override
    public String toString() {
    return "PromotionFilterList{"
          + "filters=" + filters
          + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PromotionFilterList) {
            PromotionFilterList that = (PromotionFilterList) o;
            return this.filters.equals(that.getFilters());
        }
        return false;
    }

    @Override
  public int hashCode() {
        int h = 1;
        h *= 1000003;
      // An empty list has List hashCode 1, so the result is 1000003 ^ 1, which is 1000002.
      h ^= filters.hashCode();
        return h;
    }

    public static class Builder extends PromotionFilterList.Builder {
        private List<PromotionFilter> filters;

        @Override
        public PromotionFilterList.Builder filters(List<PromotionFilter> filters) {
            if (filters == null) {
                throw new NullPointerException("Null filters");
            }
        this.filters = filters;
            return this;
        }

        @Override
    public PromotionFilterList build() {
      String missing = "";
      if (this.filters == null) {
            missing += " filters";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PromotionFilterList(
          this.filters);
        }
    }

}
