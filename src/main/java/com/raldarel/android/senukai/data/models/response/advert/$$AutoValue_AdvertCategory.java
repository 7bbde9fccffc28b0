/*
 * Immutable value holder for one advert category: a name, a colour string, an icon URL and a
 * nested AdvertCategoryContent, all of them nullable. The four-argument constructor fixes the
 * fields, and the getters expose them. equals and hashCode combine all four fields in declaration
 * order. The nested Builder collects the same four values through chained setters that can be
 * called in any order. build passes the values to AutoValue_AdvertCategory without checking any of
 * them.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_AdvertCategory extends AdvertCategory {
    private final String name;
    private final String color;
    private final String iconUrl;
    private final AdvertCategoryContent content;

    /**
     * Keeps each argument as given, including null, and there is no other way to change the fields
     * later.
     */
    public $$AutoValue_AdvertCategory(@Nullable String name, @Nullable String color,
                               @Nullable String iconUrl,
                               @Nullable AdvertCategoryContent content) {
        this.name = name;
        this.color = color;
        this.iconUrl = iconUrl;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any AdvertCategory through its getters, so two instances are equal only
        // when all four fields match. Content equality is delegated to
        // AdvertCategoryContent.equals, so a nested difference makes the categories unequal.
        if (o instanceof AdvertCategory) {
            AdvertCategory that = (AdvertCategory) o;
            return (this.name == null ? that.getName() == null
                    : this.name.equals(that.getName()))
                    && (this.color == null ? that.getColor() == null
                    : this.color.equals(that.getColor()))
                    && (this.iconUrl == null ? that.getIconUrl() == null
                    : this.iconUrl.equals(that.getIconUrl()))
                    && (this.content == null ? that.getContent() == null
                    : this.content.equals(that.getContent()));
        }
        return false;
    }

    /**
     * The JSON name is spelled colour while the getter is named color. Both spellings refer to the
     * same value.
     */
    @Override
    @SerializedName("colour")
    @Nullable
    public String getColor() {
        return color;
    }

    @Override
    @Nullable
    public AdvertCategoryContent getContent() {
        return content;
    }

    /**
     * Maps to the JSON name icon_url. getName and getContent keep their own names.
     */
    @Override
    @SerializedName("icon_url")
    @Nullable
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Folds in name, color, iconUrl and content in that order, XORing each value and
        // multiplying by 1000003 between steps with int overflow. When every field is null, each
        // XOR adds 0, so all such instances share one hash value.
        int h = 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Null fields print as the text null because of string concatenation. The content part is
        // printed through the nested object's own toString.
        return "AdvertCategory{"
                + "name=" + name + ", "
                + "color=" + color + ", "
                + "iconUrl=" + iconUrl + ", "
                + "content=" + content
                + "}";
    }

    public static class Builder extends AdvertCategory.Builder {
        private String name;
        private String color;
        private String iconUrl;
        private AdvertCategoryContent content;

        /**
         * No property is required, so a builder with nothing set yields a category whose fields
         * are all null.
         */
        @Override
        public AdvertCategory build() {
            return new AutoValue_AdvertCategory(
                    name,
                    color,
                    iconUrl,
                    content);
        }

        @Override
        public AdvertCategory.Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public AdvertCategory.Builder content(AdvertCategoryContent content) {
            this.content = content;
            return this;
        }

        @Override
        public AdvertCategory.Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        @Override
        public AdvertCategory.Builder name(String name) {
            this.name = name;
            return this;
        }
    }
}
