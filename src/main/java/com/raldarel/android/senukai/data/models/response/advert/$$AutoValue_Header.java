/*
 * Immutable value holder for a header block made of five nullable fields: a Resource plus name,
 * colour, icon URL and image URL strings. The constructor sets all five, and the getters return
 * them unchanged. equals, hashCode and toString use the same field order: resource, name, color,
 * iconUrl, imageUrl. The nested Builder collects the values through chained setters and passes
 * them to AutoValue_Header in build, with no required properties. Unlike the category type, none
 * of these getters carries a JSON name override.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

abstract class $$AutoValue_Header extends Header {
    private final Resource resource;
    private final String name;
    private final String color;
    private final String iconUrl;
    private final String imageUrl;

    /**
     * The four String parameters share one type, so their positions must match the declared order:
     * name, color, iconUrl, imageUrl. A swapped pair would still compile.
     */
    public $$AutoValue_Header(@Nullable Resource resource, @Nullable String name,
                       @Nullable String color,
                       @Nullable String iconUrl, @Nullable String imageUrl) {
        this.resource = resource;
        this.name = name;
        this.color = color;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Header through its getters. All five fields must match, each by equals or by
        // both being null, so a header that differs only in imageUrl is not equal.
        if (o instanceof Header) {
            Header that = (Header) o;
            return (this.resource == null ? that.getResource() == null
                    : this.resource.equals(that.getResource()))
                    && (this.name == null ? that.getName() == null
                    : this.name.equals(that.getName()))
                    && (this.color == null ? that.getColor() == null
                    : this.color.equals(that.getColor()))
                    && (this.iconUrl == null ? that.getIconUrl() == null
                    : this.iconUrl.equals(that.getIconUrl()))
                    && (this.imageUrl == null ? that.getImageUrl() == null
                    : this.imageUrl.equals(that.getImageUrl()));
        }
        return false;
    }

    /**
     * The colour is kept as an unparsed string, and nothing here checks its format.
     */
    @Override
    @Nullable
    public String getColor() {
        return color;
    }

    @Override
    @Nullable
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    @Nullable
    public String getImageUrl() {
        return imageUrl;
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
        // XORs in each field's hash, using 0 for null, and multiplies by 1000003 with int overflow
        // between fields. Equal headers therefore always share a hash, and a value moved between
        // iconUrl and imageUrl usually does not.
        int h = 1000003;
        h ^= (resource == null) ? 0 : resource.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null.
        return "Header{"
                + "resource=" + resource + ", "
                + "name=" + name + ", "
                + "color=" + color + ", "
                + "iconUrl=" + iconUrl + ", "
                + "imageUrl=" + imageUrl
                + "}";
    }

    public static class Builder extends Header.Builder {
        private Resource resource;
        private String name;
        private String color;
        private String iconUrl;
        private String imageUrl;

        /**
         * Every setter is optional. With nothing set, build yields a header whose five fields are
         * all null, and each call creates a new instance.
         */
        @Override
        public Header build() {
            return new AutoValue_Header(
                    resource,
                    name,
                    color,
                    iconUrl,
                    imageUrl);
        }

        @Override
        public Header.Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public Header.Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        @Override
        public Header.Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public Header.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Header.Builder resource(Resource resource) {
            this.resource = resource;
            return this;
        }
    }
}
