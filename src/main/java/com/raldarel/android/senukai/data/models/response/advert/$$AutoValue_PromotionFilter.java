/*
 * Represents a selectable promotion filter with an id, a required title, an optional icon URL and
 * active and selected flags, as an immutable value with field-based equals, hashCode and toString.
 * The Builder records values and rejects a null title as soon as it is passed. Its build() reports
 * every unset required property in one IllegalStateException before handing the five values to
 * AutoValue_PromotionFilter. Only iconUrl may be null, and the constructor enforces the title rule
 * again for callers that skip the Builder.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PromotionFilter extends PromotionFilter {

    private final long id;
    private final String title;
    private final String iconUrl;
    private final boolean active;
    private final boolean selected;

    public $$AutoValue_PromotionFilter(
            long id,
            String title,
            @Nullable String iconUrl,
            boolean active,
            boolean selected) {
        this.id = id;
        // Refusing a null title here is what lets equals and hashCode call title.equals and
        // title.hashCode without null checks.
        if (title == null) {
            throw new NullPointerException("Null title");
        } else {
            this.title = title;
        }
    this.iconUrl = iconUrl;
    this.active = active;
        this.selected = selected;
    }

    @Override
  public long getId() {
        return id;
    }

    @Override
  public String getTitle() {
        return title;
    }

    @SerializedName("icon_url")
    @Nullable
    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
  public boolean isActive() {
        return active;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
    return "PromotionFilter{"
            + "id=" + id
            + ", title=" + title
            + ", iconUrl=" + iconUrl
            + ", active=" + active
        + ", selected=" + selected
          + "}";
    }

    @Override
  public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any PromotionFilter through its getters. title is compared without a null check
        // because it is never null in this class, while iconUrl uses a null-aware comparison.
        if (o instanceof PromotionFilter) {
            PromotionFilter that = (PromotionFilter) o;
            return (this.id == that.getId())
                && (this.title.equals(that.getTitle()))
                    && (this.iconUrl == null ? that.getIconUrl() == null : this.iconUrl.equals(that.getIconUrl()))
            && (this.active == that.isActive())
            && (this.selected == that.isSelected());
        }
        return false;
    }

    @Override
  public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
      h ^= title.hashCode();
        h *= 1000003;
        h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
        h *= 1000003;
      // Booleans add 1231 for true and 1237 for false, the same constants Boolean.hashCode uses,
      // so a selected and an unselected filter that are otherwise equal hash differently.
      h ^= active ? 1231 : 1237;
      h *= 1000003;
    h ^= selected ? 1231 : 1237;
    return h;
    }

  public static class Builder extends PromotionFilter.Builder {
        private Long id;
        private String title;
        private String iconUrl;
        /**
         * Boolean and Long wrappers let build() detect flags that were never set. A builder given
         * only id and title fails with "Missing required properties: active selected".
         */
        private Boolean active;
        private Boolean selected;

        @Override
        public PromotionFilter.Builder id(long id) {
            this.id = id;
            return this;
        }

        @Override
        public PromotionFilter.Builder title(String title) {
            // Fails at once with NullPointerException, unlike build(), which reports unset
            // properties with IllegalStateException.
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
    public PromotionFilter.Builder iconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
            return this;
        }

        @Override
    public PromotionFilter.Builder active(boolean active) {
            this.active = active;
            return this;
        }

    @Override
    public PromotionFilter.Builder selected(boolean selected) {
      this.selected = selected;
        return this;
    }

    @Override
      public PromotionFilter build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.active == null) {
        missing += " active";
      }
      if (this.selected == null) {
        missing += " selected";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
            return new AutoValue_PromotionFilter(
                this.id,
                    this.title,
                    this.iconUrl,
                    this.active,
            this.selected);
        }
    }

}
