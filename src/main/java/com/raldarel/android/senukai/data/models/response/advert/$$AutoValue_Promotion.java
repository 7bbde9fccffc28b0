/*
 * Holds an immutable promotion record made of two numeric ids, optional texts, an image URL, a
 * category and nested child promotions, with value-based equals, a matching hashCode and a
 * readable toString. Instances come from the nested Builder, whose setters only record values. Its
 * build() checks that id and parentId were set, then passes all eight values in declaration order
 * to the AutoValue_Promotion constructor. equals and hashCode read the same eight fields in the
 * same order, so two promotions with equal fields, including equal child lists, behave as the same
 * key in sets and maps.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.util.List;

abstract class $$AutoValue_Promotion extends Promotion {

    private final long id;
    private final long parentId;
    private final String name;
    private final String heading;
  private final String description;
    private final String photoUrl;
    private final CatalogTaxon category;
    private final List<Promotion> promotions;

    /**
     * Stores the arguments as given, with no null checks or copies. Only id and parentId are
     * primitives, so every other property may be null. The promotions list is kept by reference,
     * so later changes to the caller's list show through getPromotions.
     */
    public $$AutoValue_Promotion(
            long id,
        long parentId,
            @Nullable String name,
            @Nullable String heading,
            @Nullable String description,
            @Nullable String photoUrl,
            @Nullable CatalogTaxon category,
            @Nullable List<Promotion> promotions) {
    this.id = id;
      this.parentId = parentId;
        this.name = name;
        this.heading = heading;
      this.description = description;
        this.photoUrl = photoUrl;
        this.category = category;
        this.promotions = promotions;
    }

    @Override
  public long getId() {
        return id;
    }

    /**
     * The serialized name parent_id differs from the property name; image_url and children below
     * also differ from their property names, while category matches its own.
     */
    @SerializedName("parent_id")
    @Override
  public long getParentId() {
        return parentId;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
  public String getHeading() {
        return heading;
    }

    @Nullable
    @Override
  public String getDescription() {
        return description;
    }

    @SerializedName("image_url")
    @Nullable
    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @SerializedName("category")
    @Nullable
    @Override
    public CatalogTaxon getCategory() {
        return category;
    }

    /**
     * The children key holds a list of Promotion, so promotions can form a tree in which each
     * child has its own children.
     */
    @SerializedName("children")
    @Nullable
    @Override
    public List<Promotion> getPromotions() {
        return promotions;
    }

  @Override
    public String toString() {
    return "Promotion{"
            + "id=" + id
            + ", parentId=" + parentId
            + ", name=" + name
            + ", heading=" + heading
          + ", description=" + description
            + ", photoUrl=" + photoUrl
            + ", category=" + category
            + ", promotions=" + promotions
          + "}";
    }

    /**
     * Compares against any Promotion through its getters, not only this class. Each nullable field
     * counts as equal when both sides are null. The child lists are compared with List.equals,
     * which checks the nested promotions element by element in order.
     */
    @Override
  public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Promotion) {
            Promotion that = (Promotion) o;
            return (this.id == that.getId())
                  && (this.parentId == that.getParentId())
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.heading == null ? that.getHeading() == null : this.heading.equals(that.getHeading()))
                  && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.photoUrl == null ? that.getPhotoUrl() == null : this.photoUrl.equals(that.getPhotoUrl()))
                    && (this.category == null ? that.getCategory() == null : this.category.equals(that.getCategory()))
                    && (this.promotions == null ? that.getPromotions() == null : this
                .promotions.equals(that.getPromotions()));
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals: multiply by 1000003, then XOR in the next
     * field, with null adding 0, so objects equal under equals get equal hashes.
     */
    @Override
  public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds a long to 32 bits by XORing its high half into its low half; the compound
        // assignment then keeps only the low int. For id 0x100000002 the high half is 1, the XOR
        // gives 0x100000003, and 3 is mixed in.
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= (parentId >>> 32) ^ parentId;
        h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (heading == null) ? 0 : heading.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (photoUrl == null) ? 0 : photoUrl.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (promotions == null) ? 0 : promotions.hashCode();
        return h;
    }

  /**
   * Setters return this for chaining and may be called in any order or more than once, with the
   * last value winning; nothing is checked until build().
   */
  public static class Builder extends Promotion.Builder {
        /**
         * Boxed so that null means never set, which lets build() tell a missing id from an id of
         * 0.
         */
        private Long id;
        private Long parentId;
        private String name;
        private String heading;
      private String description;
        private String photoUrl;
        private CatalogTaxon category;
        private List<Promotion> promotions;

    @Override
    public Promotion.Builder id(long id) {
            this.id = id;
            return this;
        }

    @Override
    public Promotion.Builder parentId(long parentId) {
        this.parentId = parentId;
        return this;
    }

        @Override
    public Promotion.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Promotion.Builder heading(String heading) {
            this.heading = heading;
            return this;
        }

    @Override
    public Promotion.Builder description(String description) {
        this.description = description;
      return this;
    }

    @Override
      public Promotion.Builder photoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        @Override
        public Promotion.Builder category(CatalogTaxon category) {
            this.category = category;
            return this;
        }

        @Override
        public Promotion.Builder promotions(List<Promotion> promotions) {
            this.promotions = promotions;
            return this;
        }

        @Override
        public Promotion build() {
      // Collects every missing required name before throwing, so a builder with neither id nor
      // parentId fails once with "Missing required properties: id parentId". The other six
      // properties may stay null.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.parentId == null) {
        missing += " parentId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
            // id and parentId are unboxed here; the checks above ensure neither is null at this
            // point.
            return new AutoValue_Promotion(
                this.id,
          this.parentId,
                    this.name,
                    this.heading,
                  this.description,
                    this.photoUrl,
                    this.category,
                    this.promotions);
        }
    }

}
