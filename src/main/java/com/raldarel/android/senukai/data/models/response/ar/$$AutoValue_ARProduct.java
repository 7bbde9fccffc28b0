/*
 * Holds one AR product record as immutable fields compared by value, plus a builder that collects
 * the fields before constructing AutoValue_ARProduct. The Gson annotations on the getters map
 * renderableUrl to the JSON key "sfb" and updatedAt to "updated_at"; the other keys match the
 * property names. Only id is required. Every string may be null, and build() refuses to finish
 * until id has been set.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ARProduct extends ARProduct {

  private final long id;

  private final String name;

  private final String photo;

  private final String renderableUrl;

  private final String updatedAt;

  public $$AutoValue_ARProduct(
      long id,
      @Nullable String name,
      @Nullable String photo,
      @Nullable String renderableUrl,
      @Nullable String updatedAt) {
    this.id = id;
    this.name = name;
    this.photo = photo;
    this.renderableUrl = renderableUrl;
    this.updatedAt = updatedAt;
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

  @Override
  @Nullable
  public String getPhoto() {
    return photo;
  }

  @Nullable
  @SerializedName("sfb")
  @Override
  public String getRenderableUrl() {
    return renderableUrl;
  }

  @Nullable
  @SerializedName("updated_at")
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "ARProduct{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "photo=" + photo + ", "
        + "renderableUrl=" + renderableUrl + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ARProduct) {
      ARProduct that = (ARProduct) o;
      // Compares through the other object's getters rather than its fields, so any ARProduct
      // implementation with the same five values counts as equal. A null string here equals only a
      // null string there.
      return this.id == that.getId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.photo == null ? that.getPhoto() == null : this.photo.equals(that.getPhoto()))
          && (this.renderableUrl == null ? that.getRenderableUrl() == null : this.renderableUrl.equals(that.getRenderableUrl()))
          && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves. For id 5 the fold is 5,
    // and 1000003 ^ 5 gives 1000006 before the next multiply. Each null field contributes 0, which
    // keeps the hash consistent with equals.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (photo == null) ? 0 : photo.hashCode();
    h$ *= 1000003;
    h$ ^= (renderableUrl == null) ? 0 : renderableUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h$;
  }

  public static class Builder extends ARProduct.Builder {
    /**
     * Boxed Long so that an id that was never set stays null, and build() can tell it apart from a
     * real id of 0.
     */
    private Long id;
    private String name;
    private String photo;
    private String renderableUrl;
    private String updatedAt;
    @Override
    public ARProduct.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public ARProduct.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public ARProduct.Builder photo(@Nullable String photo) {
      this.photo = photo;
      return this;
    }
    @Override
    public ARProduct.Builder renderableUrl(@Nullable String renderableUrl) {
      this.renderableUrl = renderableUrl;
      return this;
    }
    @Override
    public ARProduct.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public ARProduct build() {
      // Collects the names of unset required properties. With id never set, the exception message
      // reads "Missing required properties: id".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ARProduct(
          this.id,
          this.name,
          this.photo,
          this.renderableUrl,
          this.updatedAt);
    }
  }

}
