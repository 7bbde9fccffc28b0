/*
 * Immutable value holder for one advertised product entry. It has a numeric id, a
 * has-many-variants flag, a name and description, a default Variant, a list of InfoTag values and
 * created and updated timestamps kept as strings. The id and the flag are primitives and always
 * carry a value, while the other six fields may be null. equals and hashCode cover all eight
 * fields in declaration order. The nested Builder keeps the two primitive fields in boxed form so
 * that build can detect if either was never set. build throws instead of creating an instance when
 * id or hasManyVariants is missing.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Variant;

import java.util.List;

abstract class $$AutoValue_AdvertItem extends AdvertItem {
    private final long id;
    private final String name;
    private final String description;
    private final boolean hasManyVariants;
    private final Variant defaultVariant;
    private final List<InfoTag> tags;
    private final String createdAt;
    private final String updatedAt;

    /**
     * The id and hasManyVariants parameters are primitives and cannot be null. The remaining six
     * parameters are stored as passed, including null.
     */
    public $$AutoValue_AdvertItem(long id, @Nullable String name, @Nullable String description,
                           boolean hasManyVariants,
                           @Nullable Variant defaultVariant,
                           @Nullable List<InfoTag> tags,
                           @Nullable String createdAt,
                           @Nullable String updatedAt) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.hasManyVariants = hasManyVariants;
        this.defaultVariant = defaultVariant;
        this.tags = tags;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The primitive id and flag compare with ==, and the other fields compare with equals, or
        // by both sides being null. The tags list compares element by element and in order.
        if (o instanceof AdvertItem) {
            AdvertItem that = (AdvertItem) o;
            return (this.id == that.getId())
                    && (this.name == null ? that.getName() == null
                    : this.name.equals(that.getName()))
                    && (this.description == null ? that.getDescription() == null
                    : this.description.equals(that.getDescription()))
                    && (this.hasManyVariants == that.getHasManyVariants())
                    && (this.defaultVariant == null ? that.getDefaultVariant() == null
                    : this.defaultVariant.equals(that.getDefaultVariant()))
                    && (this.tags == null ? that.getTags() == null
                    : this.tags.equals(that.getTags()))
                    && (this.createdAt == null ? that.getCreatedAt() == null
                    : this.createdAt.equals(that.getCreatedAt()))
                    && (this.updatedAt == null ? that.getUpdatedAt() == null
                    : this.updatedAt.equals(that.getUpdatedAt()));
        }
        return false;
    }

    /**
     * The timestamps stay as raw strings under created_at and updated_at, and nothing here parses
     * or validates them.
     */
    @Override
    @SerializedName("created_at")
    @Nullable
    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    @SerializedName("default_variant")
    @Nullable
    public Variant getDefaultVariant() {
        return defaultVariant;
    }

    @Override
    @Nullable
    public String getDescription() {
        return description;
    }

    @Override
    @SerializedName("has_many_variants")
    public boolean getHasManyVariants() {
        return hasManyVariants;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    /**
     * The getter is named getTags but maps to the JSON name extra.
     */
    @Override
    @SerializedName("extra")
    @Nullable
    public List<InfoTag> getTags() {
        return tags;
    }

    @Override
    @SerializedName("updated_at")
    @Nullable
    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // Mixes the two halves of the 64-bit id the same way Long.hashCode does. For example, id 5
        // gives 5, and id 1L << 32 gives 1 because the high half folds onto the low bits.
        h ^= (int) ((this.id >>> 32) ^ this.id);
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        // The constants 1231 and 1237 are the values Boolean.hashCode returns for true and false,
        // so the flag always changes the hash.
        h ^= hasManyVariants ? 1231 : 1237;
        h *= 1000003;
        h ^= (defaultVariant == null) ? 0 : defaultVariant.hashCode();
        h *= 1000003;
        h ^= (tags == null) ? 0 : tags.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The id and flag print as their literal values. Null object fields print as the text
        // null.
        return "AdvertItem{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "hasManyVariants=" + hasManyVariants + ", "
                + "defaultVariant=" + defaultVariant + ", "
                + "tags=" + tags + ", "
                + "createdAt=" + createdAt + ", "
                + "updatedAt=" + updatedAt
                + "}";
    }

    public static class Builder extends AdvertItem.Builder {
        /**
         * These are boxed rather than primitive so that null can mean the setter was never called.
         * A primitive default of 0 or false could not be told apart from a real value.
         */
        private Long id;
        private String name;
        private String description;
        private Boolean hasManyVariants;
        private Variant defaultVariant;
        private List<InfoTag> tags;
        private String createdAt;
        private String updatedAt;

        @Override
        public AdvertItem build() {
            // Collects the names of all missing required properties before throwing, so one
            // exception can report both. For example, with neither setter called the message is
            // "Missing required properties: id hasManyVariants", and with only id set it ends in
            // "hasManyVariants".
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (hasManyVariants == null) {
                missing += " hasManyVariants";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Runs only after both boxed values are confirmed non-null, so unboxing them for the
            // constructor cannot throw. The six optional fields pass through unchecked.
            return new AutoValue_AdvertItem(
                    id,
                    name,
                    description,
                    hasManyVariants,
                    defaultVariant,
                    tags,
                    createdAt,
                    updatedAt);
        }

        @Override
        public AdvertItem.Builder createdAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public AdvertItem.Builder defaultVariant(Variant defaultVariant) {
            this.defaultVariant = defaultVariant;
            return this;
        }

        @Override
        public AdvertItem.Builder description(String description) {
            this.description = description;
            return this;
        }

        /**
         * Autoboxes the primitive argument, which marks the property as set for the check in
         * build.
         */
        @Override
        public AdvertItem.Builder hasManyVariants(boolean hasManyVariants) {
            this.hasManyVariants = hasManyVariants;
            return this;
        }

        /**
         * Autoboxes the primitive id, so any value, including 0, counts as set.
         */
        @Override
        public AdvertItem.Builder id(long id) {
            this.id = id;
            return this;
        }

        @Override
        public AdvertItem.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public AdvertItem.Builder tags(List<InfoTag> tags) {
            this.tags = tags;
            return this;
        }

        @Override
        public AdvertItem.Builder updatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }
    }
}
