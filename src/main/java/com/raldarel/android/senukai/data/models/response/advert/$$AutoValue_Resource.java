/*
 * Identifies a resource by a numeric id and an optional type string, as an immutable value
 * compared on both fields. The Builder requires only id; type may be left unset and then stays
 * null.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

abstract class $$AutoValue_Resource extends Resource {

    private final long id;
    private final String type;

    public $$AutoValue_Resource(
        long id,
            @Nullable String type) {
        this.id = id;
    this.type = type;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    @Nullable
  public String getType() {
    return type;
  }

  @Override
    public String toString() {
    return "Resource{"
            + "id=" + id
            + ", type=" + type
          + "}";
    }

    @Override
  public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Resource) {
            Resource that = (Resource) o;
            // A null type equals only another null type, so two resources with the same id but one
            // typed and one untyped are unequal.
            return (this.id == that.getId())
                    && (this.type == null ? that.getType() == null : this.type.equals(that.getType()));
        }
        return false;
    }

    @Override
  public int hashCode() {
        int h = 1;
        h *= 1000003;
      // XORs the upper 32 bits of id into the lower 32 and keeps the low int, so ids that differ
      // only above bit 31 still affect the hash.
      h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        return h;
    }

    public static class Builder extends Resource.Builder {
      /**
       * Boxed so build() can tell an unset id from an id of 0.
       */
      private Long id;
      private String type;

      @Override
        public Resource.Builder id(long id) {
            this.id = id;
            return this;
        }

        @Override
        public Resource.Builder type(String type) {
        this.type = type;
            return this;
        }

        @Override
        public Resource build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Resource(
      this.id,
                this.type);
        }
  }

}
