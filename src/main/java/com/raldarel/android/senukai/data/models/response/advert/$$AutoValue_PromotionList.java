/*
 * Pairs a Pagination value with one page of Promotion items as an immutable value in which both
 * parts are required. A null is refused by each Builder setter with NullPointerException and by
 * the constructor. Separately, build() throws IllegalStateException naming every setter never
 * called. These checks let equals and hashCode dereference both fields directly.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import com.raldarel.android.senukai.data.models.response.Pagination;

import java.util.List;

abstract class $$AutoValue_PromotionList extends PromotionList {

    private final Pagination pagination;
    private final List<Promotion> items;

    /**
     * pagination is checked before items, so when both are null the exception message is "Null
     * pagination".
     */
    public $$AutoValue_PromotionList(
            Pagination pagination,
            List<Promotion> items) {
        if (pagination == null) {
        throw new NullPointerException("Null pagination");
        } else {
        this.pagination = pagination;
        }
        if (items == null) {
            throw new NullPointerException("Null items");
        } else {
            this.items = items;
        }
    }

    @Override
    public Pagination getPagination() {
        return pagination;
    }

    @Override
    public List<Promotion> getItems() {
        return items;
    }

    @Override
    public String toString() {
    return "PromotionList{"
            + "pagination=" + pagination
            + ", items=" + items
          + "}";
    }

    @Override
  public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PromotionList) {
            PromotionList that = (PromotionList) o;
            // Equal only when the pagination objects are equal and both item lists hold equal
            // promotions in the same order.
            return this.pagination.equals(that.getPagination())
                    && this.items.equals(that.getItems());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= pagination.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        return h;
    }

  public static class Builder extends PromotionList.Builder {
      private Pagination pagination;
        private List<Promotion> items;

        @Override
      public PromotionList.Builder pagination(Pagination pagination) {
          if (pagination == null) {
          throw new NullPointerException("Null pagination");
          }
          this.pagination = pagination;
            return this;
        }

        @Override
        public PromotionList.Builder items(List<Promotion> items) {
            if (items == null) {
                throw new NullPointerException("Null items");
            }
        this.items = items;
            return this;
        }

        @Override
        public PromotionList build() {
            // For example, a builder given items but no pagination throws "Missing required
            // properties: pagination".
            String missing = "";
        if (this.pagination == null) {
        missing += " pagination";
      }
          if (this.items == null) {
              missing += " items";
          }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PromotionList(
            this.pagination,
                    this.items);
        }
    }

}
