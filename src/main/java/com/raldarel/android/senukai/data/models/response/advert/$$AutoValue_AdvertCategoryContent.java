/*
 * Immutable holder for the body of an advert category. It holds two nullable lists of
 * ResourceItem, called text and visual categories, plus two single nullable ResourceItem values, a
 * cover photo and a base resource. The constructor fixes the four values, and the getters return
 * them under their JSON names. equals, hashCode and toString all cover the four fields in the same
 * order: textCategories, visualCategories, coverPhoto, baseResource. The nested Builder gathers
 * the same four values in any order and passes them to AutoValue_AdvertCategoryContent in build.
 * No value is required.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_AdvertCategoryContent extends AdvertCategoryContent {
    private final List<ResourceItem> textCategories;
    private final List<ResourceItem> visualCategories;
    private final ResourceItem coverPhoto;
    private final ResourceItem baseResource;

    /**
     * The argument order is text list, visual list, cover photo, base resource. Because the two
     * lists share one type, as do the two single items, swapping either pair still compiles, so
     * callers must keep this order.
     */
    public $$AutoValue_AdvertCategoryContent(@Nullable List<ResourceItem> textCategories,
                                      @Nullable List<ResourceItem> visualCategories,
                                      @Nullable ResourceItem coverPhoto,
                                      @Nullable ResourceItem baseResource) {
        this.textCategories = textCategories;
        this.visualCategories = visualCategories;
        this.coverPhoto = coverPhoto;
        this.baseResource = baseResource;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any AdvertCategoryContent through its getters. The lists compare element by
        // element in order, the two ResourceItem fields use ResourceItem.equals, and a null field
        // equals only a null value.
        if (o instanceof AdvertCategoryContent) {
            AdvertCategoryContent that = (AdvertCategoryContent) o;
            return (this.textCategories == null ? that.getTextCategories() == null
                    : this.textCategories.equals(that.getTextCategories()))
                    && (this.visualCategories == null ? that.getVisualCategories() == null
                    : this.visualCategories.equals(that.getVisualCategories()))
                    && (this.coverPhoto == null ? that.getCoverPhoto() == null
                    : this.coverPhoto.equals(that.getCoverPhoto()))
                    && (this.baseResource == null ? that.getBaseResource() == null
                    : this.baseResource.equals(that.getBaseResource()));
        }
        return false;
    }

    /**
     * The getter is named baseResource but reads the JSON name view_all. Renaming the getter does
     * not change that mapping, and changing the annotation does.
     */
    @Override
    @SerializedName("view_all")
    @Nullable
    public ResourceItem getBaseResource() {
        return baseResource;
    }

    @Override
    @SerializedName("cover_photo")
    @Nullable
    public ResourceItem getCoverPhoto() {
        return coverPhoto;
    }

    /**
     * Text categories come from promo_categories_text, and visual categories come from
     * promo_categories_visual.
     */
    @Override
    @SerializedName("promo_categories_text")
    @Nullable
    public List<ResourceItem> getTextCategories() {
        return textCategories;
    }

    @Override
    @SerializedName("promo_categories_visual")
    @Nullable
    public List<ResourceItem> getVisualCategories() {
        return visualCategories;
    }

    @Override
    public int hashCode() {
        // Starts at 1000003 and, for each field in order, XORs in its hash (0 when null) and
        // multiplies by 1000003 with int wraparound. Moving the same list from textCategories to
        // visualCategories therefore changes the hash, which matches equals treating those two
        // fields as distinct.
        int h = 1000003;
        h ^= (textCategories == null) ? 0 : textCategories.hashCode();
        h *= 1000003;
        h ^= (visualCategories == null) ? 0 : visualCategories.hashCode();
        h *= 1000003;
        h ^= (coverPhoto == null) ? 0 : coverPhoto.hashCode();
        h *= 1000003;
        h ^= (baseResource == null) ? 0 : baseResource.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AdvertCategoryContent{"
                + "textCategories=" + textCategories + ", "
                + "visualCategories=" + visualCategories + ", "
                + "coverPhoto=" + coverPhoto + ", "
                + "baseResource=" + baseResource
                + "}";
    }

    public static class Builder extends AdvertCategoryContent.Builder {
        private List<ResourceItem> textCategories;
        private List<ResourceItem> visualCategories;
        private ResourceItem coverPhoto;
        private ResourceItem baseResource;

        @Override
        public AdvertCategoryContent build() {
            // Unset fields stay null. Every build call returns a new instance, so the builder can
            // be reused after changing a value.
            return new AutoValue_AdvertCategoryContent(
                    textCategories,
                    visualCategories,
                    coverPhoto,
                    baseResource);
        }

        /**
         * Each setter returns this, so calls can be chained in any order before build.
         */
        @Override
        public AdvertCategoryContent.Builder baseResource(ResourceItem baseResource) {
            this.baseResource = baseResource;
            return this;
        }

        @Override
        public AdvertCategoryContent.Builder coverPhoto(ResourceItem coverPhoto) {
            this.coverPhoto = coverPhoto;
            return this;
        }

        @Override
        public AdvertCategoryContent.Builder textCategories(List<ResourceItem> textCategories) {
            this.textCategories = textCategories;
            return this;
        }

        @Override
        public AdvertCategoryContent.Builder visualCategories(List<ResourceItem> visualCategories) {
            this.visualCategories = visualCategories;
            return this;
        }
    }
}
