/*
 * Immutable value holder for a named list of adverts. It holds a nullable name, a nullable
 * Resource and a nullable list of AdvertItem entries. The constructor fixes the three fields.
 * equals, hashCode and toString combine them in the order name, resource, items. The nested
 * Builder collects the same three values through chained setters and passes them to
 * AutoValue_AdvertItemList in build without requiring any of them.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_AdvertItemList extends AdvertItemList {
    private final String name;
    private final Resource resource;
    private final List<AdvertItem> items;

    /**
     * Keeps the item list reference as given, and null is allowed for all three arguments.
     */
    public $$AutoValue_AdvertItemList(@Nullable String name,
                               @Nullable Resource resource,
                               @Nullable List<AdvertItem> items) {
        this.name = name;
        this.resource = resource;
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any AdvertItemList through its getters. The items compare with List.equals, so
        // each AdvertItem is checked with its own equals, in order.
        if (o instanceof AdvertItemList) {
            AdvertItemList that = (AdvertItemList) o;
            return (this.name == null ? that.getName() == null
                    : this.name.equals(that.getName()))
                    && (this.resource == null ? that.getResource() == null
                    : this.resource.equals(that.getResource()))
                    && (this.items == null ? that.getItems() == null
                    : this.items.equals(that.getItems()));
        }
        return false;
    }

    /**
     * None of these getters has a JSON name override, so each keeps its own property name.
     */
    @Override
    @Nullable
    public List<AdvertItem> getItems() {
        return items;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public Resource getResource() {
        return resource;
    }

    @Override
    public int hashCode() {
        // Follows the same XOR and multiply-by-1000003 chain as equals, in field order, with null
        // adding 0. Lists with equal elements hash alike, which keeps hashing consistent with
        // equals.
        int h = 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (resource == null) ? 0 : resource.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AdvertItemList{"
                + "name=" + name + ", "
                + "resource=" + resource + ", "
                + "items=" + items
                + "}";
    }

    public static class Builder extends AdvertItemList.Builder {
        private String name;
        private Resource resource;
        private List<AdvertItem> items;

        /**
         * Fields that were never set reach the instance as null.
         */
        @Override
        public AdvertItemList build() {
            return new AutoValue_AdvertItemList(
                    name,
                    resource,
                    items);
        }

        @Override
        public AdvertItemList.Builder items(List<AdvertItem> items) {
            this.items = items;
            return this;
        }

        @Override
        public AdvertItemList.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public AdvertItemList.Builder resource(Resource resource) {
            this.resource = resource;
            return this;
        }
    }
}
