/*
 * Holds a title, url and resolver, each nullable, with equals, hashCode and toString computed over
 * all three. Instances come from the nested builder, either empty or seeded from an existing Text
 * through toBuilder(), and build() passes the values to the concrete subclass.
 */
package com.raldarel.android.senukai.data.models.response.settings;

import androidx.annotation.Nullable;

abstract class $$AutoValue_Text extends Text {

  private final String title;

  private final String url;

  private final String resolver;

  public $$AutoValue_Text(
      @Nullable String title,
      @Nullable String url,
      @Nullable String resolver) {
    this.title = title;
    this.url = url;
    this.resolver = resolver;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public String getUrl() {
    return url;
  }

  @Nullable
  @Override
  public String getResolver() {
    return resolver;
  }

  @Override
  public String toString() {
    return "Text{"
         + "title=" + title + ", "
         + "url=" + url + ", "
         + "resolver=" + resolver
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Text) {
      Text that = (Text) o;
      // Two Text objects are equal when each of the three fields matches by String.equals or is
      // null on both sides; the other side is read through getters, so any Text subclass can
      // match.
      return ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
           && ((this.resolver == null) ? (that.getResolver() == null) : this.resolver.equals(that.getResolver()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as Settings: multiply by 1000003, then XOR in each field's hash, using 0 for
    // null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= (resolver == null) ? 0 : resolver.hashCode();
    return h$;
  }

  @Override
  public Text.Builder toBuilder() {
    // Starts a builder filled with this object's values; changing the builder leaves this instance
    // untouched, since its fields are final.
    return new Builder(this);
  }

  public static class Builder extends Text.Builder {
    private String title;
    private String url;
    private String resolver;
    public Builder() {
    }
    /**
     * Copies through the getters rather than fields, so any Text can seed a builder.
     */
    private Builder(Text source) {
      this.title = source.getTitle();
      this.url = source.getUrl();
      this.resolver = source.getResolver();
    }
    @Override
    public Text.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public Text.Builder url(@Nullable String url) {
      this.url = url;
      return this;
    }
    @Override
    public Text.Builder resolver(@Nullable String resolver) {
      this.resolver = resolver;
      return this;
    }
    @Override
    public Text build() {
      return new AutoValue_Text(
          this.title,
          this.url,
          this.resolver);
    }
  }

}
