/*
 * Wraps a single required photo URL as an immutable value. The Builder's setter and the
 * constructor both refuse null, and build throws IllegalStateException when url was never set.
 */
package com.raldarel.android.senukai.data.models.response.products;

abstract class $$AutoValue_Photo extends Photo {

  private final String url;

  public $$AutoValue_Photo(
      String url) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "Photo{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Photo) {
      Photo that = (Photo) o;
      return this.url.equals(that.getUrl());
    }
    return false;
  }

  /**
   * With url "a", whose String hash is 97, the result is 1000003 ^ 97 = 999970.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= url.hashCode();
    return h$;
  }

  public static class Builder extends Photo.Builder {
    private String url;
    @Override
    public Photo.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    /**
     * The throw is reached only when url was never set, since the setter itself rejects null.
     */
    @Override
    public Photo build() {
      String missing = "";
      if (this.url == null) {
        missing += " url";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Photo(
          this.url);
    }
  }

}
