/*
 * Immutable value holder for an advert page response, made of three nullable lists: slider items,
 * categories and item lists. The constructor sets each list once, and the getters return them.
 * equals, hashCode and toString all cover the same three fields in the same order. The nested
 * Builder collects the three lists through chained setters and passes them to AutoValue_AdvertBase
 * in build. No field is required, so a builder with nothing set produces an instance whose three
 * lists are all null.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_AdvertBase extends AdvertBase {
    private final List<ResourceItem> sliderItems;
    private final List<AdvertCategory> categories;
    private final List<AdvertItemList> lists;

    /**
     * Stores the three list references exactly as passed, and null is accepted for each one.
     */
    public $$AutoValue_AdvertBase(@Nullable List<ResourceItem> sliderItems,
                           @Nullable List<AdvertCategory> categories,
                           @Nullable List<AdvertItemList> lists) {
        this.sliderItems = sliderItems;
        this.categories = categories;
        this.lists = lists;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any AdvertBase and reads the other object through its getters. Lists compare
        // with List.equals, which checks element by element and in order, and a null field matches
        // only a null getter result.
        if (o instanceof AdvertBase) {
            AdvertBase that = (AdvertBase) o;
            return (this.sliderItems == null ? that.getSliderItems() == null : this.sliderItems.equals(that.getSliderItems()))
                    && (this.categories == null ? that.getCategories() == null : this.categories.equals(that.getCategories()))
                    && (this.lists == null ? that.getLists() == null : this.lists.equals(that.getLists()));
        }
        return false;
    }

    @Override
    @Nullable
    public List<AdvertCategory> getCategories() {
        return categories;
    }

    @Override
    @Nullable
    public List<AdvertItemList> getLists() {
        return lists;
    }

    /**
     * This getter carries the JSON name slider_items, while the other two getters keep their own
     * names.
     */
    @Override
    @SerializedName("slider_items")
    @Nullable
    public List<ResourceItem> getSliderItems() {
        return sliderItems;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in and the total is then multiplied by 1000003 in wrapping int
        // arithmetic, so the field order changes the result. For example, with sliderItems null
        // the first multiply turns 1000003 into -721379959. A null field contributes 0.
        int h = 1000003;
        h ^= (sliderItems == null) ? 0 : sliderItems.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        h *= 1000003;
        h ^= (lists == null) ? 0 : lists.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AdvertBase{"
                + "sliderItems=" + sliderItems + ", "
                + "categories=" + categories + ", "
                + "lists=" + lists
                + "}";
    }

    public static class Builder extends AdvertBase.Builder {
        private List<ResourceItem> sliderItems;
        private List<AdvertCategory> categories;
        private List<AdvertItemList> lists;

        /**
         * Any setter that was never called leaves its field null. Each call to build creates a new
         * instance from the builder's current values.
         */
        @Override
        public AdvertBase build() {
            return new AutoValue_AdvertBase(
                    sliderItems,
                    categories,
                    lists);
        }

        @Override
        public AdvertBase.Builder categories(List<AdvertCategory> categories) {
            this.categories = categories;
            return this;
        }

        @Override
        public AdvertBase.Builder lists(List<AdvertItemList> lists) {
            this.lists = lists;
            return this;
        }

        @Override
        public AdvertBase.Builder sliderItems(List<ResourceItem> sliderItems) {
            this.sliderItems = sliderItems;
            return this;
        }
    }
}
