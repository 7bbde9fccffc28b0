/*
 * Describes an item linked to a resource: a Resource plus a name, an image URL and a size string,
 * all of which may be null. The Builder has no required properties, so build() never throws, and
 * an unused builder yields an item whose four fields are all null. equals and hashCode walk the
 * four fields in the same order, treating null as equal to null and hashing it as 0. The resource
 * field is compared through the resource's own equals.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ResourceItem extends ResourceItem {

    private final Resource resource;
  private final String name;
    private final String imageUrl;
    private final String size;

    /**
     * Stores the four references as given, with no checks; size is kept as text and not parsed.
     */
    public $$AutoValue_ResourceItem(
      @Nullable Resource resource,
            @Nullable String name,
            @Nullable String imageUrl,
            @Nullable String size) {
    this.resource = resource;
        this.name = name;
        this.imageUrl = imageUrl;
        this.size = size;
    }

    @Nullable
    @Override
    public Resource getResource() {
        return resource;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    /**
     * This is the only getter here that carries a serialized name, image_url.
     */
    @SerializedName("image_url")
    @Nullable
    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    @Override
    public String getSize() {
        return size;
    }

    @Override
    public String toString() {
    return "ResourceItem{"
            + "resource=" + resource
          + ", name=" + name
            + ", imageUrl=" + imageUrl
            + ", size=" + size
            + "}";
    }

    @Override
  public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ResourceItem) {
            ResourceItem that = (ResourceItem) o;
          // Compares the resource through its own equals, so items referring to distinct but equal
          // Resource objects are equal.
          return (this.resource == null ? that.getResource() == null : this.resource.equals(that.getResource()))
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()))
                    && (this.size == null ? that.getSize() == null : this.size.equals(that.getSize()));
        }
        return false;
    }

    @Override
  public int hashCode() {
        // With all four fields null, each step only multiplies by 1000003, so every empty item
        // gets the same hash.
        int h = 1;
        h *= 1000003;
        h ^= (resource == null) ? 0 : resource.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (size == null) ? 0 : size.hashCode();
        return h;
    }

  public static class Builder extends ResourceItem.Builder {
      private Resource resource;
        private String name;
      private String imageUrl;
        private String size;

        @Override
        public ResourceItem.Builder resource(Resource resource) {
            this.resource = resource;
            return this;
        }

        @Override
    public ResourceItem.Builder name(String name) {
        this.name = name;
          return this;
    }

    @Override
      public ResourceItem.Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

    @Override
      public ResourceItem.Builder size(String size) {
            this.size = size;
            return this;
        }

        /**
         * No validation: every property is optional, so this always constructs an
         * AutoValue_ResourceItem from whatever was set.
         */
        @Override
        public ResourceItem build() {
      return new AutoValue_ResourceItem(
          this.resource,
                    this.name,
                    this.imageUrl,
          this.size);
        }
    }

}
