/*
 * Immutable wrapper around a category path of catalog taxons, which may be null and is kept by
 * reference as passed. Equality, hashing and toString use the path alone: a null path equals only
 * another null path and hashes as 0.
 */
package com.raldarel.android.senukai.data.models.response.products;

import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.util.List;

abstract class $$AutoValue_Category extends Category {

    private final List<CatalogTaxon> path;

    public $$AutoValue_Category(List<CatalogTaxon> path) {
        this.path = path;
    }

    @Override
    public List<CatalogTaxon> getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "Category{"
                + "path=" + path
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Category) {
            Category that = (Category) obj;
            return (this.path == null ? that.getPath() == null : this.path.equals(that.getPath()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (path == null) ? 0 : path.hashCode();
        return h;
    }

    /**
     * Checks no required properties, so build() succeeds even when path was never set and yields a
     * Category with a null path.
     */
    public static class Builder extends Category.Builder {
        private List<CatalogTaxon> path;

        @Override
        public Category.Builder path(List<CatalogTaxon> path) {
            this.path = path;
            return this;
        }

        @Override
        public Category build() {
            return new AutoValue_Category(this.path);
        }
    }

}
